/*
 * Callback for the statistics service's input dialog: stores the entered text, with surrounding
 * whitespace trimmed, as RedeemPanel's gift code. Cancelling keeps the old code.
 */
package unnamed;

import com.jalnetor.main.IStatisticsService;

class OnlineCodeInputListener implements IStatisticsService.EditInputListener {
	final CodeInputButtonListener inputButton;

	OnlineCodeInputListener(CodeInputButtonListener inputButton) {
		this.inputButton = inputButton;
	}

	@Override
	public void input(String input) {
		this.inputButton.panel.giftCode = input.trim();
	}

	@Override
	public void canceled() {}
}
