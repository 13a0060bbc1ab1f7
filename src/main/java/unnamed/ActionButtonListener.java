/*
 * Forwards clicks on an EquipPanel's action button to the backpack panel's onBuyClick with that
 * panel's beibaoIndex. The static JalneTorGame.isTouchBotton flag is set in touchDown and cleared
 * in touchUp, so only one such press can be active at a time.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class ActionButtonListener extends ButtonClickListener {
    final EquipPanel panel;

    ActionButtonListener(EquipPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // A press is refused while another press holds the flag or touchTime_wait is still
        // positive.
        if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        JalneTorGame.isTouchBotton = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!GameController.instance.backpackPanel.refreshPending) {
            GameController.instance.backpackPanel.onBuyClick(this.panel.beibaoIndex);
        }
    }
}
