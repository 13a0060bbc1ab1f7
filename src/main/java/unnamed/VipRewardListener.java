/*
 * Handles presses on SignInDialog's VIP button, gated by the same JalneTorGame touch flag and wait
 * counter as the other buttons; a click calls showPanel(39) while GameData.vipLv is below
 * dataVip.size, and otherwise shows a fixed message in MessageDialog.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class VipRewardListener extends ButtonClickListener {
	final SignInDialog panel;

	VipRewardListener(SignInDialog panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
			return false;
		}
		JalneTorGame.isTouchBotton = true;
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameData.vipLv < GameData.dataVip.size) {
			GameController.instance.showPanel(39);
		} else {
			MessageDialog.instance.show("vip等级已满");
		}
	}

}
