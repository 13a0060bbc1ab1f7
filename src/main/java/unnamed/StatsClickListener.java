/*
 * Click handler for the 110 by 45 left button that ShopDialog adds only for shopType 4; presses
 * use the same isTouchBotton and touchTime_wait gate as the other shop buttons.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.main.JalneTorGame;

class StatsClickListener extends ClickListener {
    final ShopDialog owner;

    StatsClickListener(ShopDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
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
        // A click logs events 30 then 20, calls set(52, -1) and opens panel 22; with any other
        // shopType it does nothing.
        if (ShopDialog.shopType == 4) {
            JalneTorGame.statisticsService.onEvent(30, null);
            JalneTorGame.statisticsService.onEvent(20, null);
            GameController.instance.set(52, -1);
            GameController.instance.showPanel(22);
        }
    }
}
