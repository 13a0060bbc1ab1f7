/*
 * Runs as the backpack close button's click action: advances the tutorial from step 11, clears
 * sell mode, pending refresh and every entry's selection, resets isNew on entries whose type
 * equals GameData.zhuangbeiType, then refreshes the top bar and calls GameController.set(17, -1).
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class BackpackCloseAction implements Runnable {
	final BackpackPanel panel;

	BackpackCloseAction(BackpackPanel backpackPanel) {
		this.panel = backpackPanel;
	}

	@Override
	public void run() {
		int i;

		if (TutorialGuide.step == 11) {
			TutorialGuide.getInstance().nextStep();
		}
		this.panel.refreshPending = false;
		this.panel.sellMode = false;
		for (i = 0; i < GameData.dataBeibao.size; i++) {
			GameData.dataBeibao.get(i).xuanzhong = false;
			if (GameData.dataBeibao.get(i).type == GameData.zhuangbeiType) {
				GameData.dataBeibao.get(i).isNew = 0;
			}
		}
		GameController.instance.topBar.refreshRewardFlag();
		GameController.instance.set(17, -1);
	}
}
