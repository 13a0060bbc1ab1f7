/*
 * Uses the same touch gate as InfoPanelClickListener, on the shared JalneTorGame.isTouchBotton
 * flag and touchTime_wait, but a click here just calls GameController.instance.set(44, 0); these
 * methods do not use the stored NoticePanel.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class ThrottledClickListener extends ButtonClickListener {
   final NoticePanel owner;

   ThrottledClickListener(NoticePanel panel) {
      this.owner = panel;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      boolean accepted = false;
      if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
         JalneTorGame.isTouchBotton = true;
         accepted = super.touchDown(event, x, y, pointer, button);
      }

      return accepted;
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // Clearing the flag on release reopens the gate for every listener that shares it; scene2d
      // delivers this only for touches whose touchDown returned true.
      JalneTorGame.isTouchBotton = false;
      super.touchUp(event, x, y, pointer, button);
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      GameController.instance.set(44, 0);
   }
}
