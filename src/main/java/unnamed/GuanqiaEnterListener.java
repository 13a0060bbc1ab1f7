/*
 * Click listener for the panel's guanqia button. Presses use the shared isTouchBotton lock:
 * touchDown proceeds only when the lock is clear and touchTime_wait is zero or less, and touchUp
 * always releases it. clicked advances the tutorial at step 2, then picks exactly one action: buy,
 * equip prompt, or three set calls with 13.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class GuanqiaEnterListener extends ButtonClickListener {
   final ActivityPanel2 panel;

   GuanqiaEnterListener(ActivityPanel2 panel) {
      this.panel = panel;
   }

   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      boolean handled = false;
      if(!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
         JalneTorGame.isTouchBotton = true;
         handled = super.touchDown(event, x, y, pointer, button);
      }

      return handled;
   }

   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      JalneTorGame.isTouchBotton = false;
      super.touchUp(event, x, y, pointer, button);
   }

   public void clicked(InputEvent event, float x, float y) {
      // The step != 3 checks below read the step value after nextStep has run here.
      if(TutorialGuide.step == 2) {
         TutorialGuide.getInstance().nextStep();
      }

      // First match wins: buy prompt, then the first unequipped slot 0 to 3 with a positive count,
      // tagged with pendingAction 4. While step equals 3 the equip prompts are skipped and the
      // three set calls run.
      if(!GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).yongyou) {
         GameController.instance.planeSelect.buyCurrentPlane();
      } else if(JalneTorGame.yijianzhuangbei0 > 0 && !GameData.getZhuangbei(0) && TutorialGuide.step != 3) {
         GameData.yijianID = 0;
         EquipConfirmDialog.pendingAction = 4;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.yijianzhuangbei1 > 0 && !GameData.getZhuangbei(1) && TutorialGuide.step != 3) {
         GameData.yijianID = 1;
         EquipConfirmDialog.pendingAction = 4;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.yijianzhuangbei2 > 0 && !GameData.getZhuangbei(2) && TutorialGuide.step != 3) {
         GameData.yijianID = 2;
         EquipConfirmDialog.pendingAction = 4;
         GameController.instance.showPanel(55);
      } else if(JalneTorGame.yijianzhuangbei3 > 0 && !GameData.getZhuangbei(3) && TutorialGuide.step != 3) {
         GameData.yijianID = 3;
         EquipConfirmDialog.pendingAction = 4;
         GameController.instance.showPanel(55);
      } else {
         // Reached when the plane is owned and no slot needs equipping, or at step 3 with any
         // owned plane.
         GameController.instance.set(0, 13);
         GameController.instance.set(4, 13);
         GameController.instance.set(3, 13);
      }

   }
}
