/*
 * Removes the weapon trial's button spine actor once its fade-out action has finished.
 */
package unnamed;

class RemoveButtonRunnable implements Runnable {
	final WeaponTrialListener owner;

	RemoveButtonRunnable(WeaponTrialListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.panel.buttonActor.remove();
	}
}
