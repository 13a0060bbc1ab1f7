/*
 * Runs a ten-level upgrade of an EquipPanel's item as a single charge. It sums the per-level costs
 * for up to ten levels below lvMax - 1 into the panel's selectedIndex field. If the balance covers
 * that sum, it charges it, advances lv and sets the backpack panel's refreshPending flag; while
 * that flag is set, the click handlers and tasks shown here do nothing. If the balance is short,
 * it opens the shortfall dialog with the total instead.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

//十连升级
class BuyTenLevelsTask implements Runnable {
    final EquipPanel panel;

    BuyTenLevelsTask(EquipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (!GameController.instance.backpackPanel.refreshPending) {
            // upgradesLeft restarts at zero so that it counts only the levels summed in this run.
            this.panel.upgradesLeft = 0;
            this.panel.upgradeTimer = 0;
            if (this.panel.itemData.lv < this.panel.itemInfo.lvMax - 1) {
                this.panel.selectedIndex = 0;
                // The loop stops after ten levels or at the cap. With lvMax 10 and lv 5, it sums
                // the costs for lv 5 to 8 and upgradesLeft ends at 4.
                for (int i = 0; i < 10 && this.panel.itemData.lv + i < this.panel.itemInfo.lvMax - 1; i++) {
                    EquipPanel equipPanel = this.panel;
                    equipPanel.selectedIndex += this.panel.itemInfo.getJinbishengji(this.panel.itemData.lv + i);
                    EquipPanel equipPanel2 = this.panel;
                    equipPanel2.upgradesLeft += 1;
                }
                // selectedIndex now holds the summed cost, not an index, and the same total is
                // charged, reported to statistics or shown in the shortfall dialog.
                if (GameData.getJinBi() >= this.panel.selectedIndex) {
                    this.panel.upgradeAnimA.setAnimation("action_0", false);
                    this.panel.upgradeAnimB.setAnimation("action_0", false);
                    this.panel.upgradeAnimC.setAnimation("action_2", false);
                    GameData.addJinBi(-this.panel.selectedIndex);
                    EquipPanel equipPanel3 = this.panel;
                    equipPanel3.itemData.lv += 10;
                    equipPanel3 = this.panel;
                    equipPanel3.level += 1;
                    GameController.instance.backpackPanel.refreshPending = true;
                    equipPanel3 = this.panel;
                    equipPanel3.upgradesLeft -= 1;
                    // lv is raised by a flat ten, so it is clamped back to lvMax - 1 when that
                    // overshoots. For example, lv 5 becomes 15 and is then set to 9.
                    if (this.panel.itemData.lv >= this.panel.itemInfo.lvMax - 1) {
                        this.panel.itemData.lv = this.panel.itemInfo.lvMax - 1;
                    }
                    GameData.initShuxing(PlaneSelectPanel.currentPlane);
                    GameData.setChengjiu(7, this.panel.itemData.lv + 1);
                    JalneTorGame.statisticsService.onPurchase(this.panel.itemData.type + 1, 1, this.panel.selectedIndex);
                    ActivityManager.actionSound.play();
                } else {
                    this.panel.upgradesLeft = 0;
                    GameData.openJinbibuzu(this.panel.selectedIndex);
                }
                if (this.panel.level >= this.panel.itemInfo.lvMax - 1) {
                    this.panel.upgradeButtonRight.remove();
                    this.panel.upgradeButtonLeft.remove();
                    this.panel.effectTop.remove();
                    this.panel.effectBottom.remove();
                }
            }
        }
    }
}
