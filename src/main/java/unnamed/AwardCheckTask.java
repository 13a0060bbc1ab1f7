/*
 * A Runnable bound to a GameController. It advances the tutorial at steps 5, 15 or 27, opens panel
 * 10 once if refreshPending is set, and refreshes the box buttons and the controller. It then uses
 * up GameController.awardPending by tapping the box at the count returned by showBoxButtons.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.AwardVO;
import com.jalnetor.main.JalneTorGame;

class AwardCheckTask implements Runnable {
	final GameController outer;

	AwardCheckTask(final GameController controller){
		outer = controller;
	}

	@Override
	public void run() {
		// Step 5 is shown explicitly before advancing; steps 15 and 27 only advance.
		if (TutorialGuide.step == 5 || TutorialGuide.step == 15 || TutorialGuide.step == 27) {
			if (TutorialGuide.step == 5) {
				TutorialGuide.getInstance().showStep(TutorialGuide.step);
			}
			TutorialGuide.getInstance().nextStep();
		}

		// Clearing the flag after showing makes panel 10 open once per request.
		if (outer.refreshPending) {
			outer.showPanel(10);
			outer.refreshPending = false;
		}
		outer.planeSelect.updateBoxButtons();
		outer.refresh();

		// Online, a pending award also makes two statistics calls; offline, zhongjiangID 1 fills
		// the award list locally and opens panel 45.
		if (JalneTorGame.isNetwork) {
			int count = outer.planeSelect.showBoxButtons();
			if (GameController.awardPending) {
				outer.planeSelect.onBoxTapped(count);

				JalneTorGame.statisticsService.onCheckMyJiang();
				GameController.awardPending = false;
				JalneTorGame.statisticsService.onGetESQMessage();
			}
		} else {
			int count = outer.planeSelect.showBoxButtons();
			if (GameController.awardPending) {
				outer.planeSelect.onBoxTapped(count);
				GameController.awardPending = false;
			}

			// offline: fill the award list with a local placeholder entry
			if (GameData.zhongjiangID == 1) {
				GameData.dataAwader.clear();
				// The loop runs once, so the list holds a single entry with index 0.
				for (int i = 0; i < 1; i++) {
					AwardVO awardVO = new AwardVO();
					awardVO.setAward("获奖信息第" + i + "条");
					awardVO.setUserId(GameData.id);
					GameData.dataAwader.add(awardVO);
				}
				outer.showPanel(45);
			}
		}
	}
}
