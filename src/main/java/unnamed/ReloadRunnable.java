/*
 * Click action for BottomBar's jiku button, calling GameController.instance.set(index, 3) for
 * indices 0, 1 and 2.
 */
package unnamed;

class ReloadRunnable implements Runnable {
	final BottomBar panel;

	ReloadRunnable(BottomBar panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		GameController.instance.set(0, 3);
		GameController.instance.set(1, 3);
		GameController.instance.set(2, 3);
	}
}
