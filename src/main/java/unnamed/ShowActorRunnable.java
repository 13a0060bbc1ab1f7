/*
 * Adds the IntroScene's skip button and sets its started flag.
 */
package unnamed;

class ShowActorRunnable implements Runnable {
	
	final IntroScene owner;

	ShowActorRunnable(IntroScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.addActor(owner.skipButton);
		owner.started = true;
	}
}
