/*
 * Listener on RedeemPanel's input box that opens a text prompt for the gift code, prefilled with
 * the current code. A global touch flag lets only one button be pressed at a time: touchDown
 * claims the flag and touchUp releases it.
 */
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class CodeInputButtonListener extends ButtonClickListener {
	final RedeemPanel panel;

	CodeInputButtonListener(RedeemPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		boolean result = false;
		// The press is ignored while another button holds the flag or the wait counter is still
		// positive. Returning false then means scene2d sends no further events of this touch to
		// the listener.
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			result = super.touchDown(event, x, y, pointer, button);
		}

		return result;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Releases the flag claimed in touchDown.
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Off desktop, the statistics service shows its own input dialog and is passed 12, the
		// length RedeemCodeSubmitter requires. On desktop, libGDX's text dialog is used instead.
		if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
			JalneTorGame.statisticsService.onOpenInput("请输入礼品码", this.panel.giftCode, 12, 1, new OnlineCodeInputListener(this));
		} else {
			Gdx.input.getTextInput(new DesktopCodeInputListener(this), "请输入", this.panel.giftCode, "");
		}

	}
}
