package unnamed;

class ClosePanelAction implements Runnable {
	final AnimatedBannerPanel panel;

	ClosePanelAction(AnimatedBannerPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		// All three switches run on a single click, and screen 36 is switched last.
		GameController.instance.switchScreen(0, -1);
		GameController.instance.switchScreen(35, -1);
		GameController.instance.switchScreen(36, -1);
	}
}
