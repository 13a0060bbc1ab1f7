/*
 * Click action that only asks GameController to show panel 5.
 */
package unnamed;

class OpenSettingsRunnable implements Runnable {
	final HomeTopBar owner;

	OpenSettingsRunnable(HomeTopBar homeTopBar) {
		owner = homeTopBar;
	}

	public void run() {
		GameController.instance.showPanel(5);
	}
}
