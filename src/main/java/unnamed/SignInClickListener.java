/*
 * Claim button handler for the sign-in panel. It uses the shared touch guard, then grants the
 * reward row at GameData.dengluNum, records the date, advances the index and starts the panel's
 * frame countdown.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class SignInClickListener extends ClickListener {

	final SignInPanel signInPanel;

	SignInClickListener(SignInPanel signInPanel) {
		this.signInPanel = signInPanel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		boolean TouchBool = false;
		// Takes the global touch flag only when it is free and the touch wait has elapsed.
		// Otherwise the press is refused.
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
		// A claim is possible only while waitFrames is 0, so repeated clicks do nothing until
		// act() finishes the countdown.
		if (signInPanel.waitFrames == 0) {
			// Row layout: [0] is the kind, [1] is the sub-kind used when the kind is 0, and [2] is
			// the amount. Kind 1 calls addJinBi, 2 calls addZuanShi and 3 calls addjuanzhouNum.
			// Kind 0 with sub-kind 0 calls addhudunNum and with sub-kind 1 calls addbombNum. Any
			// other value grants nothing.
			switch (GameData.dataQiandao.get(GameData.dengluNum)[0]) {
			case 1:
				GameData.addJinBi(GameData.dataQiandao.get(GameData.dengluNum)[2]);
				break;
			case 2:
				GameData.addZuanShi(GameData.dataQiandao.get(GameData.dengluNum)[2]);
				break;
			case 3:
				GameData.addjuanzhouNum(GameData.dataQiandao.get(GameData.dengluNum)[2]);
				break;
			case 0:
				switch (GameData.dataQiandao.get(GameData.dengluNum)[1]) {
				case 0:
					GameData.addhudunNum(GameData.dataQiandao.get(GameData.dengluNum)[2]);
					break;
				case 1:
					GameData.addbombNum(GameData.dataQiandao.get(GameData.dengluNum)[2]);
					break;
				}
				break;
			}
			GameData.riqi = GameController.instance.currentDate();
			// The index stops at the last row. With 7 rows, index 6 is not incremented, so later
			// claims repeat the last reward.
			if (GameData.dengluNum < GameData.dataQiandao.size - 1) {
				GameData.dengluNum++;
			}
			// start the frame countdown handled in act()
			signInPanel.waitFrames = 1;
			// Refreshed after the index and date change, so the refresh sees the new values.
			ActivityManager.manager.refresh();
		}
	}
}
