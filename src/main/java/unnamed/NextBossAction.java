/*
 * Starts a slide to the next boss only when no slide is running and bossIndex is below 4;
 * otherwise shows a message.
 */
package unnamed;

class NextBossAction implements Runnable {
	final BossSelectPanel panel;

	NextBossAction(BossSelectPanel bossSelectPanel) {
		this.panel = bossSelectPanel;
	}

	@Override
	public void run() {
		if (this.panel.slideState != 0) return;
		if (this.panel.bossIndex < 4) {
			this.panel.slideState = 2;
		} else {
			MessageDialog.instance.show("尚未开启敬请期待");
		}
	}
}
