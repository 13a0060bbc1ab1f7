/*
 * Close action for HelpPanel; when run, it calls GameController.instance.set(19, -1).
 */
package unnamed;

class HelpPanelCloseAction implements Runnable {
	final HelpPanel panel;

	HelpPanelCloseAction(HelpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		GameController.instance.set(19, -1);
	}
}
