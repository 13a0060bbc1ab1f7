/*
 * Click handler for the invite input box. It opens a text prompt prefilled with the panel's
 * current code.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class InviteInputListener extends ButtonClickListener {
    final InviteCodePanel panel;

    InviteInputListener(InviteCodePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        System.out.println("点击了输入框");
        // On desktop, libGDX's getTextInput with TextInputCallback2 is used. Every other platform
        // goes through statisticsService.onOpenInput with a maximum length of 8, the same length
        // InviteSubmitListener requires.
        if (Gdx.app.getType() != ApplicationType.Desktop) {
            int maxLength = 8;
            int type = 2;
            JalneTorGame.statisticsService.onOpenInput("请输入邀请码", panel.inviteCode, maxLength, type,
                    new InviteInputCallback(this));
        } else {
            Gdx.input.getTextInput(new TextInputCallback2(this),
                    "请输入", panel.inviteCode, "");
        }
    }
}
