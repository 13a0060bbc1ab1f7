/*
 * Touches pass through the same gate as the pay listeners: the static isTouchBotton flag must be
 * clear and touchTime_wait must be at or below zero. Otherwise touchDown returns false without
 * calling super. touchUp always clears the flag. The click action depends only on the index given
 * at construction.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

/**
 * Click on one of LevelInfoPanel's two recommendation icons: 0 shows the recommended plane, 1 the
 * recommended equipment.
 */
class PlaneClickListener extends ButtonClickListener {

    final LevelInfoPanel owner;
    private final int index;

    PlaneClickListener(final LevelInfoPanel owner, final SoundId sound, final int index) {
        super(sound);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            // The flag is set before super.touchDown, so a second finger is refused until touchUp.
            return super.touchDown(event, x, y, pointer, button);
        }
        return false;
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Cleared unconditionally, even when this listener's touchDown was refused.
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Any index other than 0 selects equipment, not only 1.
        if (this.index == 0) {
            this.owner.selectRecommendedPlane();
        } else {
            this.owner.selectRecommendedEquip();
        }
    }
}
