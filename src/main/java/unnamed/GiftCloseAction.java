/*
 * Runs when the gift panel's close button is clicked. It stops the panel's sound. In game state 2
 * it detaches the panel, runs the optional `onClose` callback and starts the pay thread. Otherwise
 * it calls `set(54, -1)` and, in unlock mode, restores the plane selection.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class GiftCloseAction implements Runnable {

    final SuperGiftPanel panel;

    GiftCloseAction(SuperGiftPanel gift) {
        panel = gift;
        counter = 0;
    }

    int counter;

    @Override
    public void run() {
        AudioManager.stopSound(SoundId.s_zhanjiquankai);
        if (JalneTorGame.GAME_state == 2) {
            panel.remove();
            if (panel.onClose != null) {
                panel.onClose.run();
            }
            panel.startPayThread();
        } else {
            GameController.instance.set(54, -1);
            if (panel.mode == SuperGiftPanel.MODE_UNLOCK_PLANE) {
                // A value of -1 means nothing is pending. Both fields are reset after use so a
                // later close does not refresh the selection again.
                if (panel.pendingCell > -1) {
                    if (panel.pendingSlot > -1) {
                        GameController.instance.backpackPanel.resetSelection();
                    } else {
                        GameController.instance.planeSelect.refreshCurrentPlane();
                    }
                    panel.pendingCell = -1;
                    panel.pendingSlot = -1;
                }
                GameController.instance.planeSelect.showCurrentPlane();
            }
        }
    }
}
