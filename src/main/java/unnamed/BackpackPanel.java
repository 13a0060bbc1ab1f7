/*
 * Shows the backpack as a scrolling list filtered by GameData.zhuangbeiType, with four tab buttons
 * above it, a close button and a purchase flow for entries. loadAssets must run before rebuildList
 * or draw, because it creates the scroll pane, tab buttons and tab labels that they use. The
 * committed tab is kept in defaultTab and mirrored in GameData.zhuangbeiType, while currentTab
 * only tracks the tab under a finger; TabClickListener writes both fields and calls refreshButtons
 * and rebuildList. draw paints the committed tab as a highlight in place of its button.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

import java.lang.reflect.Array;

public class BackpackPanel extends Group implements Disposable {
	private CloseButton closeButton;

	private NinePatch titleFrame;
	private TextureRegion titleRegion;
	ScrollPane scrollPane;
	public boolean sellMode;
	public boolean refreshPending;
	public boolean selectionDirty;
	/**
	 * Four tab buttons; the button for the committed tab is detached by refreshButtons so draw can
	 * paint the highlight in its place.
	 */
	ImageButton[] tabButtons;
	/**
	 * Indexed [tab][state]: [i][0] is the normal label and [i][1] the label shown on a highlighted
	 * or pressed tab.
	 */
	TextureRegion[][] tabIcons;
	TextureRegion tabHighlight;
	TextureRegion background;
	NinePatch frame;
	public void onShow() {
	}

	/**
	 * Removes all four buttons, then re-adds every one except selected, so the selected tab has no
	 * button actor; a negative selected keeps all four. Re-adding appends them after the other
	 * children, so they draw above them.
	 */
	public void refreshButtons(int selected)
	{

		int index;

		index = 0;
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i].remove();
		}
		for (; index < tabButtons.length; index++) {
			if (index != selected) {
				addActor(tabButtons[index]);
			}
		}
	}

	/**
	 * Replaces the scroll panel contents; optionally resets scroll position.
	 */
	private void setScrollContent(Actor widget, boolean resetScroll) {
		// Detaches the pane from this group; rebuildList adds it back after sizing it.
		scrollPane.clearChildren();
		scrollPane.remove();
		if (resetScroll) {
			scrollPane.setScrollPercentY(0);
			scrollPane.setScrollPercentX(0);
			// Applies the zeroed scroll at once, so the new list does not animate from the old
			// position.
			scrollPane.updateVisualScroll();
		}
		scrollPane.setWidget(widget);
	}

	/**
	 * Builds one EquipPanel row per backpack entry: every entry when GameData.zhuangbeiType is
	 * negative, otherwise only entries of that type. Each panel gets the entry's index in
	 * dataBeibao and its visible row number, e.g. types [1, 0, 1] with filter 1 give panels (0, 0)
	 * and (2, 1).
	 */
	public void rebuildList() {
		Table table;
		int i;
		removeActor(scrollPane);
		table = new Table(MenuRes.skin);
		listRow = 0;
		for (i = 0; i < GameData.dataBeibao.size; i++) {
			if (GameData.zhuangbeiType < 0) {
				// 全部装备
				table.add(new EquipPanel(i, listRow));
				table.row();
				listRow++;
			} else if (GameData.dataBeibao.get(i).type == GameData.zhuangbeiType) {
				table.add(new EquipPanel(i, listRow));
				table.row();
				listRow++;
			}
		}
		table.row();
		table.top();
		table.left();
		table.layout();
		setScrollContent(table, true);
		// Size and position are set again on each rebuild, after the new widget is in place.
		scrollPane.setSize(420, 506);
		scrollPane.setPosition(32, 114);
		addActor(scrollPane);
		// 显示对应标题
		if (GameData.zhuangbeiType < 0) {
			titleRegion = MenuRes.uiAtlas.findRegion("biaoti_beibao");
		} else {
			// The title uses the same rule as the list filter: a negative type gives the general
			// backpack title, otherwise the region indexed by the type.
			titleRegion = MenuRes.uiAtlas.findRegion("beibaoType",
					GameData.zhuangbeiType);
		}
	}

	/**
	 * Widgets are created once behind null checks, so repeated calls keep their listeners; regions
	 * and nine-patches are looked up again on every call.
	 */
	public void loadAssets()
	{

		int i;

		int[] dimensions = new int[2];

		setSize(480, 800);
		if (scrollPane == null) {
			scrollPane = new ScrollPane(null, MenuRes.skin); // 滚动面板
		}
		background = MenuRes.buttonAtlas.findRegion("di");
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"),
				15, 15, 20, 20);
		tabHighlight = MenuRes.buttonAtlas.findRegion("guizeButton", 3); // 背包分页高亮图片
		frame = new NinePatch(MenuRes.uiAtlas.findRegion("paihangtiao", 2),
				200, 200, 16, 17);
		if (tabButtons == null) {
			tabButtons = new ImageButton[4];

			for (i = 0; i < tabButtons.length; i++) {
				tabButtons[i] = new ImageButton(new TextureRegionDrawable(
						MenuRes.buttonAtlas.findRegion("guizeButton", 2)),
						new TextureRegionDrawable(MenuRes.buttonAtlas
								.findRegion("guizeButton", 3)));
				tabButtons[i].addListener(new TabClickListener(this, i));
				// Tabs sit side by side from x 36, one button width apart; draw uses the same
				// formula to place the labels.
				tabButtons[i].setPosition(36 + i * tabButtons[i].getWidth(),
						640);
			}
		}

		dimensions[0] = 4;
		dimensions[1] = 2;
		// Creates a 4 by 2 array: one row per tab, one column per label state.
		tabIcons = (TextureRegion[][]) Array.newInstance(TextureRegion.class,
				dimensions);

		for (i = 0; i < tabIcons.length; i++) {
			// The normal label for tab i is beibaoStr index i and its highlighted label is index i
			// + 4.
			tabIcons[i][0] = MenuRes.uiAtlas.findRegion("beibaoStr", i);
			tabIcons[i][1] = MenuRes.uiAtlas.findRegion("beibaoStr", i + 4);
		}

		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas
					.findRegion("close")); // 关闭按钮
			closeButton.setOnClick(SoundId.sound_ui_close,
					new BackpackCloseAction(this));
		}
		closeButton.setPosition(409, 648);
		// addActor moves the button to the end of the children if it is already attached, so
		// calling loadAssets again does not add it twice.
		addActor(closeButton);
	}

	/**
	 * Syncs both tab fields with GameData.zhuangbeiType and sets open only on equipped entries
	 * whose feijiID is the current plane; every other entry is closed.
	 */
	public void resetSelection()
	{

		int i;
		DataBeibao beibao;

		selectionDirty = false;
		defaultTab = GameData.zhuangbeiType;
		currentTab = defaultTab;
		refreshButtons(defaultTab);
		for (i = 0; i < GameData.dataBeibao.size; i++) {
			beibao = GameData.dataBeibao.get(i);
			if (beibao.zhuangbei && beibao.feijiID == PlaneSelectPanel.currentPlane) {
				beibao.open = true;
			} else {
				beibao.open = false;
			}
		}
	}

	@Override
	public void draw(Batch batch, float delta) {

		int i;

		// Checked each frame: the close button ignores touches while column 29 of the current
		// tutorial step's row is above -1.
		if (TutorialGuide.stepTable[TutorialGuide.step][29] > -1) {
			closeButton.setTouchable(Touchable.disabled);
		} else {
			closeButton.setTouchable(Touchable.enabled);
		}
		batch.setColor(1, 1, 1, 1);
		// The full-screen background is painted only while page 17 is current.
		if (GameController.currentPage == 17) {
			batch.draw(background, 0, 0, 480, 800);
		}

		MenuRes.drawKuang(batch, getX() + 20, getY() + 100, 440, 600);
		// Children such as the tab buttons, list and close button are drawn before the tab strip
		// and labels, so the labels appear over the buttons.
		super.draw(batch, delta);
		batch.setColor(1, 1, 1, 1);
		frame.draw(batch, 23 + getX(), 598 + getY(), 434, 33);
		// Each label is centred on the highlight: with button width 100, highlight width 100 and
		// label width 40, tab 1 starts at getX() + 36 + 100 + 50 - 20 = getX() + 166. Region
		// widths are ints, so the halves round down.
		for (i = 0; i < tabButtons.length; i++) {
			// A pressed tab that is not yet committed shows the bright label without the highlight
			// background; the committed tab shows both.
			if (i == currentTab && currentTab != defaultTab
					&& tabButtons[i].isPressed()) {
				batch.draw(
						tabIcons[i][1],
						getX() + 36 + i * tabButtons[i].getWidth()
						+ tabHighlight.getRegionWidth() / 2
						- tabIcons[i][1].getRegionWidth() / 2,
						getY() + 640 + 13);
			} else if (i == defaultTab) {
				batch.draw(tabHighlight, getX() + 36 + i
						* tabButtons[i].getWidth(), getY() + 640);
				batch.draw(
						tabIcons[i][1],
						getX() + 36 + i * tabButtons[i].getWidth()
						+ tabHighlight.getRegionWidth() / 2
						- tabIcons[i][1].getRegionWidth() / 2,
						getY() + 640 + 13);
			} else {
				// Unselected tabs use the normal label, drawn 3 px higher than the bright one.
				batch.draw(
						tabIcons[i][0],
						getX() + 36 + i * tabButtons[i].getWidth()
						+ tabHighlight.getRegionWidth() / 2
						- tabIcons[i][0].getRegionWidth() / 2,
						getY() + 640 + 16);
			}
		}
	}

	/**
	 * Finds the DataItem with the entry's type and id for its price. When JalneTorGame.zhuangbeiType
	 * is positive, the price is paid in-game. Otherwise the entry id goes to slistener. With
	 * closeZiyuan 0, that happens only for type 0.
	 */
	public void buyItem(int index)
	{
		int j;
		DataBeibao beibao;

		beibao = GameData.dataBeibao.get(index);
		j = 0;
		// Linear search; the first item that matches both type and id becomes selectedItem.
		for (; j < GameData.dataItem.size; j++) {
			if (beibao.type == GameData.dataItem.get(j).type
					&& beibao.id == GameData.dataItem.get(j).id) {
				selectedItem = GameData.dataItem
						.get(j);
				break;

			}
		}
		if (JalneTorGame.zhuangbeiType > 0) {
			// The purchase succeeds when the balance equals or exceeds the price; the list is then
			// rebuilt through GameController's panel reference so the owned state shows.
			if (GameData.getZuanShi() >= selectedItem.zuanshijiage) {
				// 减少钻石
				GameData.addZuanShi(-(selectedItem.zuanshijiage));
				beibao.yongyou = true;
				beibao.open = true;
				GameController.instance.topBar.refreshRewardFlag();
				GameController.instance.backpackPanel.rebuildList();
				// 成就触发
				GameData.setAddChengjiu(5, 1);
				ActivityManager.instance.refresh();
				MessageDialog.instance.show("恭喜您购买成功！");
			} else {
				// On a shortfall only the price is passed on; no entry is changed.
				GameData.openZuanshibuzu(selectedItem.zuanshijiage);
			}
		} else {
			if (JalneTorGame.closeZiyuan == 0) {
				if (JalneTorGame.zhuangbeiType == 0) {
					GameData.setBuyZhuangbeiID(index, 0);
					SendFinish.sendMenuType = 0;
					JalneTorGame.jalneTor.slistener
					.send(GameData.dataBeibao.get(index).id);
				}

			} else if (JalneTorGame.closeZiyuan == 1) {
				GameData.setBuyZhuangbeiID(index, 0);
				SendFinish.sendMenuType = 0;
				JalneTorGame.jalneTor.slistener
				.send(GameData.dataBeibao.get(index).id);
			}
		}

	}

	/**
	 * Item found by the latest buyItem search; its zuanshijiage is the price that is checked and
	 * deducted.
	 */
	DataItem selectedItem;

	/**
	 * Both branches call buyItem, so every click reaches it; the checks on closeZiyuan that change
	 * the outcome are inside buyItem.
	 */
	public void onBuyClick(int index)
	{
		if (JalneTorGame.closeZiyuan == 0) {
			buyItem(index);
		} else if (true == true) {
			buyItem(index);
		}

	}

	/**
	 * Tab under the finger during a press; TabClickListener resets it to defaultTab on release
	 * outside tutorial step 10.
	 */
	int currentTab;
	int listRow;
	/**
	 * Committed tab, kept equal to GameData.zhuangbeiType by resetSelection and TabClickListener.
	 */
	int defaultTab;

	@Override
	public void dispose()
	{

	}
}
