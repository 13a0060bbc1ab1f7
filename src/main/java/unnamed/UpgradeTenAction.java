/*
 * Handler for the ten-level button. It totals getJinbishengji for up to ten levels below lvMax-1
 * and counts each one into pendingUpgrades. If the getJinBi balance covers the total, it charges
 * it, moves plane.lv up (capped at lvMax-1) and leaves the remaining display steps to the panel's
 * act playback.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/** 飞机升10级按钮的处理 */
class UpgradeTenAction implements Runnable {
	final PlaneUpgradePanel panel;

	UpgradeTenAction(PlaneUpgradePanel planeUpgradePanel) {
		this.panel = planeUpgradePanel;
	}

	@Override
	public void run () {
		if (panel.busy || panel.plane.lv >= panel.plane.lvMax -1) {
			return;
		}
		panel.tenUpgradeCost = 0;
		// For example, lv 45 with lvMax 50: levels 45 to 48 qualify, so the cost is four prices
		// and pendingUpgrades becomes 4.
		for (int i = 0; i < 10; i++) {
			if(panel.plane.lv+i<panel.plane.lvMax -1){
				panel.tenUpgradeCost += panel.plane.getJinbishengji(panel.plane.lv +i);
				panel.pendingUpgrades++;// 升10级中的每一级都要动画
			}
		}
		if (GameData.getJinBi() >= panel.tenUpgradeCost) {
			panel.levelEffect.setAnimation("action_0", false);
			panel.hpEffect.setAnimation("action_0", false);
			panel.attackEffect.setAnimation("action_0", false);
			panel.upgradeEffect.setAnimation("action_1", false);
			
			GameData.addJinBi(-panel.tenUpgradeCost);// 扣除金币
			// plane.lv jumps at once and is clamped below (45 becomes 55, then 49). The displayed
			// level moves one step now and that step is taken out of pendingUpgrades, leaving 3.
			// busy holds both buttons until act plays the rest.
			panel.plane.lv += 10;
			panel.level++;
			panel.busy = true;
			panel.pendingUpgrades --;
			if(panel.plane.lv >= panel.plane.lvMax -1){
				panel.plane.lv = panel.plane.lvMax -1;
			}
			GameData.initShuxing(GameData.feijiID);
			GameData.setChengjiu(4, panel.plane.getPower());
			GameData.setChengjiu(6, panel.plane.lv + 1);
			
			JalneTorGame.statisticsService.onPurchase(0, 1, panel.tenUpgradeCost);
			
			GameController.instance.planeSelect.refreshCurrentPlane();
			ActivityManager.instance.update();
		}else{
			// On failure it clears the steps the loop counted, so act plays nothing.
			panel.pendingUpgrades = 0;
			GameData.openJinbibuzu(panel.tenUpgradeCost);
		}

		// Checks the displayed level, so after a multi-step upgrade the controls stay until act's
		// playback reaches the top and removes them there.
		if(panel.level >= panel.plane.lvMax -1){
			panel.upgradeButton.remove();
			panel.tenUpgradeButton.remove();
			panel.levelRow.remove();
			panel.hpRow.remove();
			panel.attackRow.remove();
		}
	}
}
