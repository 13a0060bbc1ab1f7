/*
 * Handles the energy (tili) buy button, using the same press guard on the shared isTouchBotton
 * flag as the other pay listeners. A click checks the remaining purchase count and the energy cap,
 * then either spends zuanShi or falls back to the shop panel or a send request.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;


class TiliBuyListener extends ButtonClickListener {
	final BuyEnergyPanel outer;

	TiliBuyListener(BuyEnergyPanel panel) {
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
		if (GameData.pubTili <= 0) {
			MessageDialog.instance.show("购买次数已用完");
			return;
		}

		// Keeps the total after buying at most 999. With tiliNum 50, a current value of 960
		// exceeds 949 and is refused, while 949 is accepted and becomes 999.
		if (GameData.getTiLi() > 999 - GameData.tiliNum) {
			MessageDialog.instance.show("体力超过上限");
			return;
		}

		if (GameData.getZuanShi() >= GameData.tiliJiage) {
			GameData.addZuanShi(-GameData.tiliJiage);
			GameData.addTiLi(GameData.tiliNum);
			GameData.pubTili--;
			// Refreshes view 8 so the new values show.
			GameController.instance.set(8, -1);
			MessageDialog.instance.show("成功购买体力");
			ActivityManager.ActionSound.play();
			return;
		}
		// If zuanShi is short, closeZiyuan 0 opens shop panel 52 on tab type 2. Otherwise a
		// request is sent: 9 when close15 is 0, else 10.
		if (JalneTorGame.closeZiyuan == 0) {
			ShopDialog.shopType = 2;
			GameController.instance.showPanel(52);
		} else {
			SendFinish.sendMenuType = 0;
			if (JalneTorGame.close15 == 0) {
				JalneTorGame.jalneTor.slistener.send(9);
			} else {
				JalneTorGame.jalneTor.slistener.send(10);
			}
		}
	}
}
