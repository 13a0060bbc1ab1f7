/*
 * Click action that logs statistics event 1 and then asks GameController to show panel 9.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class OpenFirstRunnable implements Runnable {
	final HomeTopBar owner;

	OpenFirstRunnable(HomeTopBar homeTopBar) {
		owner = homeTopBar;
	}

	public void run() {
		JalneTorGame.statisticsService.onEvent(1, null);
		GameController.instance.showPanel(9);
	}
}
