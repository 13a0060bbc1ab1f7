/*
 * Forwards clicks on an InfoPanel's button to InfoPanel.onClick() behind a shared touch gate.
 * touchDown accepts a press only when JalneTorGame.isTouchBotton is clear and touchTime_wait has
 * run down, and then claims the flag. touchUp releases it, so only one press at a time gets
 * through among the listeners that share the flag.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class InfoPanelClickListener extends ButtonClickListener {
    final InfoPanel panel;

    InfoPanelClickListener(InfoPanel infoPanel) {
        panel = infoPanel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // When the gate is closed, false is returned, so scene2d sends no touchUp for this touch
        // to this listener and no clicked() follows.
        boolean accepted = false;
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            accepted = super.touchDown(event, x, y, pointer, button);
        }

        return accepted;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.onClick();
    }
}
