package unnamed;

class ResetArrowRunnable implements Runnable {

	final AnimatedArrowGroup owner;

	ResetArrowRunnable(AnimatedArrowGroup animatedArrowGroup) {
		owner = animatedArrowGroup;
	}

	/**
	 * Calls set with 27 for slots 0, 32 and 33, in that order.
	 */
	public void run() {
		GameController.instance.set(0, 27);
		GameController
				.instance.set(32, 27);
		GameController.instance
				.set(33, 27);
	}
}
