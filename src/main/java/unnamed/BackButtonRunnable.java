package unnamed;

/**
 * Calls changeScreen with 0, 34 and 41 in this fixed order. The panel reference is unused.
 */
class BackButtonRunnable implements Runnable {
	final PulseBannerGroup panel;

	BackButtonRunnable(
			PulseBannerGroup pulsebannergroup) {
		panel = pulsebannergroup;
	}

	@Override
	public void run() {
		GameController.screen.changeScreen(0, -1);
		GameController.screen.changeScreen(34, -1);
		GameController.screen.changeScreen(41, -1);
	}
}
