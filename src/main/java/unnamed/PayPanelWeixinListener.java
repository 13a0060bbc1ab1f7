/*
 * Handles touches on a PayPanel pay button. touchDown takes the touch only when the shared
 * JalneTorGame.isTouchBotton flag is clear and touchTime_wait has run out, and it sets the flag so
 * other buttons are blocked. touchUp clears the flag and then checks whether the release is over
 * the button.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class PayPanelWeixinListener extends ButtonClickListener {
	final PayPanel outer;

	PayPanelWeixinListener(PayPanel panel) {
		outer = panel;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Stays false when the touch is refused, so this listener does not take it.
		boolean handled = false;
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			handled = super.touchDown(event, x, y, pointer, button);
		}

		return handled;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Cleared on every release, including one whose touchDown was refused.
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
		// Acts only if the release is over the button. A payType from 0 to 7 sends payParam; any
		// other value does nothing.
		if (this.isOver(event.getListenerActor(), x, y)) {
			switch (PayPanel.payType) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
			}
		}

	}
}
