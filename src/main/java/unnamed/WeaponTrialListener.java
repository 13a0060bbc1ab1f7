/*
 * Advances the weapon trial panel when the button spine finishes action_1. Step becomes 1, the
 * weapon frame fades in while rising, and the button actor fades out and is then removed.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class WeaponTrialListener implements AnimListener {
	final WeaponTrialPanel panel;

	WeaponTrialListener(WeaponTrialPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStart(int trackIndex) {
	}

	@Override
	public void onComplete(int trackIndex) {
		// A track with no entry yields the string "null", so the name test never dereferences a
		// missing track.
		String current = panel.buttonActor.getTrack(trackIndex) == null ? "null"
				: panel.buttonActor.getTrack(trackIndex).getAnimation().getName();
		if (current.equals("action_1")) {
			panel.step = 1;
			panel.weaponActor.clearActions();
			panel.weaponActor.setColor(1, 1, 1, 0);
			// Uses the icon's size to centre the frame on x = 240, starting 180 px below y = 532
			// minus half the icon height; the 80 px rise over 0.5 s ends 100 px below that line,
			// and then ShowWeaponRunnable sets step 2.
			panel.weaponActor.setPosition(240 - panel.weaponRegion.getRegionWidth() / 2,
					532 - panel.weaponRegion.getRegionHeight() / 2 - 180);
			panel.weaponActor.addAction(
					Actions.parallel(Actions.alpha(1f, 0.5f), Actions.sequence(Actions.moveBy(0, 80, 0.5f, Interpolation.pow4Out), Actions.run(new ShowWeaponRunnable(this)))));
			panel.buttonActor.clearActions();
			panel.buttonActor.setColor(Color.WHITE);
			panel.buttonActor.addAction(Actions.sequence(Actions.alpha(0, 0.5f), Actions.run(new RemoveButtonRunnable(this))));
			panel.addActor(panel.weaponActor);
		}
	}

	@Override
	public void onEvent(int trackIndex, ActionEvent event) {
	}

	@Override
	public void onEnd(int trackIndex, int loopCount) {
	}

}
