package unnamed;

import com.jalnetor.game.bean.GameData;

/**
 * When run, equips PlaneSelectPanel.currentPlane through GameData, calls set(55, -1), then shows a
 * success message.
 */
class EquipConfirmListener implements Runnable {

    final EquipConfirmDialog dialog;

    EquipConfirmListener(EquipConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void run() {
        GameData.yijianzhuangbei(PlaneSelectPanel.currentPlane);
        GameController.instance.set(55, -1);
        MessageDialog.instance.show("恭喜您装备成功！");
    }
}
