/*
 * Click handler for an achievement row's claim button. It marks the entry claimed and adds
 * jiangliNum to the GameData total chosen by jiangliType and jiangliID, the same mapping that draw
 * uses for the icon. It then plays a sound and asks the achievement panel and the top bar to
 * refresh.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class RewardClaimTask implements Runnable {
	final AchievementRow outer;

	RewardClaimTask(final AchievementRow row){
		outer = row;
	}

	@Override
	public void run() {
		// Set first, so the row's next draw shows the done icon whatever the reward type.
		outer.data.lingqu = true;
		switch (outer.data.jiangliType) {
		case -1:
			GameData.addJinBi(outer.data.jiangliNum);
			break;
		case -2:
			GameData.addZuanShi(outer.data.jiangliNum);
			break;
		case 0:
			if (outer.data.jiangliID == 0) {
				GameData.addbombNum(outer.data.jiangliNum);
			} else {
				GameData.addhudunNum(outer.data.jiangliNum);
			}
			break;
		}
		ActivityManager.ActionSound.play();
		GameController.instance.achievementPanel.rebuildList();
		GameController.instance.topBar.refreshRewardFlag();
	}
}
