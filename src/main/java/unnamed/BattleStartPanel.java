/*
 * Shows a 480 by 138 panel with a shelf button, a back button and a start button over a background
 * whose two mirrored overlays pulse in alpha. build() creates the widgets on the first call and
 * lays them out again on every call, so it can run more than once. draw() moves the pulse forward
 * by one step per frame, so its speed follows the frame rate.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class BattleStartPanel extends Group implements Disposable {
    private CloseButton backButton;
    private CloseButton shelfButton;
    private ImageButton startButton;
    private TextureRegion background;
    private TextureRegion waveRegion;
    private TextureRegion flippedWave;
    int direction = 0;
    float waveAlpha = 1.0F;

    public void onShow(){
    }

    public void build() {
        // The size is fixed before the layout below, because the button positions are derived from
        // getWidth().
        setSize(480.0F, 138.0F);
        if (background == null) {
            background = MenuRes.uiAtlas.findRegion("dizuo");
            waveRegion = MenuRes.buttonAtlas.findRegion("zuoguang");
            // A copy of the region is flipped, so waveRegion stays unflipped and both can be drawn
            // each frame.
            flippedWave = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
            flippedWave.flip(true, false);
        }

        if (this.backButton == null) {
            this.backButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
            this.backButton.setClickAction(new BattleStartBackAction(this));
        }

        if (this.shelfButton == null) {
            this.shelfButton = new CloseButton(MenuRes.buttonAtlas.findRegion("jiku"));
            this.shelfButton.setClickAction(new ShelfButtonAction(this));
        }

        if (this.startButton == null) {
            this.startButton = new ImageButton(
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("kaishizhandou", 0)),
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("kaishizhandou", 1))
            );
            this.startButton.addListener(new StartButtonListener(this));
        }

        this.shelfButton.setPosition(8.0F, 38.0F);
        // Right-aligns the back button with an 8 pixel margin: 480 minus its width minus 8.
        this.backButton.setPosition(this.getWidth() - this.backButton.getWidth() - 8.0F, 38.0F);
        // Centres the start button horizontally: 240 minus half its width.
        this.startButton.setPosition(this.getWidth() / 2.0F - this.startButton.getWidth() / 2.0F, this.getY() + 65.0F);
        this.addActor(this.shelfButton);
        this.addActor(this.backButton);
        this.addActor(this.startButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.draw(this.background, this.getX(), this.getY());
        // Only the two overlays take waveAlpha. The background above is drawn fully opaque.
        batch.setColor(1.0F, 1.0F, 1.0F, this.waveAlpha);
        batch.draw(this.waveRegion, this.getX(), this.getY());
        // Places the mirrored overlay flush with the right edge (x + 480 minus its width),
        // matching the left one.
        batch.draw(this.flippedWave, this.getX() + 480.0F - (float)this.flippedWave.getRegionWidth(), this.getY());
        // Direction 0 lowers alpha by 0.01 per draw until it is no longer above 0.2. Direction 1
        // raises it until it reaches 1.0. Each half-cycle therefore lasts about 80 frames.
        if (this.direction == 0) {
            if (this.waveAlpha > 0.2) {
                this.waveAlpha = (float)((double)this.waveAlpha - 0.01);
            } else {
                this.direction = 1;
            }
        } else if (this.waveAlpha < 1.0F) {
            this.waveAlpha = (float)((double)this.waveAlpha + 0.01);
        } else {
            this.direction = 0;
        }

        // Restores opaque white so the actors drawn after this panel are not tinted by waveAlpha.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void dispose() {
    }
}
