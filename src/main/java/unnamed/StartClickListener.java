package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Tap on the start animation of LogoScreen. The first tap after the animation has come in loads
 * the main menu; later taps are ignored.
 */
class StartClickListener extends ButtonClickListener {
	final LogoScreen screen;
	
	StartClickListener(LogoScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.loaded && !screen.skipped) {
			screen.skipped = true;
			screen.reportLoadTime();
		}
	}
}
