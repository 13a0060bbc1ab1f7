/*
 * Claim action for SignInDialog's confirm button: with a nonzero GameData.vipLv, a click grants
 * every column of the dialog's todayRewards through GameData, refreshes ActivityManager and closes
 * the dialog; with vipLv 0 it only calls showPanel(39).
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class ClaimRewardListener extends ButtonClickListener {
	final SignInDialog panel;

	ClaimRewardListener(SignInDialog panel) {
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
		if (GameData.vipLv != 0) {
			// Each column i is one reward: row 0 picks the kind, row 1 the subtype (read only for
			// kind 0) and row 2 the amount; for example column {0, 1, 5} calls addbombNum(5) and
			// {2, x, 30} calls addZuanShi(30). Unknown kinds or subtypes grant nothing.
			for (int i = 0; i < panel.todayRewards[0].length; i++) {
				switch (panel.todayRewards[0][i]) {
				case 0:
					switch (panel.todayRewards[1][i]) {
					case 0:
						GameData.addhudunNum(panel.todayRewards[2][i]);
						break;
					case 1:
						GameData.addbombNum(panel.todayRewards[2][i]);
						break;
					default:
						break;
					}
					break;
				case 1:
					GameData.addJinBi(panel.todayRewards[2][i]);
					break;
				case 2:
					GameData.addZuanShi(panel.todayRewards[2][i]);
					break;
				case 3:
					GameData.addjuanzhouNum(panel.todayRewards[2][i]);
					break;
				default:
					break;

				}
			}
			ActivityManager.instance.update();
			// Same close step as CloseDialogRunnable.
			panel.isOpen = false;
			GameController.instance.set(40, -1);
		} else {
			GameController.instance.showPanel(39);
		}
	}

}
