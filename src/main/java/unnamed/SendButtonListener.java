/*
 * Send button of the feedback panel. It uses the same touch guard on JalneTorGame.isTouchBotton
 * and touchTime_wait, and on click passes the typed text to the statistics service's
 * onSaveMessage.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class SendButtonListener extends ButtonClickListener {
    final FeedbackPanel owner;

    SendButtonListener(FeedbackPanel owner) {
        this.owner = owner;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        JalneTorGame.isTouchBotton = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    public void clicked(InputEvent event, float x, float y) {
        // The checks run in order: with no network a retry message is shown, with empty input a
        // prompt is shown, and only otherwise is the text sent. The input text is left unchanged.
        if (JalneTorGame.isNetwork) {
            if (owner.inputText.equals("")) {
                MessageDialog.instance.show("您未输入任何文字，请输入您想留言的内容。");
                return;
            }
            JalneTorGame.statisticsService.onSaveMessage(owner.inputText);
        } else {
            MessageDialog.instance.show("网络连接异常，请重试。");
        }
    }
}
