/*
 * Handles presses on BottomBar's chuangguan button with the same JalneTorGame touch gate as the
 * boss button; a click sets GameData.isChuangguan and then calls
 * GameController.instance.set(index, 13) for indices 2, 1 and 0, in that order.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class ChuangguanListener extends ButtonClickListener {
	final BottomBar panel;

	ChuangguanListener(BottomBar panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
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
		// The flag is set before the controller calls, so it is already true when they run.
		GameData.isChuangguan = true;
		GameController.instance.set(2, 13);
		GameController.instance.set(1, 13);
		GameController.instance.set(0, 13);
	}
}
