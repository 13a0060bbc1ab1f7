/*
 * Click listener that forwards each click to the owning IntroScene's advancePhase, ignoring where
 * the click landed.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuClickListener extends ClickListener {

	final IntroScene owner;
	
	MenuClickListener(IntroScene owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.advancePhase();
	}
}
