package unnamed;

/**
 * Button task of TipPanel: choice 0 revives, 1 gives up.
 */
class TipChoiceTask implements Runnable {
	final TipPanel panel;
	final int choice;

	TipChoiceTask(TipPanel panel, int choice) {
		this.panel = panel;
		this.choice = choice;
	}

	@Override
	public void run() {
		panel.choose(choice);
	}
}
