/*
 * Shows a modal offer to try a weapon, using the same step sequence as the plane trial. A button
 * spine plays action_1, then the listener raises the weapon frame and a message dialog follows.
 * The frame then flies onto the player's plane before the panel closes. The weapon icon is not a
 * child actor: draw() paints it by hand at the frame's position.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.GameData;

public class WeaponTrialPanel extends Group {
	SpineActor weaponActor, buttonActor;
	TextureRegion weaponRegion;
	int step = 0;

	public void reset() {
	}

	public void layout() {
		this.setBounds(0, 0, 480, 800);
	}

	private int index = 0;

	public void open(int p) {
		this.clear();
		GameScreen.paused = true;
		index = 0;
		// Column 3 of the icon table for p supplies the icon painted over the frame.
		weaponRegion = MenuRes.iconRegions[p][3];
		if (weaponActor == null) {
			weaponActor = new SpineActor(MenuRes.zhuangbeikuangSpine);
		}

		if (buttonActor == null) {
			buttonActor = new SpineActor(MenuRes.winboxSpine);
			buttonActor.setPosition(240, 322);
			buttonActor.setAnimationListener(new WeaponTrialListener(this));
		}
		// dataId ends as the pinzhi of the last dataItem entry with type p and id 3, or 0 when no
		// entry matches; with a pinzhi of 4 the frame plays action_4.
		int dataId = 0;
		for (int i = 0; i < GameData.dataItem.size; i++) {
			if (GameData.dataItem.get(i).type == p && GameData.dataItem.get(i).id == 3) {
				dataId = GameData.dataItem.get(i).pinzhi;
			}
		}
		weaponActor.setAnimation("action_" + dataId, true);

		// The listener replaces this starting position when action_1 completes.
		weaponActor.setPosition(240 - weaponRegion.getRegionWidth() / 2, 532 - weaponRegion.getRegionHeight() / 2 - 80);
		buttonActor.queueAnimation("action_1", "action_2", true);
		buttonActor.setColor(Color.WHITE);
		addActor(buttonActor);
		step = 0;
	}

	final void close() {
		GameScreen.paused = false;
		PlayerLayer.getPlane().setActive(true);
		remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The backdrop is tinted with the button actor's colour, so it fades out along with that
		// actor.
		batch.setColor(buttonActor.getColor());
		batch.draw(GameAssets.tmRegion, 0, 0, 480, 800);
		batch.setColor(Color.WHITE);

		super.draw(batch, parentAlpha);

		if (step >= 1) {
			GameFont.setColor(255, 255, 0, 255);
			GameFont.drawMultiLineScaled(1.5f, batch, ("开始试用橙色顶级装备！"), 240,
					532 - weaponRegion.getRegionHeight() / 2 + 5, 0, HAlignment.CENTER);
			// The icon is drawn 3 px right of and 3 px above the frame's origin, in the frame's
			// colour, so it fades in and flies with the frame.
			batch.setColor(weaponActor.getColor());
			batch.draw(weaponRegion, weaponActor.getX() + 3, weaponActor.getY() + 3);
			batch.setColor(Color.WHITE);
		}
	}

	@Override
	public void act(float parentAlpha) {
		super.act(parentAlpha);

		// Step 2 opens the message and moves to 3, step 3 waits for the dialog to close, and step
		// 4 starts the 0.5 s flight once and moves to 5.
		switch (step) {
		case 2:
			step = 3;
			MessageDialog.instance.show("长官，我们最新研制的武器装备已经上线，现在就去试用吧！");
			break;
		case 3:
			if (!MessageDialog.instance.isVisible()) {
				step = 4;
			}
			break;
		case 4:
			weaponActor.clearActions();
			weaponActor
					.addAction(Actions.sequence(
							Actions.moveTo(PlayerLayer.getPlane().getX() - weaponRegion.getRegionWidth() / 2,
									PlayerLayer.getPlane().getY() - weaponRegion.getRegionHeight() / 2, 0.5f,
									Interpolation.pow3In),
							Actions.run(new WeaponEffectRunnable(this))));
			step = 5;
			break;
		}

	}

}
