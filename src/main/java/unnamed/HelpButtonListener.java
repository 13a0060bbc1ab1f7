/*
 * Handles the settings dialog's help button. A press is refused while another button holds
 * JalneTorGame.isTouchBotton or touchTime_wait is above zero, and otherwise the flag is held until
 * touch-up. A click asks GameController to show panel 19.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class HelpButtonListener extends ButtonClickListener {
    final SettingsDialog owner;

    HelpButtonListener(SettingsDialog owner) {
        this.owner = owner;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        JalneTorGame.isTouchBotton = true;
        boolean handled = super.touchDown(event, x, y, pointer, button);
        return handled;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    public void clicked(InputEvent event, float x, float y) {
        GameController.instance.showPanel(19);
    }
}
