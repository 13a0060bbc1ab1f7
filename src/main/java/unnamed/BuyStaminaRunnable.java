package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class BuyStaminaRunnable implements Runnable {
	final HomeTopBar owner;

	BuyStaminaRunnable(HomeTopBar homeTopBar) {
		owner = homeTopBar;
	}

	@Override
	public void run() {
		// shopType is set before showPanel(52). The shop opens only below max stamina; otherwise
		// a message is shown.
		if (GameData.getTiLi() < GameData.tiliMax) {
			ShopDialog.shopType = 0;
			GameController.instance.showPanel(52);

			JalneTorGame.statisticsService.onEvent(0, null);
		} else {
			MessageDialog.instance.show("体力已满，无需购买");
		}
	}
}
