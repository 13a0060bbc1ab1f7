/*
 * Handles the start button of BattleStartPanel. It accepts a press only when no other gated button
 * holds JalneTorGame.isTouchBotton and touchTime_wait is not positive.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class StartButtonListener extends ButtonClickListener {
    final BattleStartPanel panel;

    StartButtonListener(BattleStartPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean handled = false;
        // Setting the shared flag here blocks presses on other gated buttons until touchUp clears
        // it.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            handled = super.touchDown(event, x, y, pointer, button);
        }
        return handled;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The flag is cleared before the superclass touchUp runs.
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }
}
