/*
 * A 480x800 notice screen: a framed scroll pane lists InfoPanel items, built either from one text
 * split into sections or from parallel title and content arrays, with a button centred below.
 * build() creates the pane, the content table and the button only once, but reloads the frame
 * artwork and resets the pane on every call. Each setter builds a fresh table of items and puts it
 * in the pane in place of the old widget. requestNotice asks the statistics service for notices
 * only while the network flag is set.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.main.JalneTorGame;

public class NoticePanel extends Group implements Disposable {
	TextureRegion backgroundRegion;
	TextureRegion placeholderRegion;
	private ScrollPane scrollPane;
	private ImageButton noticeButton;
	private Table contentTable;
	private NinePatch titleFrame;
	private TextureRegion titleRegion;
	private final String emptyNoticeText = "服务器暂无公告内容";
	/**
	 * The items currently shown; setNotices and rebuildNoticeItems replace the whole array.
	 */
	private InfoPanel[] noticeItems;
	/**
	 * Text that rebuildNoticeItems splits into items; setNoticeText and showEmptyNotice replace
	 * it.
	 */
	private String noticeText = "aaaaaaaaaaaa";

	public void load() {}

	public void build() {
		setSize(480.0F, 800.0F);
		// The pane and the table are created once, so later builds reuse the same instances. The
		// pane has no widget until resetScrollPane gives it one.
		if (scrollPane == null) {
			scrollPane = new ScrollPane(null, MenuRes.skin);
			contentTable = new Table(MenuRes.skin);
		}

		// The regions and the title NinePatch are fetched again on every build.
		backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleRegion = MenuRes.uiAtlas.findRegion("biaoti_gonggao");
		if (noticeButton == null) {
			noticeButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("gonggaoButton", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("gonggaoButton", 1)));
			noticeButton.addListener(new ThrottledClickListener(this));
		}

		// This runs on every build, so any notices set earlier are replaced by the empty content
		// table until a setter is called again.
		this.resetScrollPane();
		// Centred horizontally: the left edge is 240 minus half the button's width, 30 above the
		// bottom.
		noticeButton.setPosition(getWidth() / 2.0F - noticeButton.getWidth() / 2.0F, 30.0F);
		addActor(noticeButton);
	}

	private void resetScrollPane() {
		contentTable.clear();
		scrollPane.clearChildren();
		// Scroll is set to the top-left, and updateVisualScroll applies it at once instead of
		// letting the pane animate there.
		scrollPane.setScrollPercentY(0.0F);
		scrollPane.setScrollPercentX(0.0F);
		scrollPane.updateVisualScroll();
		scrollPane.setWidget(contentTable);
		scrollPane.setSize(400.0F, 500.0F);
		scrollPane.setPosition(40.0F, 100.0F);
		// libGDX's addActor first removes an actor from its current parent, so a repeated build
		// does not add the pane twice.
		addActor(scrollPane);
	}

	public void requestNotice() {
		// Offline, nothing is requested and no warning is shown.
		if (JalneTorGame.isNetwork) {
			JalneTorGame.statisticsService.onNoticeInfo(1, 1);
			// When the save record's flag is 0, a warning dialog is shown and the flag is set to
			// 1, so the warning appears only once until the flag is reset.
			if (JalneTorGame.rawDataVo.getOldOrNew().intValue() == 0) {
				MessageDialog.instance.show("请注意！存档数据异常，恢复为上次有效存档。");
				JalneTorGame.rawDataVo.setOldOrNew(1);
			}
		}

	}

	public void setNoticeText(String noticeText) {
		this.noticeText = noticeText;
		this.rebuildNoticeItems();
	}

	/**
	 * Builds one InfoPanel per title/content pair, so contents needs at least titles.length
	 * entries. The items go into a new top-left aligned table that replaces the pane's widget, and
	 * more than one item sets the global isNew flag.
	 */
	public void setNotices(String[] titles, String[] contents) {
		noticeItems = new InfoPanel[titles.length];

		int i;
		for (i = 0; i < titles.length; ++i) {
			noticeItems[i] = new InfoPanel(this, titles[i], contents[i]);
		}

		Table itemTable = new Table(MenuRes.skin);

		for (i = 0; i < noticeItems.length; ++i) {
			itemTable.add(noticeItems[i]);
			itemTable.row();
		}

		itemTable.top();
		itemTable.left();
		itemTable.layout();
		scrollPane.clearChildren();
		scrollPane.setWidget(itemTable);
		if (titles.length > 1) {
			JalneTorGame.isNew = true;
		}
	}

	public void showEmptyNotice() {
		// Shows the fixed no-notice message through the same path as any other notice text.
		this.setNoticeText("服务器暂无公告内容");
	}

	// Notice text is split on the "next" separator into one item per section
	private void rebuildNoticeItems() {
		// Example: if splitByWord yields sections A and B, A is built with true and B, the last
		// one, with false.
		String[] sections = StringUtil.splitByWord(noticeText, "next");
		noticeItems = new InfoPanel[sections.length];

		int i;
		for (i = 0; i < sections.length; ++i) {
			noticeItems[i] = new InfoPanel(this, sections[i], i != sections.length - 1);
		}

		Table itemTable = new Table(MenuRes.skin);

		for (i = 0; i < noticeItems.length; ++i) {
			itemTable.add(noticeItems[i]);
			itemTable.row();
		}

		itemTable.top();
		itemTable.left();
		itemTable.layout();
		scrollPane.clearChildren();
		scrollPane.setWidget(itemTable);
		// A single section leaves isNew unchanged.
		if (sections.length > 1) {
			JalneTorGame.isNew = true;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// The full-screen background is drawn only on page 44; on other pages, whatever lies
		// behind the panel shows through.
		if (GameController.currentPage == 44) {
			batch.draw(backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
		}

		GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
		MenuRes.drawKuang(batch, getX() + 20.0F, getY() + 50.0F, 440.0F, 590.0F);
		// The 160-wide title frame is centred with its bottom at y+609 (685-46-30). The title
		// graphic sits above it at y+615 (685-40-30).
		titleFrame.draw(batch, getX() + getWidth() / 2.0F - 80.0F, getY() + 685.0F - 46.0F - 30.0F, 160.0F, 44.0F);
		batch.draw(titleRegion, getX() + getWidth() / 2.0F - titleRegion.getRegionWidth() / 2, getY() + 685.0F - 40.0F - 30.0F);
		// Children such as the scroll pane and the button are drawn last, on top of the frame.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {}
}
