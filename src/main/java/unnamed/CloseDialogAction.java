/*
 * Closes the try-on dialog. In GAME_state 2 it detaches the dialog and shows the reward if a level
 * win is showing; otherwise it calls GameController set(58, -1).
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class CloseDialogAction implements Runnable {
    final TryOnDialog dialog;

    CloseDialogAction(TryOnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (JalneTorGame.GAME_state == 2) {
            this.dialog.remove();
            if (WinMenu.levelWinShowing) {
                MainStage.instance.showReward();
            }
        } else {
            GameController.instance.set(58, -1);
        }
    }
}
