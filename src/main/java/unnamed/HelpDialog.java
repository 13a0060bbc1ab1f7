/*
 * Draws a 480x200 bar with a base image, two mirrored glow images and two buttons: help on the
 * left opens panel 48, and back on the right runs ReturnButtonListener. The glow alpha is stepped
 * inside draw, so the pulse speed follows the frame rate rather than elapsed time.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class HelpDialog extends Group implements Disposable {

    private CloseButton backButton;
    private CloseButton helpButton;
    private TextureRegion leftDecor;
    private TextureRegion sparkle;
    private TextureRegion flippedSparkle;
    /**
     * Glow alpha and its direction: state 0 fades out and state 1 fades in.
     */
    float pulseAlpha = 1;
    int pulseState = 0;

    public void update() {}

    public void init() {

        setSize(480, 200);

        // Regions are loaded only once. The flipped glow is a new TextureRegion, so flipping it
        // leaves the atlas region used for the left glow unflipped.
        if (leftDecor == null) {
            leftDecor = MenuRes.uiAtlas.findRegion("dizuo");

            sparkle = MenuRes.buttonAtlas.findRegion("zuoguang");
            flippedSparkle = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
            flippedSparkle.flip(true, false);
        }

        if (helpButton == null) {
            helpButton = new CloseButton(MenuRes.buttonAtlas.findRegion("shuoming2"));
            helpButton.setOnClick(new HelpButtonListener2(this));
        }

        if (backButton == null) {
            backButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
            backButton.setOnClick(new ReturnButtonListener(this));
        }

        helpButton.setPosition(8, 38);
        // Back button right-aligned with an 8 px margin, matching the help button's left margin.
        backButton.setPosition(getWidth() - backButton.getWidth() - 8, 38);

        this.addActor(helpButton);
        this.addActor(backButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children draw first here, so the base and glow images are painted over the buttons.
        super.draw(batch, parentAlpha);

        batch.setColor(1, 1, 1, 1);

        batch.draw(leftDecor, getX(), getY());

        batch.setColor(1, 1, 1, pulseAlpha);

        batch.draw(sparkle, getX(), getY());
        // Mirrored glow right-aligned: x = 480 minus its region width.
        batch.draw(flippedSparkle, getX() + 480 - flippedSparkle.getRegionWidth(), getY());

        // fade the glow between 0.2 and 1
        if (pulseState == 0) {
            // Steps of 0.01 per frame make a sweep from 1 down to about 0.2 take some 80 frames;
            // float rounding makes the turn points land near the bounds, not exactly on them.
            if (pulseAlpha > 0.2) {
                pulseAlpha -= 0.01;
            } else {
                pulseState = 1;
            }
        } else {
            if (pulseAlpha < 1) {
                pulseAlpha += 0.01;
            } else {
                pulseState = 0;
            }
        }

        // Colour reset to opaque so the pulse alpha does not carry into later draws on the shared
        // batch.
        batch.setColor(1, 1, 1, 1);

    }

    @Override
    public void dispose() {}
}
