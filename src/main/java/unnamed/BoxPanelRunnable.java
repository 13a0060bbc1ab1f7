/*
 * Click action for the back button: at tutorial step 15 or 27 it turns the guide off, then calls
 * GameController.set with codes 0, 14 and 13, each with -1.
 */
package unnamed;

class BoxPanelRunnable implements Runnable {

	final BoxPanel panel;

	BoxPanelRunnable(BoxPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (TutorialGuide.step == 15 || TutorialGuide.step == 27) {
			GameController.instance.guide.active = false;
		}
		GameController.instance.set(0, -1);
		GameController.instance.set(14, -1);
		GameController.instance.set(13, -1);
	}
}
