/*
 * Click handler for the level info panel's unlock buttons: kind 0 calls buyPlane and any other
 * kind calls buyEquip, each only when GameData.getFeijiAll or getZhuangbeiAll returns false for
 * the level index.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class UnlockListener extends ButtonClickListener {

    final LevelInfoPanel owner;
    private final int kind;

    UnlockListener(final LevelInfoPanel owner, final SoundId sound, final int kind) {
        super(sound);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            return super.touchDown(event, x, y, pointer, button);
        }
        return false;
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (this.kind == 0) {
            // The plane branch also requires JalneTorGame.goumaiType to be 0; with any other value
            // a click on a kind 0 button does nothing.
            if (JalneTorGame.goumaiType == 0 && !GameData.getFeijiAll(this.owner.levelIndex)) {
                this.owner.buyPlane();
            }
        } else if (!GameData.getZhuangbeiAll(this.owner.levelIndex)) {
            this.owner.buyEquip();
        }
    }
}
