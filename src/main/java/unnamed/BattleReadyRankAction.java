/*
 * Rank button: makes the same three set calls as the back button, but with 32. When online, it
 * requests the player's rank if myRankLoading is set, and otherwise refreshes the rank panel's
 * list.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class BattleReadyRankAction implements Runnable {

	final BattleReadyPanel _battleReadyPanel;

	BattleReadyRankAction(BattleReadyPanel battleReadyPanel) {
		_battleReadyPanel = battleReadyPanel;
	}

	@Override
	public void run() {
		// 点击排行榜按钮
		GameController.instance.set(0, 32);
		GameController.instance.set(27, 32);
		GameController.instance.set(28, 32);

		if (JalneTorGame.isNetwork){
			if (GameController.myRankLoading) {
				JalneTorGame.statisticsService.onMyRank(GameData.sv_huodong_go.getId());
			}else {
				GameController.instance.rankPanel.refreshList();
			}
		}
	}
}
