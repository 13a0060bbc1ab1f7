/*
 * Sets the weapon trial panel to step 2 once the weapon frame's rise ends.
 */
package unnamed;

class ShowWeaponRunnable implements Runnable {
	final WeaponTrialListener owner;

	ShowWeaponRunnable(WeaponTrialListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.panel.step = 2;
	}
}
