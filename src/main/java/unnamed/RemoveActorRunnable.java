/*
 * Removes the plane trial's spine actor from the panel once its fade-out action has finished.
 */
package unnamed;

class RemoveActorRunnable implements Runnable {
	final PlaneTrialListener owner;

	RemoveActorRunnable(PlaneTrialListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.panel.planeActor.remove();
	}
}
