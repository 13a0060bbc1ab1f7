/*
 * Desktop text-dialog callback that stores the entered text as RedeemPanel's gift code exactly as
 * typed, with no trimming. Cancelling leaves the current code unchanged.
 */
package unnamed;

import com.badlogic.gdx.Input;

class DesktopCodeInputListener implements Input.TextInputListener {
	final CodeInputButtonListener inputButton;

	DesktopCodeInputListener(CodeInputButtonListener inputButton) {
		this.inputButton = inputButton;
	}

	@Override
	public void input(String input) {
		this.inputButton.panel.giftCode = input;
	}

	@Override
	public void canceled() {}
}
