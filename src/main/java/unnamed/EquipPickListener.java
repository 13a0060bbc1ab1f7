/*
 * Click listener on the shop dialog that takes part in the global touch lock shared by the shop
 * buttons. In shop type 4 it resets controller state, stores the dialog's chosen upgrade slot in
 * GameData.zhuangbeiType, opens panel 17 and rebuilds the backpack list.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class EquipPickListener extends ClickListener {
    final ShopDialog screen;

    EquipPickListener(ShopDialog shopDialog) {
        screen = shopDialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {  //按下
        boolean isDown = false;
        // A press counts only when no other button holds JalneTorGame.isTouchBotton and
        // touchTime_wait has run down; otherwise false is returned and no click follows.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            isDown = super.touchDown(event, x, y, pointer, button);
        }
        return isDown;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {  //弹起
        // The lock is released on every release, even when touchDown refused the press.
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {  //点去
        if (ShopDialog.shopType == 4) {
            GameController.instance.set(52, -1);
            GameData.zhuangbeiType = screen.findUpgradeableSlot();
            GameController.instance.showPanel(17);
            GameController.instance.backpackPanel.rebuildList();
        }
    }
}
