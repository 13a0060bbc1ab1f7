/*
 * Runnable that asks the shared GameController to run set(8, -1).
 */
package unnamed;

class TiliRefreshTask implements Runnable {
	final BuyEnergyPanel outer;

	TiliRefreshTask(BuyEnergyPanel panel) {
		outer = panel;
	}

	public void run() {
		GameController.instance.set(8, -1);
	}
}
