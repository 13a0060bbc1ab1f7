/*
 * Close handler that resets the panel's upgrade-playback state and then calls GameController
 * set(22, -1).
 */
package unnamed;

/** 点击关闭按钮的处理 */
class CloseAction implements Runnable {
	final PlaneUpgradePanel panel;

	CloseAction(PlaneUpgradePanel planeUpgradePanel) {
		this.panel = planeUpgradePanel;
	}

	@Override
	public void run () {
		panel.busy = false;
		panel.pendingUpgrades = 0;
		panel.effectFrame = 0;

		GameController.instance.set(22, -1);
	}
}
