/*
 * Advances the plane trial panel from its spine animation. When action_1 completes, step becomes
 * 1, the plane image fades in while rising, and the spine actor fades out and is then removed.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class PlaneTrialListener implements AnimListener {
	final PlaneTrialPanel panel;

	PlaneTrialListener(PlaneTrialPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStart(int trackIndex) {
	}

	@Override
	public void onComplete(int trackIndex) {
		// A track with no entry yields the string "null", so the name test never dereferences a
		// missing track.
		String current = panel.planeActor.getTrack(trackIndex) == null ? "null"
				: panel.planeActor.getTrack(trackIndex).getAnimation().getName();
		if (current.equals("action_1")) {
			panel.step = 1;
			panel.planeImage.clearActions();
			panel.planeImage.setColor(1, 1, 1, 0);
			// The image starts 180 px below the line y = 532 minus half its height; rising 80 px
			// over 0.5 s leaves it 100 px below that line, after which ShowPlaneRunnable sets step
			// 2.
			panel.planeImage.setPosition(240 - panel.planeImage.getWidth() / 2,
					532 - panel.planeImage.getHeight() / 2 - 180);
			panel.planeImage.addAction(Actions.parallel(Actions.alpha(1f, 0.5f),
					Actions.sequence(Actions.moveBy(0, 80, 0.5f, Interpolation.pow4Out), Actions.run(new ShowPlaneRunnable(this)))));
			panel.planeActor.clearActions();
			panel.planeActor.setColor(Color.WHITE);
			panel.planeActor.addAction(Actions.sequence(Actions.alpha(0, 0.5f), Actions.run(new RemoveActorRunnable(this))));
			panel.addActor(panel.planeImage);
		}
	}

	@Override
	public void onEvent(int trackIndex, ActionEvent event) {
	}

	@Override
	public void onEnd(int trackIndex, int loopCount) {
	}

}
