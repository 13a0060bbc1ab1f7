/*
 * Switches RankPanel2 from rank mode 0 to mode 1 when its personal button is clicked. It uses the
 * same isTouchBotton and touchTime_wait press gate as the other menu buttons.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.main.JalneTorGame;

class PersonalRankListener extends ClickListener {
    final RankPanel2 panel;

    PersonalRankListener(RankPanel2 panel) {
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
        // A click in mode 1 does nothing. A click in mode 0 rebuilds the list and then leaves only
        // worldButton in the panel, so only the button for the inactive mode stays clickable.
        // RankPanel2.draw paints the pressed image for the active mode.
        if (panel.rankMode == 0) {
            panel.rankMode = 1;
            panel.buildRankList();
            panel.personalButton.remove();
            panel.worldButton.remove();
            panel.addActor(panel.worldButton);
        }
    }
}
