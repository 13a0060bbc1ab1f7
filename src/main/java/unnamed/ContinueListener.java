package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Tap on the continue prompt of LogoScreen: the intro or the start animation follows.
 */
class ContinueListener extends ButtonClickListener {
	final LogoScreen screen;
	
	ContinueListener(LogoScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.startGame();
	}
}
