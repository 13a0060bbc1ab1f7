/*
 * Listener for the plane box button that uses the shared isTouchBotton lock on press and release.
 * A click logs a line, switches superGift to mode 1 and shows panel 54. SuperBoxBuyListener opens
 * the same panel with mode 0.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class PlaneBoxClickListener extends ButtonClickListener {
   final PlaneSelectPanel gameState;

   PlaneBoxClickListener(PlaneSelectPanel gameState) {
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
      System.out.println("sp_planeBox  clicked==");
      // setMode runs before showPanel, so the mode is already in place when panel 54 is shown.
      GameController.instance.superGift.setMode(1);
      GameController.instance.showPanel(54);
   }
}
