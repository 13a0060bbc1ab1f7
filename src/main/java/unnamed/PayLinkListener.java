/*
 * Handles the link button on the VIP panel. A press is accepted only when no other button is held
 * and the touch wait has run out; the press sets the shared isTouchBotton flag and the release
 * clears it. A click stores the pay type and parameter in PayPanel's static fields, then sends
 * through zhifubao if open, else weixin, else shows panel 57.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class PayLinkListener extends ButtonClickListener {
	final VipPanel outer;

	PayLinkListener(VipPanel panel) {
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
		PayPanel.payType = 4;
		// For example, vipLv 2 gives payParam 6.
		PayPanel.payParam = GameData.vipLv + 4;
		if (JalneTorGame.openZhifubao > 0) {
			JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
		} else if (JalneTorGame.openWeixin > 0) {
			JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
		} else {
			GameController.instance.showPanel(57);
		}

	}
}
