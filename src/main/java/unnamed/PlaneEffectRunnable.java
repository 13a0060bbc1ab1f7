/*
 * Runs when the trial plane image reaches the player's plane: it plays a white particle burst at
 * the plane, sets step 6 and closes the panel.
 */
package unnamed;

import com.game.particle.EffManager;

class PlaneEffectRunnable implements Runnable {
	final PlaneTrialPanel owner;

	PlaneEffectRunnable(PlaneTrialPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		EffManager.showParticleEffect(EffManager.EffType.hdbz_white, PlayerLayer.getPlane().getX(),
				PlayerLayer.getPlane().getY(), true);
		owner.step = 6;
		owner.close();
	}
}
