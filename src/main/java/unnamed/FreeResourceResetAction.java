package unnamed;

/**
 * Runs at the end of the slide-out. It clears isShowing, then calls set(53, -1), the page id
 * that draw() checks.
 */
class FreeResourceResetAction implements Runnable {

	final FreeResourceCloseAction parent;

	FreeResourceResetAction(FreeResourceCloseAction parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		FreeResourcePanel.isShowing = false;
		GameController.instance.set(53, -1);
	}
}
