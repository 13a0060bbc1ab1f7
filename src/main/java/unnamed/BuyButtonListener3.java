/*
 * Handles the buy button of the try-on dialog. It accepts a press only when no other gated button
 * holds the shared JalneTorGame.isTouchBotton flag and touchTime_wait is not positive. On a click
 * in GAME_state 2, it either charges diamonds or passes the purchase to the platform listener.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class BuyButtonListener3 extends ButtonClickListener {
    final TryOnDialog dialog;

    BuyButtonListener3(TryOnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean handled = false;
        // The global flag lets only one gated button be pressed at a time. Every other listener of
        // this kind checks and sets the same flag.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            handled = super.touchDown(event, x, y, pointer, button);
        }
        return handled;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The flag is cleared on every release, even one whose press was refused, so the gate
        // cannot stay locked.
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (JalneTorGame.GAME_state == 2) {
            // A positive goumaiType means a diamond purchase. The price is dataItem entry id*4+3;
            // for example, id 2 reads entry 11. TryOnDialog.draw shows the same entry as the
            // price.
            if (JalneTorGame.goumaiType > 0) {
                if (GameData.getZuanShi() >= GameData.dataItem.get(this.dialog.tryOnData.id * 4 + 3).zuanshijiage) {
                    GameData.addZuanShi(-GameData.dataItem.get(this.dialog.tryOnData.id * 4 + 3).zuanshijiage);
                    MainStage.instance.claimBox();
                    MessageDialog.instance.show("恭喜您!购买成功!");
                } else {
                    GameData.openZuanshibuzu_InGame(GameData.dataItem.get(this.dialog.tryOnData.id * 4 + 3).zuanshijiage, null, null);
                }
            } else {
                // Otherwise sendMenuType is set to 3 before send(3), so both carry the same value.
                SendFinish.sendMenuType = 3;
                JalneTorGame.jalneTor.slistener.send(3);
            }
        }
        // Statistics event 34 is logged on every click, whatever the state or the outcome.
        JalneTorGame.statisticsService.onEvent(34, null);
    }
}
