package unnamed;

class ReloadRunnable implements Runnable {
	final BottomBar panel;

	ReloadRunnable(BottomBar panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		// Switches screens 0, 1 and 2 to state 3, in that order.
		GameController.instance.changeScreen(0, 3);
		GameController.instance.changeScreen(1, 3);
		GameController.instance.changeScreen(2, 3);
	}
}
