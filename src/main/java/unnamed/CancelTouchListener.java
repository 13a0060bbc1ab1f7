/*
 * Lose-menu button listener that takes a press only when no other button holds the game-wide touch
 * flag and the touch wait timer is 0 or less; a click calls goToUpgrade(0).
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class CancelTouchListener extends ButtonClickListener {
   final LoseMenu menu;

   CancelTouchListener(LoseMenu menu) {
      this.menu = menu;
   }

   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      boolean result = false;
      // Setting the shared flag blocks other buttons that use the same check until touchUp clears
      // it; a refused press returns false and is left unhandled.
      if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
         JalneTorGame.isTouchBotton = true;
         result = super.touchDown(event, x, y, pointer, button);
      }

      return result;
   }

   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // Releases the game-wide flag so the next button press can be accepted.
      JalneTorGame.isTouchBotton = false;
      super.touchUp(event, x, y, pointer, button);
   }

   public void clicked(InputEvent event, float x, float y) {
      this.menu.goToUpgrade(0);
   }
}
