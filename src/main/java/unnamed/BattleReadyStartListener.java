/*
 * Battle button listener: it accepts a press only when no other button is held and the touch wait
 * has run out, and on click it fills the battle state before loading starts.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class BattleReadyStartListener extends ButtonClickListener {

	final BattleReadyPanel _battleReadyPanel;

	BattleReadyStartListener(BattleReadyPanel battleReadyPanel) {
		_battleReadyPanel = battleReadyPanel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		boolean ret = false;
		// A rejected touchDown returns false, so this listener gets no touchUp or click for that
		// touch.
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			ret = super.touchDown(event, x, y, pointer, button);
		}
		return ret;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		_battleReadyPanel.buildBattleInfo();
		GameLoader.instance.startLoad(2, 0);
	}
}
