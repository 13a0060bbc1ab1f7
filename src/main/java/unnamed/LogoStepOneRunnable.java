/*
 * Advances LogoScreen by one state when a logo fade sequence ends, entering nextState + 1.
 */
package unnamed;

class LogoStepOneRunnable implements Runnable {
	final LogoScreen screen;
	private final int nextState;

	LogoStepOneRunnable(LogoScreen screen, int nextState) {
		this.screen = screen;
		this.nextState = nextState;
	}

	@Override
	public void run() {
		screen.enterState(nextState + 1);
	}
}
