/*
 * Click listener for an equip slot button in the plane panel, fixed to one equipType. Presses go
 * through the shared isTouchBotton lock. A click stores equipType in zhuangbeiType, shows panel 17
 * and rebuilds the backpack list.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class EquipItemClickListener extends ButtonClickListener {
   final PlaneSelectPanel gameState;
   private final int  equipType;

   EquipItemClickListener(PlaneSelectPanel gameState, int equipType) {
      this.gameState = gameState;
      this.equipType = equipType;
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
      // slideDirection 0 means no page slide is running; clicks made during a slide are dropped.
      if(this.gameState.slideDirection == 0) {
         GameData.zhuangbeiType = this.equipType;
         GameController.instance.showPanel(17);
         GameController.instance.backpackPanel.rebuildList();
         // Only slot type 1 advances the tutorial, and only at step 9.
         if(this.equipType == 1 && TutorialGuide.step == 9) {
            TutorialGuide.getInstance().nextStep();
         }
      }

   }
}
