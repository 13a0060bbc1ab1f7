package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/**
 * Close action for the equip confirm panel. It calls set(55, -1), runs the follow-up step chosen
 * by EquipConfirmDialog.pendingAction, and clears that value to 0, so a step runs at most once per
 * setting.
 */
class EquipDialogCloseListener implements Runnable {

    final EquipConfirmDialog dialog;

    EquipDialogCloseListener(EquipConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void run() {
        GameController.instance.set(55, -1);

        // 1 reports activity only when the network is up. 2 to 4 each make three set calls
        // with one shared second argument (29, 11 or 13). Any other value does nothing.
        switch (EquipConfirmDialog.pendingAction) {
            case 1:
                // Without network only an error message is shown, and the action is still cleared
                // below.
                if (JalneTorGame.isNetwork) {
                    JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
                } else {
                    MessageDialog.instance.show("当前网络异常");
                }
                break;
            case 2:
                GameController.instance.set(0, 29);
                GameController.instance.set(4, 29);
                GameController.instance.set(3, 29);
                break;
            case 3:
                GameController.instance.set(0, 11);
                GameController.instance.set(4, 11);
                GameController.instance.set(3, 11);
                break;
            case 4:
                GameController.instance.set(0, 13);
                GameController.instance.set(4, 13);
                GameController.instance.set(3, 13);
                break;
        }
        // Cleared for every value, including values the switch ignores, so a later close does
        // nothing extra unless pendingAction is set again.
        EquipConfirmDialog.pendingAction = 0;
    }
}
