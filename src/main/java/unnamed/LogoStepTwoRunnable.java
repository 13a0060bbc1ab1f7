/*
 * Advances LogoScreen by one state when a logo fade sequence ends, entering nextState + 1.
 */
package unnamed;

class LogoStepTwoRunnable implements Runnable {
	final LogoScreen screen;
	private final int nextState;

	LogoStepTwoRunnable(LogoScreen screen, int nextState) {
		this.screen = screen;
		this.nextState = nextState;
	}

	@Override
	public void run() {
		screen.enterState(nextState + 1);
	}
}
