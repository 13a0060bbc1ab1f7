/*
 * Close action for SignInDialog's exit button: clears isOpen and calls
 * GameController.instance.set(40, -1).
 */
package unnamed;

class CloseDialogRunnable implements Runnable {
	final SignInDialog panel;

	CloseDialogRunnable(SignInDialog panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.isOpen = false;
		GameController.instance.set(40, -1);
	}
}
