/*
 * Listener for the gift panel's send button; on a click with JalneTorGame.isNetwork set, it passes
 * GameData.id as an int and the panel's selectedCount to statisticsService.onCreateJiang.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class RewardClickListener extends ButtonClickListener {
    final GiftPackPanel dialog;

    RewardClickListener(final GiftPackPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        boolean b = false;
        // Uses the same global press lock as the pay buttons: a press is ignored while
        // isTouchBotton is set or touchTime_wait is positive, and touchUp clears the lock.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            b = super.touchDown(event, x, y, pointer, button);
        }
        return b;
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (JalneTorGame.isNetwork) {
            JalneTorGame.statisticsService.onCreateJiang((int) GameData.id, this.dialog.selectedCount);
        }
    }
}
