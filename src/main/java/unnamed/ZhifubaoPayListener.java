/*
 * Zhifubao pay button listener with the shared touch gate, but the payment runs in touchUp and
 * only if the release point is still over the button. For payType 0 to 7 it sends
 * PayPanel.payParam through the platform listener, then removes the panel when GAME_state is 2 or
 * otherwise calls the controller's set(57, -1). Any other payType does nothing.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class ZhifubaoPayListener extends ButtonClickListener {
   final PayChannelPanel panel;

   ZhifubaoPayListener(PayChannelPanel panel) {
      this.panel = panel;
   }

   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
         JalneTorGame.isTouchBotton = true;
         return super.touchDown(event, x, y, pointer, button);
      } else {
         return false;
      }
   }

   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // Cleared before the hit test, so a release outside the button still frees the gate.
      JalneTorGame.isTouchBotton = false;
      super.touchUp(event, x, y, pointer, button);
      if (this.isOver(event.getListenerActor(), x, y)) {
         switch(PayPanel.payType) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
            JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
            if (JalneTorGame.GAME_state == 2) {
               this.panel.remove();
            } else {
               GameController.instance.set(57, -1);
            }
         default:
         }
      }

   }
}
