/*
 * Runnable used as the tiaozhan button's click action, gated by level progress. When getGuanqia
 * reaches the level in index 1 of dataKaiqi entry 0, it runs the buy-or-equip chain with
 * pendingAction 2, or the three set calls with 29. It then clears the panel's locked flag. Below
 * that level it shows a message built around the required level number.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class TiaozhanStartTask implements Runnable {
   final ActivityPanel2 panel;

   TiaozhanStartTask(ActivityPanel2 panel) {
      this.panel = panel;
   }

   public void run() {
      // For example, with a required value of 10, a getGuanqia result of 9 shows the message and
      // 10 or more passes.
      if(GameData.getGuanqia() >= GameData.dataKaiqi.get(0)[1]) {
         if(!GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).yongyou) {
            GameController.instance.planeSelect.buyCurrentPlane();
         } else if(JalneTorGame.yijianzhuangbei0 > 0 && !GameData.getZhuangbei(0) && TutorialGuide.step != 17) {
            GameData.yijianID = 0;
            EquipConfirmDialog.pendingAction = 2;
            GameController.instance.showPanel(55);
         } else if(JalneTorGame.yijianzhuangbei1 > 0 && !GameData.getZhuangbei(1) && TutorialGuide.step != 17) {
            GameData.yijianID = 1;
            EquipConfirmDialog.pendingAction = 2;
            GameController.instance.showPanel(55);
         } else if(JalneTorGame.yijianzhuangbei2 > 0 && !GameData.getZhuangbei(2) && TutorialGuide.step != 17) {
            GameData.yijianID = 2;
            EquipConfirmDialog.pendingAction = 2;
            GameController.instance.showPanel(55);
         } else if(JalneTorGame.yijianzhuangbei3 > 0 && !GameData.getZhuangbei(3) && TutorialGuide.step != 17) {
            GameData.yijianID = 3;
            EquipConfirmDialog.pendingAction = 2;
            GameController.instance.showPanel(55);
         } else {
            GameController.instance.set(0, 29);
            GameController.instance.set(4, 29);
            GameController.instance.set(3, 29);
         }

         // locked is cleared on every passing branch, including after a purchase or an equip
         // prompt.
         this.panel.locked = false;
      } else {
         MessageDialog.instance.show("\u901a\u5173\u666e\u901a\u6a21\u5f0f\u7b2c" + GameData.dataKaiqi.get(0)[1] + "\u5173\u540e\u5f00\u542f");
      }

   }
}
