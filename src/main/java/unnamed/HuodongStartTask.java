/*
 * Runnable used as the huodong button's click action. It walks the same priority chain as the
 * entry listeners: buy the current plane, or prompt for the first unequipped slot with
 * pendingAction 1. Only when neither applies does it check isNetwork. With the network it calls
 * setTypeData(0), reports channel and apkVer to statisticsService and clears isNew, which hides
 * the panel's badge. Without it, a fixed message dialog appears.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.JalneTorGame;

class HuodongStartTask implements Runnable {
   final ActivityPanel2 panel;

   HuodongStartTask(ActivityPanel2 panel) {
      this.panel = panel;
   }

   public void run() {
      if(!GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).yongyou) {
         GameController.instance.planeSelect.buyCurrentPlane();
      } else if(JalneTorGame.yijianzhuangbei0 > 0 && !GameData.getZhuangbei(0)) {
         GameData.yijianID = 0;
         EquipConfirmDialog.pendingAction = 1;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.yijianzhuangbei1 > 0 && !GameData.getZhuangbei(1)) {
         GameData.yijianID = 1;
         EquipConfirmDialog.pendingAction = 1;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.yijianzhuangbei2 > 0 && !GameData.getZhuangbei(2)) {
         GameData.yijianID = 2;
         EquipConfirmDialog.pendingAction = 1;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.yijianzhuangbei3 > 0 && !GameData.getZhuangbei(3)) {
         GameData.yijianID = 3;
         EquipConfirmDialog.pendingAction = 1;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.isNetwork) {
         ServiceToGameData.setTypeData(0);
         JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
         JalneTorGame.isNew = false;
      } else {
         MessageDialog.instance.show("\u5f53\u524d\u7f51\u7edc\u5f02\u5e38");
      }

   }
}
