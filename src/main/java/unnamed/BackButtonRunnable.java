package unnamed;

/**
 * Calls set with 0, 34 and 41 in this fixed order. The panel reference is unused.
 */
class BackButtonRunnable implements Runnable {
	final PulseBannerGroup panel;

	BackButtonRunnable(
			PulseBannerGroup pulsebannergroup) {
		panel = pulsebannergroup;
	}

	@Override
	public void run() {
		GameController.instance.set(0, -1);
		GameController.instance.set(34, -1);
		GameController.instance.set(41, -1);
	}
}
