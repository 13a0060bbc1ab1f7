/*
 * Click handler for the second search button. Once the shared touch flag and wait timer allow a
 * press, it sets the reward panel to phase 0 and buys row 1.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class XunbaoZuanshiListener extends ButtonClickListener {
	final XunbaoPanel panel;

	XunbaoZuanshiListener(
			XunbaoPanel xunbaopanel) {
		panel = xunbaopanel;
	}

	@Override
	public boolean touchDown(InputEvent inputevent, float x, float y, int pointer,
			int button) {
		// A touchTime_wait above 0 refuses presses even when no other button is held.
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			return super.touchDown(inputevent, x, y, pointer, button);
		} else {
			return false;
		}
	}

	@Override
	public void touchUp(InputEvent inputevent, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(inputevent, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent inputevent, float x, float y) {
		RewardPanel.phase = 0;
		panel.purchase(1);
	}
}
