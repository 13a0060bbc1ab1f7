/*
 * Does the same as ShowActorRunnable: adds the skip button and sets started.
 */
package unnamed;

class ShowActorRunnableTwo implements Runnable {
	
	final IntroScene owner;

	ShowActorRunnableTwo(IntroScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.addActor(owner.skipButton);
		owner.started = true;
	}
}
