/*
 * Pay button on the plane unlock dialog. Unlike the click-based buy listener, it acts in touchUp,
 * storing payType 2 and payParam (plane index plus 15) in PayPanel before choosing a payment call.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class PlanePayListener extends ButtonClickListener {

    final PlaneUnlockDialog owner;

    PlanePayListener(final PlaneUnlockDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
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
        // isOver checks the release point, so lifting the finger off the button cancels the
        // purchase.
        if (this.isOver(event.getListenerActor(), x, y)) {
            GameData.setBuyFeijiID(PlaneSelectPanel.currentPlane, 0);
            SendFinish.TypeTips = MessageDialog.openType;
            PayPanel.payType = 2;
            PayPanel.payParam = PlaneSelectPanel.currentPlane + 15;
            // sendZhiFuBao wins when openZhifubao is positive, even if openWeixin is too; with
            // neither enabled, showPanel(57) is called and no payment is sent.
            if (JalneTorGame.openZhifubao > 0) {
                JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
            } else if (JalneTorGame.openWeixin > 0) {
                JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
            } else {
                GameController.instance.showPanel(57);
            }
        }
    }
}
