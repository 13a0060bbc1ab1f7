/*
 * Starts a slide to the previous boss only when no slide is running and bossIndex is above zero.
 */
package unnamed;

class PrevBossAction implements Runnable {
	final BossSelectPanel panel;

	PrevBossAction(BossSelectPanel bossSelectPanel) {
		this.panel = bossSelectPanel;
	}

	@Override
	public void run() {
		if (this.panel.slideState == 0 && this.panel.bossIndex > 0) {
			this.panel.slideState = 1;
		}
	}
}
