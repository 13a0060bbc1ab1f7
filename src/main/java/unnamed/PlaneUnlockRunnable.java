/*
 * Close action of PlaneUnlockDialog, run by its CloseButton. Inside GAME_state 2 it restores the
 * selection to GameData.feijiID and removes the dialog, then may show a second ad and reset the
 * dialog's mode. It also sets the rank panel's retry flag at phase -1. Elsewhere it calls set(51,
 * -1), may then open panel 54 with superGift in mode 1, or calls GameData.openZuanshibuzu with the
 * plane's zuanshijiage.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class PlaneUnlockRunnable implements Runnable {
   final PlaneUnlockDialog dialog;

   PlaneUnlockRunnable(PlaneUnlockDialog unlockDialog) {
      this.dialog = unlockDialog;
   }

   @Override
   public void run() {
      if (JalneTorGame.GAME_state == 2) {
         // Reverts the selection to feijiID, so closing the dialog leaves the plane in use
         // selected.
         PlaneSelectPanel.currentPlane = GameData.feijiID;
         this.dialog.remove();
         if (JalneTorGame.mishuOpen == 0) {
            if (JalneTorGame.goumaifeiji == 0) {
               // The ad is shown only in mode 0, when not every plane is owned and planeBox is 1;
               // mode then returns to 0 for the next opening.
               if (this.dialog.mode == 0 && !GameData.getHasAllPlane() && JalneTorGame.planeBox == 1) {
                  MainStage.instance.showAdSecond(null, null);
               }

               this.dialog.mode = 0;
            }

            // At phase -1 the lose menu's retry then starts with the plane just chosen.
            if (MainStage.instance.phase == -1) {
               MainStage.instance.rankPanel.retryFlag = true;
            } else {
               int currentPhase = MainStage.instance.phase;
            }
         }
      } else if (JalneTorGame.mishuOpen == 1 || JalneTorGame.planeBox == 0) {
         GameController.instance.set(51, -1);
      } else if (JalneTorGame.closeZiyuan == 0) {
         if (JalneTorGame.goumaifeiji == 0) {
            GameController.instance.set(51, -1);
            GameController.instance.superGift.setMode(1);
            GameController.instance.showPanel(54);
         }
      } else if (JalneTorGame.goumaifeiji == 0) {
         GameController.instance.set(51, -1);
         GameController.instance.superGift.setMode(1);
         GameController.instance.showPanel(54);
      } else {
         GameData.openZuanshibuzu(GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zuanshijiage);
      }

   }
}
