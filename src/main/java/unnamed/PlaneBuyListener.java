/*
 * Click handler on the plane unlock dialog that buys PlaneSelectPanel.currentPlane. When
 * JalneTorGame.goumaiType is positive it pays the zuanshijiage price from GameData; otherwise, for
 * a plane with a positive RMB price, it hands a send code to the platform listener.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class PlaneBuyListener extends ButtonClickListener {

    final PlaneUnlockDialog owner;

    PlaneBuyListener(final PlaneUnlockDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // The shared isTouchBotton flag admits one button press at a time across listeners, and
        // nothing is accepted while touchTime_wait is positive; returning false means this
        // listener gets no touchUp for that touch.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            return super.touchDown(event, x, y, pointer, button);
        }
        return false;
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (JalneTorGame.goumaiType > 0 ) {
            // A balance equal to the price is enough: 300 owned against a price of 300 leaves 0
            // after the deduction below.
            if (GameData.getZuanShi() >= GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zuanshijiage) {
                MessageDialog.openType = 0;
                GameData.addZuanShi(-GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zuanshijiage);
                GameData.setBuyFeijiID(PlaneSelectPanel.currentPlane, 0);
                GameData.buyFeiJi();
                GameController.instance.planeSelect.showUpgradeControls();
                GameController.instance.planeSelect.hideUnlockButton();
                GameController.instance.set(51, -1);
            } else {
                GameData.openZuanshibuzu(GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zuanshijiage);
            }
        } else if (GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).RMB > 0) {
            GameData.setBuyFeijiID(PlaneSelectPanel.currentPlane, 0);
            SendFinish.TypeTips = MessageDialog.openType;
            if (JalneTorGame.GAME_state == 2) {
                SendFinish.sendMenuType = 0;
            } else {
                SendFinish.sendMenuType = 0;
            }
            // The code is the plane index plus 15, so plane 2 sends 17. With goumaiType at most 0
            // and no RMB price, a click does nothing.
            JalneTorGame.jalneTor.slistener.send(PlaneSelectPanel.currentPlane + 15);
            if (GameState2.instance.getBossAlive()) {
                JalneTorGame.statisticsService.onEvent(42, null);
            }
        }
    }
}
