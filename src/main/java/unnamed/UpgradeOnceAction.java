/*
 * Handler for the single-upgrade button. Unless the panel is busy or the plane is at lvMax-1, it
 * charges getJinbishengji(lv) from the getJinBi balance and raises plane.lv and the panel's level
 * together. It then refreshes stats, achievements and the plane list; a short balance opens
 * openJinbibuzu instead.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/** 单次飞机升级按钮的处理 */
class UpgradeOnceAction implements Runnable {
	final PlaneUpgradePanel panel;

	UpgradeOnceAction(PlaneUpgradePanel planeUpgradePanel) {
		this.panel = planeUpgradePanel;
	}

	@Override
	public void run () {
		// lvMax-1 is the top zero-based level; for example, with lvMax 50 upgrades stop at lv 49.
		if (panel.busy || panel.plane.lv >= panel.plane.lvMax -1) {
			return;
		}
		if (GameData.getJinBi() >= panel.plane.getJinbishengji(panel.plane.lv)) {
			panel.levelEffect.setAnimation("action_0", false);
			panel.hpEffect.setAnimation("action_0", false);
			panel.attackEffect.setAnimation("action_0", false);
			panel.upgradeEffect.setAnimation("action_1", false);

			GameData.addJinBi(-panel.plane.getJinbishengji(panel.plane.lv));// 扣除金币
			panel.plane.lv++;
			// level moves together with lv, so no act playback is queued for one upgrade; the
			// effects started above are its only animation.
			panel.level++;
			GameData.initShuxing(GameData.feijiID);
			GameData.setChengjiu(4, panel.plane.getPower());
			GameData.setChengjiu(6, panel.plane.lv + 1);
			
			JalneTorGame.statisticsService.onPurchase(0, 1, panel.plane.getJinbishengji(panel.plane.lv));
			
			GameController.instance.planeSelect.refreshCurrentPlane();
			ActivityManager.instance.update();
		}else{
			GameData.openJinbibuzu(panel.plane.getJinbishengji(panel.plane.lv));
		}

		// Hides the controls as soon as the top level is reached, without waiting for refresh.
		if(panel.plane.lv >= panel.plane.lvMax -1){
			panel.upgradeButton.remove();
			panel.tenUpgradeButton.remove();
			panel.levelRow.remove();
			panel.hpRow.remove();
			panel.attackRow.remove();
		}
	}
}
