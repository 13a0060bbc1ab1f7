/*
 * Handles presses on the boss button that BottomBar builds, turning a click into
 * GameController.instance.set(index, 11) for indices 0, 1 and 2.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class BossListener extends ButtonClickListener {
	final BottomBar panel;

	BossListener(BottomBar panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
			// Returning false refuses the press, so scene2d sends this listener no touchUp or
			// click for it, and the flag held by the other button stays set.
			return false;
		}
		JalneTorGame.isTouchBotton = true;
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GameController.instance.set(0, 11);
		GameController.instance.set(1, 11);
		GameController.instance.set(2, 11);
		super.clicked(event, x, y);
	}
}
