/*
 * Listener whose click shows panel 60. A press is accepted only when the shared isTouchBotton flag
 * is clear and touchTime_wait is zero or less; the press sets that flag and release clears it.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class ShopOpenListener extends ButtonClickListener {
   final PlaneSelectPanel gameState;

   ShopOpenListener(PlaneSelectPanel gameState) {
      this.gameState = gameState;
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
      GameController.instance.showPanel(60);
   }
}
