/*
 * Click handler for the fourth search button. Once the shared touch flag and wait timer allow a
 * press, it sets the reward panel to phase 1 and buys row 3.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class XunbaoZuanshiBonusListener extends ButtonClickListener {
	final XunbaoPanel panel;

	XunbaoZuanshiBonusListener(XunbaoPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			return super.touchDown(event, x, y, pointer, button);
		} else {
			return false;
		}
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// Cleared on every release of an accepted press, whether or not the press ended in a
		// click.
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		RewardPanel.phase = 1;
		panel.purchase(3);
	}
}
