package unnamed;

class ResetArrowRunnable implements Runnable {

	final AnimatedArrowGroup owner;

	ResetArrowRunnable(AnimatedArrowGroup animatedArrowGroup) {
		owner = animatedArrowGroup;
	}

	/**
	 * Calls setLayer with 27 for slots 0, 32 and 33, in that order.
	 */
	public void run() {
		GameController.instance.setLayer(0, 27);
		GameController
				.instance.setLayer(32, 27);
		GameController.instance
				.setLayer(33, 27);
	}
}
