/*
 * Pay button handler: a press is accepted only when no other shop button holds the shared
 * isTouchBotton flag and touchTime_wait is not positive, the flag is held until touchUp, and a
 * click requests payment 31.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

/**
 * Pay button on the equipment gift panel. It shares the JalneTorGame.isTouchBotton gate with the
 * other shop buttons.
 */
class PayButtonListener extends ButtonClickListener {
    final EquipmentGiftPanel owner;

    PayButtonListener(EquipmentGiftPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        JalneTorGame.isTouchBotton = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // payParam is static on PayPanel and is set before either sender runs; sendZhiFuBao wins
        // when both openZhifubao and openWeixin are positive, and panel 57 is shown when neither
        // is.
        PayPanel.payParam = 31;
        if (JalneTorGame.openZhifubao > 0) {
            JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
        } else if (JalneTorGame.openWeixin > 0) {
            JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
        } else {
            GameController.instance.showPanel(57);
        }
    }
}
