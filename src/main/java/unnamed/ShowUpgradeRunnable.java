/*
 * Pauses play and shows tipPanel on the MainStage; MainStage.showDelayed runs it after a 2 s
 * delay.
 */
package unnamed;

class ShowUpgradeRunnable implements Runnable {
	final MainStage owner;

	ShowUpgradeRunnable(MainStage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GameScreen.paused = true;
		owner.tipPanel.show();
		owner.addActor(owner.tipPanel);
	}
}
