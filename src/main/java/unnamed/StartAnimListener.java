package unnamed;

/**
 * Watches the start animation of LogoScreen: once "start_1" has played (the looping
 * "circulation_1" that follows never completes), a tap starts the game.
 */
class StartAnimListener implements AnimListener {
	final LogoScreen screen;
	
	StartAnimListener(LogoScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onStart(int trackIndex) {
	}
	
	@Override
	public void onComplete(int trackIndex) {
		screen.loaded = true;
	}
	
	@Override
	public void onEnd(int trackIndex, int loopCount) {
	}
	
	@Override
	public void onEvent(int trackIndex, ActionEvent event) {
	}
}
