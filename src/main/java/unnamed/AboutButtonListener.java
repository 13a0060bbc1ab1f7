/*
 * Handles the settings dialog's about button. It refuses a press while the shared
 * JalneTorGame.isTouchBotton flag is set, and otherwise holds that flag from touch-down until
 * touch-up so only one button is pressed at a time. A click asks GameController to show panel 20.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class AboutButtonListener extends ButtonClickListener {
    final SettingsDialog owner;

    AboutButtonListener(SettingsDialog owner) {
        this.owner = owner;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (JalneTorGame.isTouchBotton) {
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
        GameController.instance.showPanel(20);
    }
}
