/*
 * Flips the open flag of an EquipPanel's item on click and then rebuilds the backpack list. Unlike
 * ActionButtonListener, it takes no shared press lock and checks only touchTime_wait on press.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class ToggleOpenListener extends ButtonClickListener {
    final EquipPanel panel;

    ToggleOpenListener(EquipPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!GameController.instance.backpackPanel.refreshPending) {
            // Toggling is blocked while TutorialGuide.step is 10.
            if (TutorialGuide.step != 10) {
                this.panel.itemData.open = !this.panel.itemData.open;
                GameController.instance.backpackPanel.rebuildList();
            }
        }
    }
}
