/*
 * Shows a modal offer to try a plane, driven by a step counter that the spine listener, the
 * runnables and act() advance in turn. Step 0 lasts while the opening animation plays, 1 starts
 * when the plane image rises in, and 2 becomes 3 as the message dialog opens. Step 4 follows once
 * the dialog closes, 5 lasts while the image flies to the player's plane, and 6 marks the burst as
 * the panel closes. open pauses play, and close unpauses it and reactivates the player plane.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jalnetor.game.bean.GameData;

public class PlaneTrialPanel extends Group {

	SpineActor planeActor;
	Image planeImage;
	int step = 0;

	public void reset() {
	}

	public void layout() {
		this.setBounds(0, 0, 480, 800);
	}

	public void open(int p) {
		this.clear();

		GameScreen.paused = true;
		planeImage = new Image(MenuRes.uiAtlas.findRegion("feiji", p));
		planeImage.setOrigin(planeImage.getWidth() / 2, planeImage.getHeight() / 2);
		planeImage.setScale(1.5f);
		// The spine actor and its listener are built once and reused; each open only requeues
		// action_1 and action_2 and resets step.
		if (planeActor == null) {
			planeActor = new SpineActor(MenuRes.winboxSpine);
			planeActor.setPosition(240, 322);
			planeActor.setAnimationListener(new PlaneTrialListener(this));
		}
		int dataId = 0;
		for (int i = 0; i < GameData.dataItem.size; i++) {
			if (GameData.dataItem.get(i).type == p && GameData.dataItem.get(i).id == 3) {
				dataId = GameData.dataItem.get(i).pinzhi;
			}
		}
		planeActor.queueAnimation("action_1", "action_2", true);
		planeActor.setColor(Color.WHITE);
		addActor(planeActor);
		step = 0;
	}

	final void close() {
		GameScreen.paused = false;
		PlayerLayer.getPlane().setActive(true);
		remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The full-screen backdrop takes the spine actor's colour, so it fades out together with
		// that actor after action_1.
		batch.setColor(planeActor.getColor());
		batch.draw(GameAssets.tmRegion, 0, 0, 480, 800);
		batch.setColor(Color.WHITE);

		super.draw(batch, parentAlpha);

		if (step >= 1) {
			GameFont.setColor(255, 255, 0, 255);
			GameFont.drawMultiLineScaled(1.5f, batch, ("开始试用新的战机吧！"), 240,
					532 - planeImage.getHeight() / 2 + 5, 0, HAlignment.CENTER);
		}
	}

	@Override
	public void act(float parentAlpha) {
		super.act(parentAlpha);

		// case 3 polls the message dialog every frame until it is hidden; case 4 starts the flight
		// and moves straight to 5, so the flight action is added only once.
		switch (step) {
		case 2:
			step = 3;
			MessageDialog.instance.show("长官，我们最新研制的战机已经上线，现在就去试用吧！");
			break;
		case 3:
			if (!MessageDialog.instance.isVisible()) {
				step = 4;
			}
			break;
		case 4:
			planeImage.clearActions();
			planeImage
					.addAction(Actions.sequence(
							Actions.moveTo(PlayerLayer.getPlane().getX() - planeImage.getWidth() / 2,
									PlayerLayer.getPlane().getY() - planeImage.getHeight() / 2, 0.5f,
									Interpolation.pow3In),
							Actions.run(new PlaneEffectRunnable(this))));
			step = 5;
			break;
		}

	}

}
