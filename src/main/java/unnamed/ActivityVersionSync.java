/*
 * Feedback-button action for RedeemPanel: copying the server activity version into the local one
 * clears that panel's red dot, then panel 37 is shown.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class ActivityVersionSync implements Runnable {
	final RedeemPanel panel;

	ActivityVersionSync(RedeemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		GameData.activityVer = GameData.serviceActivityVer;
		GameController.instance.showPanel(37);
	}
}
