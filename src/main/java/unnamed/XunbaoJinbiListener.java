/*
 * Click handler for the first search button. It lets a press start only when no other button press
 * is in progress and the global touch wait has run out, then buys row 0 and may advance the
 * tutorial.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class XunbaoJinbiListener extends ButtonClickListener {
	final XunbaoPanel panel;

	XunbaoJinbiListener(
			XunbaoPanel xunbaopanel) {
		panel = xunbaopanel;
	}

	@Override
	public boolean touchDown(InputEvent inputevent, float x, float y, int pointer,
			int button) {
		// isTouchBotton is shared by every such listener, so one held button blocks presses on the
		// others until its touchUp clears the flag.
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			return super.touchDown(inputevent, x, y, pointer, button);
		} else {
			return false;
		}
	}

	@Override
	public void touchUp(InputEvent inputevent, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(inputevent, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent inputevent, float x, float y) {
		RewardPanel.phase = 0;
		panel.purchase(0);
		
		// This check runs after purchase, which therefore still sees step 23 when it picks the
		// rewards.
		if(TutorialGuide.step == 23){
			TutorialGuide.getInstance().nextStep();
		}
	}
}
