/*
 * Draws a base image along the bottom with a flipped glow overlay whose alpha pulses on every
 * draw, plus a back button that runs PedestalPanelAction. buildLayout must run before draw,
 * because draw uses the regions that buildLayout loads.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class PedestalPanel extends Group implements Disposable {
    private CloseButton backButton;
    private TextureRegion baseRegion;
    private TextureRegion glowRegion;
    int glowState = 0;
    float glowAlpha = 1.0F;

    public void onShow() {
    }

    public void buildLayout() {
        this.setSize(480.0F, 200.0F);
        if (this.baseRegion == null) {
            this.baseRegion = MenuRes.uiAtlas.findRegion("dizuo");
            // Wraps the atlas region in a new TextureRegion before flipping it, so other users of
            // the "zuoguang" region are not mirrored.
            this.glowRegion = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
            this.glowRegion.flip(true, false);
        }

        if (this.backButton == null) {
            this.backButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
            this.backButton.setClickAction(new PedestalPanelAction(this));
        }

        // The button is right-aligned with an 8-pixel margin. The 480 width set above has to be in
        // place before this line reads getWidth().
        this.backButton.setPosition(this.getWidth() - this.backButton.getWidth() - 8.0F, 38.0F);
        this.addActor(this.backButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn first, so the base and glow are painted over the back button.
        super.draw(batch, parentAlpha);
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.draw(this.baseRegion, this.getX(), this.getY());
        batch.setColor(1.0F, 1.0F, 1.0F, this.glowAlpha);
        batch.draw(this.glowRegion, this.getX() + 480.0F - (float)this.glowRegion.getRegionWidth(), this.getY());
        // 光效透明度在 0.2 与 1 之间往返
        if (this.glowState == 0) {
            if (this.glowAlpha > 0.2) {
                this.glowAlpha = (float)((double)this.glowAlpha - 0.01D);
            } else {
                this.glowState = 1;
            }
        } else if (this.glowAlpha < 1.0F) {
            this.glowAlpha = (float)((double)this.glowAlpha + 0.01D);
        } else {
            this.glowState = 0;
        }

        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void dispose() {
    }
}
