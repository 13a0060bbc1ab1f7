/*
 * Starts a payment from the try-on dialog's share button. There is no clicked override: it acts in
 * touchUp, and only when the release lands over the button. The press gate uses the shared
 * isTouchBotton flag and touchTime_wait.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class ShareButtonListener extends ButtonClickListener {
    final TryOnDialog dialog;

    ShareButtonListener(TryOnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean handled = false;
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            handled = super.touchDown(event, x, y, pointer, button);
        }
        return handled;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
        // A release outside the button still clears the flag above, but it triggers nothing.
        if (this.isOver(event.getListenerActor(), x, y)) {
            // PayPanel.payType, PayPanel.payParam and SendFinish.sendMenuType are set before any
            // channel call, and payParam is then passed on.
            PayPanel.payType = 6;
            PayPanel.payParam = 3;
            SendFinish.sendMenuType = 1;
            // Zhifubao is tried first, then WeiXin; showPanel(57) is used only when neither is
            // open.
            if (JalneTorGame.openZhifubao > 0) {
                JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
            } else if (JalneTorGame.openWeixin > 0) {
                JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
            } else {
                GameController.instance.showPanel(57);
            }
            JalneTorGame.statisticsService.onEvent(34, null);
        }

    }
}
