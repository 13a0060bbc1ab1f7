/*
 * Handles the panel's external payment button, the one `build` shows only when WeChat or Alipay is
 * enabled. Presses use the same single-button guard as the buy button, without animation. A click
 * stores a pay parameter: 19 in gift mode, with `payType` 5, or 30 otherwise. It then opens Alipay
 * if enabled, else WeChat, else panel 57.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class GiftPayListener extends ButtonClickListener {

    final SuperGiftPanel panel;

    GiftPayListener(SuperGiftPanel gift) {
        panel = gift;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean touch=false;
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait<=0) {
            JalneTorGame.isTouchBotton = true;
            touch=super.touchDown(event, x, y, pointer, button);
        }
        return touch;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (panel.mode == SuperGiftPanel.MODE_GIFT) {
            // Only gift mode sets `payType`; the unlock branch changes `payParam` alone.
            PayPanel.payType = 5;
            PayPanel.payParam = 19;
            // Alipay is checked before WeChat, so when both are enabled only Alipay is used.
            if (JalneTorGame.openZhifubao > 0) {
                JalneTorGame.jalneTor.slistener.sendZhiFuBao(
                        PayPanel.payParam);
            } else if (JalneTorGame.openWeixin > 0) {
                JalneTorGame.jalneTor.slistener.sendWeiXin(
                        PayPanel.payParam);
            } else {
                GameController.instance.showPanel(57);
            }
        } else {
            PayPanel.payParam = 30;
            if (JalneTorGame.openZhifubao > 0) {
                JalneTorGame.jalneTor.slistener.sendZhiFuBao(
                        PayPanel.payParam);
            } else if (JalneTorGame.openWeixin > 0) {
                JalneTorGame.jalneTor.slistener.sendWeiXin(
                        PayPanel.payParam);
            } else {
                GameController.instance.showPanel(57);
            }
        }
    }
}
