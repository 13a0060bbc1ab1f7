/*
 * Back-button action for AnimatedBannerPanel: calls GameController.set with -1 for slots 0, 35 and
 * 36, in that order.
 */
package unnamed;

class ClosePanelAction implements Runnable {
	final AnimatedBannerPanel panel;

	ClosePanelAction(AnimatedBannerPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		GameController.instance.set(0, -1);
		GameController.instance.set(35, -1);
		GameController.instance.set(36, -1);
	}
}
