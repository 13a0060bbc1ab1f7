/*
 * Bottom bar holding a back button and a flipped arrow overlay that pulses. init loads the regions
 * and creates the button once. Each draw enables or disables the button from the tutorial step
 * table, draws the children, then the base, then the arrow. The arrow's alpha swings between about
 * 0.2 and 1 in steps of 0.01 per frame. tryAdvance moves the tutorial on only at step 20.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Disposable;

public class FooterPanel extends Group implements Disposable {
    private CloseButton closeButton;
    private TextureRegion background;
    private TextureRegion arrow;// 闪光

    public void onShow() {
    }

    public void init() {
        setSize(480, 200);
        if (background == null) {
            background = MenuRes.uiAtlas.findRegion("dizuo");
            arrow = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
            arrow.flip(true, false);
        }

        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
            closeButton.setClickAction(new FooterBackAction(this));
        }
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 8, 38);
        addActor(closeButton);
    }

    int gundong = 0;
    float alpha = 1;

    public void tryAdvance() {// 推进新手引导
        if (TutorialGuide.step == 20) {
            TutorialGuide.getInstance().showStep(TutorialGuide.step);
            TutorialGuide.getInstance().nextStep();
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Column 33 of the current step's row disables the back button whenever its value is above
        // -1, so the button ignores touches during that step.
        if (TutorialGuide.stepTable[TutorialGuide.step][33] > -1) {
            closeButton.setTouchable(Touchable.disabled);
        } else {
            closeButton.setTouchable(Touchable.enabled);
        }
        super.draw(batch, parentAlpha);
        batch.setColor(1, 1, 1, 1);
        batch.draw(background, getX(), getY());
        batch.setColor(1, 1, 1, alpha);
        batch.draw(arrow, getX() + 480 - arrow.getRegionWidth(), getY());
        // gundong sets the direction. At 0 the alpha fades down until it reaches 0.2 or less; at 1
        // it fades up until it reaches 1. At 0.01 per frame, one full cycle takes about 160
        // frames.
        if (gundong == 0) {
            if (alpha > 0.2) {
                alpha -= 0.01;
            } else {
                gundong = 1;
            }
        } else {
            if (alpha < 1) {
                alpha += 0.01;
            } else {
                gundong = 0;
            }
        }
        // Resetting to opaque keeps the pulsing alpha from carrying over to whatever draws next
        // with this batch.
        batch.setColor(1, 1, 1, 1);

    }

    @Override
    public void dispose() {

    }
}
