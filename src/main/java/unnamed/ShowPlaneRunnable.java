/*
 * Sets the plane trial panel to step 2 once the image's rise ends.
 */
package unnamed;

class ShowPlaneRunnable implements Runnable {
	final PlaneTrialListener owner;

	ShowPlaneRunnable(PlaneTrialListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.panel.step = 2;
	}
}
