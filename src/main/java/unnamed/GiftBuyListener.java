/*
 * Handles presses on the gift panel's animated buy button. A press is accepted only when no other
 * button is marked as held and the global wait timer has run out. Press and release switch the
 * button between two animations, picking the pair from `isDrawRMB`. A click sends request 19 in
 * gift mode. In unlock mode it either pays in gems or sends request 30.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class GiftBuyListener extends ButtonClickListener {

    final SuperGiftPanel panel;

    GiftBuyListener(SuperGiftPanel gift) {
        panel = gift;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean touch=false;
        // This check and the flag set below let only one button be pressed at a time. A rejected
        // press returns false and changes nothing.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait<=0) {
            JalneTorGame.isTouchBotton = true;
            if (JalneTorGame.isDrawRMB) {
                panel.buyButton.setAnimation("action_1", true);
            }else {
                panel.buyButton.setAnimation("action_3", true);
            }
            touch=super.touchDown(event, x, y, pointer, button);
        }
        return touch;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The shared flag is cleared on every release, even one whose press was rejected. The
        // animation is reset to the one `build` first sets.
        JalneTorGame.isTouchBotton = false;
        if (JalneTorGame.isDrawRMB) {
            panel.buyButton.setAnimation("action_0", true);
        }else {
            panel.buyButton.setAnimation("action_2", true);
        }
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (panel.mode == SuperGiftPanel.MODE_GIFT) {
            JalneTorGame.jalneTor.slistener.send(19);
        } else {
            if (JalneTorGame.goumaiType > 0) {
                // Example: with 500 gems and `gemCost` 450, 450 is deducted, leaving 50, and the
                // purchase goes through. With 400 gems, a not-enough-gems dialog opens for 450
                // instead.
                if (GameData.getZuanShi() >= panel.gemCost) {
                    GameData.addZuanShi(-panel.gemCost);
                    if (JalneTorGame.GAME_state == 2) {
                        panel.unlockAllPlanes();
                    } else {
                        panel.completePurchase();
                    }
                    MessageDialog.instance.show("恭喜您!购买成功!");
                } else {
                    if (JalneTorGame.GAME_state == 2) {
                        GameData.openZuanshibuzu_InGame(panel.gemCost, null, null);
                    } else {
                        GameData.openZuanshibuzu(panel.gemCost);
                    }
                }
            } else {
                // `sendMenuType` is set to 1 in state 2 and to 0 otherwise before request 30 is
                // sent.
                if (JalneTorGame.GAME_state == 2) {
                    SendFinish.sendMenuType = 1;
                } else {
                    SendFinish.sendMenuType = 0;
                }
                JalneTorGame.jalneTor.slistener.send(30);
            }
        }
    }
}
