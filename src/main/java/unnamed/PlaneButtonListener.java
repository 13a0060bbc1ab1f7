/*
 * Click handling for the plane button, with the same global touch flag and delay guard as the
 * other offer buttons.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class PlaneButtonListener extends ButtonClickListener {

	final BoxPanel panel;

	PlaneButtonListener(BoxPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		boolean TouchBool = false;
		// The press is taken only if no other button holds the flag and the wait is over.
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			TouchBool = super.touchDown(event, x, y, pointer, button);
		}
		return TouchBool;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Opens panel 54 in mode 1 with no ownership check here. Whether the button is present
		// depends on build() and refreshButtons().
		GameController.instance.superGift.setMode(1);
		GameController.instance.showPanel(54);
	}
}
