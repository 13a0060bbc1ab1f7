/*
 * Handles the VIP buy button, using the same press guard on isTouchBotton as the other pay
 * listeners. A click works only below the top level. When goumaiType is positive, the level is
 * bought with zuanShi; otherwise a send request is issued for the level.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class VipBuyListener extends ButtonClickListener {
	final VipPanel outer;

	VipBuyListener(VipPanel panel) {
		outer = panel;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		boolean handled = false;
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			handled = super.touchDown(event, x, y, pointer, button);
		}

		return handled;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	public void clicked(InputEvent event, float x, float y) {
		if (GameData.vipLv < GameData.dataVip.size) {
			if (JalneTorGame.goumaiType > 0) {
				// Charges the price of the current level's entry. It reports a purchase with id
				// vipLv + 7 and amount price × 10, so level 0 at price 30 reports id 7 and amount
				// 300. upgradeVip then raises the level.
				if (GameData.getZuanShi() >= GameData.dataVip.get(GameData.vipLv).zuanshijiage) {
					GameData.addZuanShi(-GameData.dataVip.get(GameData.vipLv).zuanshijiage);
					JalneTorGame.statisticsService.onPurchase(GameData.vipLv + 7, 1, GameData.dataVip.get(GameData.vipLv).zuanshijiage * 10);
					outer.upgradeVip();
				} else if (JalneTorGame.GAME_state == 2) {
					// The shortfall dialog is given the price of entry 0, not that of the current
					// level.
					GameData.openZuanshibuzu_InGame(GameData.dataVip.get(0).zuanshijiage, null, null);
				} else {
					GameData.openZuanshibuzu(GameData.dataVip.get(0).zuanshijiage);
				}
			} else {
				// sendMenuType is 2 inside game state 2 and 0 elsewhere. Event 38 fires only in
				// state 2 at level 0 while the VIP panel is showing. The request code is vipLv +
				// 4.
				if (JalneTorGame.GAME_state == 2) {
					SendFinish.sendMenuType = 2;
				} else {
					SendFinish.sendMenuType = 0;
				}

				if (JalneTorGame.GAME_state == 2 && GameData.vipLv == 0 && VipPanel.showingVip) {
					JalneTorGame.statisticsService.onEvent(38, null);
				}

				JalneTorGame.jalneTor.slistener.send(GameData.vipLv + 4);
			}
		} else {
			MessageDialog.instance.show("vip等级已满");
		}

	}
}
