/*
 * Handles the send button. Presses are gated through the shared JalneTorGame touch flags, and the
 * code is validated before statisticsService.onCreateJiang receives the player's id and the parsed
 * code.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class InviteSubmitListener extends ButtonClickListener {
    final InviteCodePanel panel;

    InviteSubmitListener(InviteCodePanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        boolean b = false;
        // A press is accepted only when isTouchBotton is not already set and touchTime_wait has
        // run out. When false is returned, scene2d sends this listener no touchUp or click for
        // that press.
        if (!JalneTorGame.isTouchBotton) {
            if (JalneTorGame.touchTime_wait <= 0) {
                JalneTorGame.isTouchBotton = true;
                b = super.touchDown(event, x, y, pointer, button);
            }
        }
        return b;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
        // Cleared on every release so the next button press can start.
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Checks run in this order: network, the player's own id, a length other than 8, then
        // non-numeric text. For example, "1234abcd" passes the length check but fails parseInt.
        if (JalneTorGame.isNetwork) {
            if (panel.inviteCode.equals(GameData.id + "")) {
                MessageDialog.instance.show("自己的邀请码只能作为邀请好友使用，自己无法使用。");
            } else if (panel.inviteCode.length() != 8) {
                MessageDialog.instance.show("对不起，您输入的邀请码无效，请输入正确的邀请码。");
            } else {
                int inviteCodeId = 0;
                try {
                    inviteCodeId = Integer.parseInt(panel.inviteCode);
                } catch (Exception e) {
                    MessageDialog.instance.show("对不起，您输入的邀请码无效，请输入正确的邀请码。");
                    return;
                }
                JalneTorGame.statisticsService.onCreateJiang((int) GameData.id, inviteCodeId);
            }
        } else {
            MessageDialog.instance.show("网络连接异常,请重试!");
        }
    }
}
