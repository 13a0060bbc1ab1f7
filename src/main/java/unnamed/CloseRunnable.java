/*
 * Close-button callback for an AwardPhonePanel; run passes 45 and -1 to GameController.
 */
package unnamed;

class CloseRunnable implements Runnable {
	final AwardPhonePanel panel;
	CloseRunnable(AwardPhonePanel panel){
		this.panel = panel;
	}

	@Override
	public void run() {
		GameController.instance.set(
		45, -1);
	}
}
