/*
 * Confirm-button action for RedeemPanel. It shows the same invalid-code message for an empty code,
 * for a code CodeValidator.isInvalid flags, or for one that is not exactly 12 characters long. A
 * code that passes all three checks is sent to the statistics service if the network flag is set;
 * otherwise a network error dialog is shown.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class RedeemCodeSubmitter implements Runnable {
	final RedeemPanel panel;

	RedeemCodeSubmitter(RedeemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (this.panel.giftCode.equals("")) {
			MessageDialog.instance.show("对不起，您输入的礼品码无效，请重新输入礼品码。");
		} else if (CodeValidator.isInvalid(this.panel.giftCode)) {
			MessageDialog.instance.show("对不起，您输入的礼品码无效，请重新输入礼品码。");
		} else if (this.panel.giftCode.length() != 12) {
			MessageDialog.instance.show("对不起，您输入的礼品码无效，请重新输入礼品码。");
		} else if (JalneTorGame.isNetwork) {
			JalneTorGame.statisticsService.onCDK(this.panel.giftCode);
		} else {
			MessageDialog.instance.show("网络连接异常，请重试。");
		}

	}
}
