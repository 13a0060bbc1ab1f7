/*
 * Handles clicks on the HUD menu button. Outside tutorial steps 14 and 17, and while the plane is
 * alive, it calls MainStage.showBattle.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HudClickListener extends ClickListener {
   final GameHud hud;

   HudClickListener(GameHud hud) {
      this.hud = hud;
   }

   @Override
   public void clicked(InputEvent event, float inputX, float inputY) {
      if (Tutorial.finished || !Tutorial.getInstance().isStep(14) && !Tutorial.getInstance().isStep(17)) {
         if (!PlayerLayer.getPlane().getBattleState().isDead()) {
            MainStage.instance.showBattle();
         }

      }
   }
}
