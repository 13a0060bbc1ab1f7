/*
 * Opens a text editor when the feedback input box is tapped. Non-desktop builds use the statistics
 * service's input with a 100-character limit, and desktop builds use the standard libGDX text
 * input dialog. Both start from the current text and store the result through
 * FeedbackPanel.setInputText.
 */
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class InputBoxListener extends ButtonClickListener {
    final FeedbackPanel owner;

    InputBoxListener(FeedbackPanel owner) {
        this.owner = owner;
    }

    public void clicked(InputEvent event, float x, float y) {
        System.out.println("点击了输入框");
        if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
            JalneTorGame.statisticsService.onOpenInput("请输入留言", owner.inputText, owner.maxInputLength, 1,
                    new MessageInputCallback(this));
            return;
        }
        Gdx.input.getTextInput(new NativeTextInputListener(this), "请输入", owner.inputText, "");
    }
}
