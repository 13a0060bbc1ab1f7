package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

/**
 * Revive prompt that ShowUpgradeRunnable opens two seconds after the plane dies, while the game is
 * paused. Revive spends one revive item and flies the plane back in (PlayerLayer.leave, whose
 * RebornAction unpauses); with none left it opens the VIP offer, which grants revives. Give up
 * opens the lose menu. show(int,int,int) tells of props gained in battle, over the prompt or on
 * its own.
 */
public class TipPanel extends Group implements Disposable {
	TextureRegion background;
	Image panel;
	CloseButton reviveButton;
	CloseButton giveUpButton;
	NumberDisplay reviveCount;
	boolean prompting;
	// Text of the props gained, drawn while noticeTimer counts down.
	String notice = "";
	int noticeTimer;

	/**
	 * Closes the prompt and the notice. MainStage calls it before the battle's atlases are bound.
	 */
	public void init() {
		prompting = false;
		noticeTimer = 0;
		setSize(0, 0);
		clearChildren();
	}

	/**
	 * Widgets are made on the first call only, once the atlases are bound, and then laid out.
	 */
	public void refresh() {
		if (panel == null) {
			panel = new Image(new NinePatch(GameAssets.publicResAtlas.findRegion("bgk-9"), 104, 104, 112, 112));
			panel.setSize(350, 330);
			reviveButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-buttonk"), GameResources.uiAtlas.findRegion("jixu-0"));
			reviveButton.setOnClick(new TipChoiceTask(this, 0));
			giveUpButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-buttonk"), GameResources.uiAtlas.findRegion("fanhui-0"));
			giveUpButton.setOnClick(new TipChoiceTask(this, 1));
			reviveCount = new NumberDisplay(Anchor.Middle_Top);
			reviveCount.setNumRegions(GameAssets.numReviveRegions);
			reviveCount.setScale(0.3f);
		}
		background = GameAssets.publicResAtlas.findRegion("tm");
		panel.setPosition(240 - panel.getWidth() / 2, 400 - panel.getHeight() / 2);
		reviveCount.setPosition(240, 510);
		reviveButton.setPosition(240 - reviveButton.getWidth() / 2, 400);
		giveUpButton.setPosition(240 - giveUpButton.getWidth() / 2, 300);
	}

	/**
	 * Opens the prompt. Its full-screen size keeps touches from the HUD below.
	 */
	public void show() {
		prompting = true;
		setSize(480, 800);
		clearChildren();
		addActor(panel);
		addActor(reviveCount);
		addActor(reviveButton);
		addActor(giveUpButton);
		reviveCount.setNumber(GameData.getfuhuoNum());
	}

	/**
	 * Props gained in battle (type 1: a VIP purchase): shown for 2 seconds.
	 */
	public void show(int type, int shields, int bombs) {
		notice = "\u62a4\u76fe+" + shields + "  \u6838\u5f39+" + bombs;
		noticeTimer = 120;
		if (prompting) {
			reviveCount.setNumber(GameData.getfuhuoNum());
		}
		if (getParent() == null) {
			MainStage.instance.addActor(this);
		}
	}

	/**
	 * 0 revives, 1 gives up.
	 */
	final void choose(int choice) {
		if (choice == 0) {
			if (GameData.getfuhuoNum() <= 0) {
				MainStage.instance.showGuide();
				return;
			}
			GameData.addfuhuoNum(-1);
			close();
			GameScreen.instance.backgroundLayer.playerLayer.leave();
		} else {
			close();
			MainStage.instance.showRank();
		}
	}

	private void close() {
		prompting = false;
		setSize(0, 0);
		clearChildren();
		if (noticeTimer <= 0) {
			remove();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (noticeTimer > 0) {
			noticeTimer--;
			if (noticeTimer == 0 && !prompting) {
				remove();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (prompting) {
			batch.draw(background, 0, 0, 480, 800);
		}
		super.draw(batch, parentAlpha);
		if (prompting) {
			GameFont.setColor(255, 255, 255, 255);
			GameFont.drawText(batch, "\u590d\u6d3b\u9053\u5177", 190, 560);
		}
		if (noticeTimer > 0) {
			GameFont.setColor(255, 255, 0, 255);
			GameFont.drawText(batch, notice, 150, 640);
		}
	}

	@Override
	public void dispose() {
		clearChildren();
		remove();
	}
}
