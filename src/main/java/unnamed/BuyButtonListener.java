/*
 * Drives the buy button of EquipmentGiftPanel. touchDown and touchUp switch the button's spine
 * animation between pressed and released frames, using one pair of animations when isDrawRMB is
 * set and another otherwise, and clicked performs the purchase. With a positive goumaiType the
 * gift is paid from the ZuanShi balance and applied through the panel. Otherwise the request goes
 * to the platform listener with code 31.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class BuyButtonListener extends ButtonClickListener {
    final EquipmentGiftPanel owner;
    
    BuyButtonListener(final EquipmentGiftPanel panel){
        owner = panel;
    }
    
    @Override
    public boolean touchDown(InputEvent event, float storeX, float parentAlpha, int stageX, int stageY){
        boolean bubbles = false;
        // A press is accepted only when no button holds the global isTouchBotton flag and
        // touchTime_wait has run out. Otherwise false is returned, so this listener gets no
        // touchUp or click for that press.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            if (JalneTorGame.isDrawRMB) {
                owner.buyButton.setAnimation("action_1", true);
            } else {
                owner.buyButton.setAnimation("action_3", true);
            }
            bubbles = super.touchDown(event, storeX, parentAlpha, 
                stageX, stageY);
        }
        
        return bubbles;
    }
    
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button){
        JalneTorGame.isTouchBotton = false;
        if (JalneTorGame.isDrawRMB) {
            owner.buyButton.setAnimation("action_0", true);
        } else {
            owner.buyButton.setAnimation("action_2", true);
        }
        super.touchUp(event, x, y, pointer, button);
    }
    
    @Override
    public void clicked(InputEvent event, float x, float y){
        // diamondCost is subtracted from the ZuanShi balance only when the balance covers it; the
        // gift is then applied through finishTryOn in game state 2 and through finishPurchase
        // elsewhere. A short balance opens the in-game or menu shortage prompt instead.
        if (JalneTorGame.goumaiType > 0) {
            if (GameData.getZuanShi() >= owner.diamondCost) {
                GameData.addZuanShi(-owner.diamondCost);
                if (JalneTorGame.GAME_state == 2) {
                    owner.finishTryOn();
                } else {
                    owner.finishPurchase();
                }
                
                MessageDialog.instance.show("恭喜您!购买成功!");
            } else if (JalneTorGame.GAME_state == 2) {
                GameData.openZuanshibuzu_InGame(owner.diamondCost, null, null);
            } else {
                GameData.openZuanshibuzu(owner.diamondCost);
            }
        } else {
            // Stores 1 in game state 2 and 0 otherwise in SendFinish.sendMenuType before sending
            // code 31.
            if (JalneTorGame.GAME_state == 2) {
                SendFinish.sendMenuType = 1;
            } else {
                SendFinish.sendMenuType = 0;
            }
            (JalneTorGame.jalneTor.slistener).send(31);
        }
    }
}
