/*
 * Click handler for one of the two upgrade buttons that ShopDialog.build creates, where slot is
 * the button's index: slot 0 asks levelInfo to select the recommended plane, and any other value
 * the recommended equipment.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class UpgradeBuyListener extends ButtonClickListener {
    final ShopDialog owner;
    private final int slot;

    UpgradeBuyListener(ShopDialog owner, SoundId sound, int slot) {
        super(sound);
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        // Returning false while the flag is already held means this listener gets no touchUp for
        // that touch, so only the button that claimed isTouchBotton clears it on release.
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
        if (slot == 0) {
            // The upgrade opens only while getFeijiAll or getZhuangbeiAll for the current
            // levelIndex is false. Otherwise the click does nothing.
            if (!GameData.getFeijiAll(GameController.instance.levelInfo.levelIndex)) {
                GameController.instance.levelInfo.selectRecommendedPlane();
            }
        } else if (!GameData.getZhuangbeiAll(GameController.instance.levelInfo.levelIndex)) {
            GameController.instance.levelInfo.selectRecommendedEquip();
        }
    }
}
