/*
 * Runs a single-level upgrade of the item shown in an EquipPanel. If the balance from
 * GameData.getJinBi() covers getJinbishengji for the current lv, it charges that cost, raises lv
 * and the panel's level by one, and plays the upgrade animations. It then recomputes stats for the
 * current plane, records statistics and plays a sound. Otherwise it opens the shortfall dialog
 * with the cost. Once lv reaches lvMax - 1, the upgrade buttons and effects are removed from the
 * panel.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

//一键升级
class BuyOneLevelTask implements Runnable {
    final EquipPanel panel;

    BuyOneLevelTask(EquipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // Nothing runs while the backpack panel has a refresh pending, which BuyTenLevelsTask sets
        // after its purchase.
        if (!GameController.instance.backpackPanel.refreshPending) {
            int jinbi;
            // lvMax - 1 is the highest reachable lv, so with lvMax 10 an item already at lv 9 is
            // skipped entirely.
            if (this.panel.itemData.lv < this.panel.itemInfo.lvMax - 1) {
                if (GameData.getJinBi() >= this.panel.itemInfo.getJinbishengji(this.panel.itemData.lv)) {
                    this.panel.upgradeAnimA.setAnimation("action_0", false);
                    this.panel.upgradeAnimB.setAnimation("action_0", false);
                    this.panel.upgradeAnimC.setAnimation("action_2", false);
                    GameData.addJinBi(-this.panel.itemInfo.getJinbishengji(this.panel.itemData.lv));
                    EquipPanel equipPanel = this.panel;
                    equipPanel.itemData.lv += 1;
                    EquipPanel equipPanel2 = this.panel;
                    equipPanel2.level += 1;
                    if (this.panel.itemData.lv >= this.panel.itemInfo.lvMax - 1) {
                        GameController.instance.backpackPanel.rebuildList();
                    }
                    GameData.initShuxing(PlaneSelectPanel.currentPlane);
                    GameData.setChengjiu(7, this.panel.itemData.lv + 1);
                    JalneTorGame.statisticsService.onPurchase(this.panel.itemData.type + 1, 1, this.panel.itemInfo.getJinbishengji(this.panel.itemData.lv));
                    ActivityManager.actionSound.play();
                } else {
                    jinbi = this.panel.itemInfo.getJinbishengji(this.panel.itemData.lv);
                    GameData.openJinbibuzu(jinbi);
                }
                if (this.panel.itemData.lv >= this.panel.itemInfo.lvMax - 1) {
                    this.panel.upgradeButtonRight.remove();
                    this.panel.upgradeButtonLeft.remove();
                    this.panel.effectTop.remove();
                    this.panel.effectBottom.remove();
                }
            }
        }
    }
}
