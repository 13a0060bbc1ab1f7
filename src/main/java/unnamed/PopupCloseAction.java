/*
 * Close handler of EquipmentGiftPanel. It stops the s_zhanjiquankai sound, then in game state 2
 * removes the panel and runs finishCallback if one is set; otherwise it returns to page 60.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class PopupCloseAction implements Runnable {
    final EquipmentGiftPanel owner;
    
    PopupCloseAction(final EquipmentGiftPanel panel){
        owner = panel;
    }
    
    @Override
    public void run(){
        AudioManager.stopSound(SoundId.s_zhanjiquankai);
        if (JalneTorGame.GAME_state == 2) {
            owner.remove();
            if (owner.finishCallback != null) {
                owner.finishCallback.run();
            }
        } else {
            GameController.instance.set(60, -1);
            if (owner.pendingSlot > -1) {
                // A pending sub-slot resets the backpack selection, while a slot alone refreshes
                // that slot's buttons. Both are then set back to -1, so the next close skips this
                // step.
                if (owner.pendingSubSlot > -1) {
                    GameController.instance.backpackPanel.resetSelection();
                } else {
                    GameController.instance.backpackPanel.refreshButtons(owner.pendingSlot);
                }
                
                owner.pendingSlot = -1;
                owner.pendingSubSlot = -1;
            }
        }
    }
}
