/*
 * Shows a popup listing ways to get supplies for free, with a button on each row, while an
 * animated figure slides in from the right. show() loads the regions, builds the buttons and
 * starts the slide, and draw() paints the text rows that line up with those buttons. Both use the
 * same test, whether vipLv is below dataVip.size, to choose between three rows and only the last
 * two.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class FreeResourcePanel extends Group implements Disposable
{
	static public boolean isShowing;

	TextureRegion bgRegion;
	TextureRegion arrowRegion;

	private CloseButton	    closeButton;
	SpineActor actionPanel;
	private CloseButton[]	vipButtons;

	String[] hintTexts = {"还可以通过以下方式免费获取大量物资！", "升级VIP，每日领取大量物资", "在挑战模式中胜出", "在BOSS模式中胜出"};

	public void onHide()
	{
	}

	public void layoutSize()
	{
		setSize(480, 800);
	}

	public void show()
	{
		bgRegion = MenuRes.buttonAtlas.findRegion("di");
		arrowRegion = MenuRes.uiAtlas.findRegion("xian", 1);

		if (null == actionPanel) {
			actionPanel = new SpineActor(GameAssets.messageGirlSpine);
			actionPanel.setAnimation("action_0", true);
			addActor(actionPanel);
		}
		actionPanel.setPosition(706, 0);
		actionPanel.clearActions();
		// The figure starts at x 706, beyond the 480 px width, and moves by -480 to x 226 in 0.2
		// s; clearing first stops any earlier slide.
		actionPanel.addAction(Actions.moveBy(-480, 0, 0.2f));

		if (vipButtons == null)
		{
			vipButtons = new CloseButton[3];
			for (int i = 0; i < vipButtons.length; i++)
				vipButtons[i] = new CloseButton(MenuRes.buttonAtlas.findRegion("mashangqu"));
		}

		// While vipLv is below the table size, all three rows show at y 455, 415 and 375;
		// otherwise row 0 is skipped and rows 1 and 2 sit 20 px higher, at 435 and 395, matching
		// the shifted text in draw().
		int start = GameData.vipLv < GameData.dataVip.size ? 0 : 1;
		for (int i = start; i < vipButtons.length; i++)
		{
			vipButtons[i].setAction(new FreeResourceVipAction(this, i));
			if (GameData.vipLv < GameData.dataVip.size)
				vipButtons[i].setPosition(260, 455 - i * 40);
			else
				vipButtons[i].setPosition(260, 475 - i * 40);
			addActor(vipButtons[i]);
		}

		if (null == closeButton)
		{
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			closeButton.setAction(SoundId.sound_ui_close, new FreeResourceCloseAction(this));
			closeButton.setPosition(289, 528);
			addActor(closeButton);
		}


	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.setColor(1, 1, 1, 1);
		GameFont.setColor(255, 255, 255, 255);

		// The full-screen backdrop is drawn only while page 53 is current.
		if (GameController.currentPage == 53)
			batch.draw(bgRegion, 0, 0, 480, 800);
		MenuRes.drawKuang(batch, getX() + 10, getY() + 280 + 60, 330, 240);
		GameFont.drawWrapped(batch, "还可以通过以下方式免费获取大量物资！", getX() + 80, getY() + 490 + 60, 190, HAlignment.LEFT);
		batch.draw(arrowRegion, getX() + 170 - arrowRegion.getRegionWidth() / 2, getY() + 440 + 60);
		GameFont.setColor(255, 196, 36, 255);
		if (GameData.vipLv < GameData.dataVip.size)
		{
			for (int i = 0; i < 3; i++)
			{
				// Text row i is drawn at y 475 - 40i, with its narrowed divider 20 px lower, just
				// above the button row at 455 - 40i.
				GameFont.drawMultiLineSmall(batch, hintTexts[i + 1], getX() + 45, getY() + 415 - i * 40 + 60, 0, HAlignment.LEFT);
				batch.draw(arrowRegion, getX() + 150 - arrowRegion.getRegionWidth() / 2, getY() + 395 - i * 40 + 60,
						arrowRegion.getRegionWidth() - 40, arrowRegion.getRegionHeight());
			}
		}
		else
		{
			for (int i = 0; i < 2; i++)
			{
				GameFont.drawMultiLineSmall(batch, hintTexts[i + 2], getX() + 45, getY() + 395 - i * 40 + 60, 0, HAlignment.LEFT);
				batch.draw(arrowRegion, getX() + 150 - arrowRegion.getRegionWidth() / 2, getY() + 375 - i * 40 + 60,
						arrowRegion.getRegionWidth() - 40, arrowRegion.getRegionHeight());
			}
		}
		// Children are drawn last, so the buttons and the figure appear above the text.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
