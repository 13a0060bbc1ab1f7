/*
 * Switches RankPanel2 back from rank mode 1 to mode 0 when its world button is clicked. It uses
 * the shared isTouchBotton and touchTime_wait press gate.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.main.JalneTorGame;

class WorldRankListener extends ClickListener {
    final RankPanel2 panel;

    WorldRankListener(RankPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean handled = false;
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            handled = super.touchDown(event, x, y, pointer, button);
        }
        return handled;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A click in mode 0 does nothing. A click in mode 1 rebuilds the list, removes both
        // buttons and re-adds only personalButton, so only the button for the other mode can be
        // clicked.
        if (panel.rankMode == 1) {
            panel.rankMode = 0;
            panel.buildRankList();
            panel.personalButton.remove();
            panel.worldButton.remove();
            panel.addActor(panel.personalButton);
        }
    }
}
