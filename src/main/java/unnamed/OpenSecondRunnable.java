/*
 * Click action that logs statistics event 2 and then asks GameController to show panel 10.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class OpenSecondRunnable implements Runnable {
	final HomeTopBar owner;

	OpenSecondRunnable(HomeTopBar homeTopBar) {
		owner = homeTopBar;
	}

	public void run() {
		JalneTorGame.statisticsService.onEvent(2, null);
		GameController.instance.showPanel(10);
	}
}
