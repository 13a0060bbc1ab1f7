/*
 * Start button on the level info panel. A click first compares the level's tili cost with
 * GameData.getTiLi, then advances the tutorial if it waits at step 4. It then compares owner.power
 * with the current plane's power plus JalneTorGame.diyuzhandouli. A failed check opens panel 52
 * with a shopType; otherwise startFight runs.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class StageStartListener extends ButtonClickListener {

    final LevelInfoPanel owner;

    StageStartListener(final LevelInfoPanel owner, final SoundId sound) {
        super(sound);
        this.owner = owner;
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
        // Equal values pass: a cost of 5 with 5 available goes on to the next checks.
        if (GameData.dataGuanqia.get(this.owner.levelIndex).tili > GameData.getTiLi()) {
            ShopDialog.shopType = 0;
            GameController.instance.showPanel(52);
        } else {
            // The tutorial moves on before the power check, so it advances even when the shop
            // opens instead of the fight.
            if (TutorialGuide.step == 4) {
                if (TutorialGuide.variant == 0) {
                    TutorialGuide.getInstance().nextStep();
                } else if (TutorialGuide.variant == 1) {
                    TutorialGuide.getInstance().setStep(12);
                }
                Tutorial.finished = false;
            }
            if (this.owner.power > GameData.dataFeiji.get(GameData.feijiID).getPower() + JalneTorGame.diyuzhandouli) {
                ShopDialog.shopType = 4;
                GameController.instance.showPanel(52);
            } else {
                this.owner.startFight();
            }
        }
    }
}
