/*
 * Draws the backpack panel: an optional full-screen background, a frame from MenuRes.drawKuang, a
 * nine-patch title frame with the title image centred in it, and then its child actors.
 * buildLayout must run before the first draw, because it sets the 480x800 size and loads every
 * region that draw uses. The only child is a close button whose click runs BackpackCloseAction2.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class BackpackPanel2 extends Group implements Disposable {
    TextureRegion backgroundRegion;
    private CloseButton closeButton;
    private NinePatch titleFrame;
    private TextureRegion titleRegion;

    public void onShow() {
    }

    public void buildLayout() {
        this.setSize(480.0F, 800.0F);
        this.backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
        this.titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.titleRegion = MenuRes.uiAtlas.findRegion("biaoti_beibao");
        // The button is created and wired only once, so repeated buildLayout calls reuse it and
        // only reposition it and add it again.
        if (this.closeButton == null) {
            this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            this.closeButton.setClickAction(SoundId.sound_ui_close, new BackpackCloseAction2(this));
        }

        this.closeButton.setPosition(409.0F, 648.0F);
        this.addActor(this.closeButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // This background is drawn at absolute 0,0, not at the group position, and only while
        // currentPage is 18.
        if (GameController.currentPage == 18) {
            batch.draw(this.backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
        }

        MenuRes.drawKuang(batch, this.getX() + 20.0F, this.getY() + 100.0F, 440.0F, 600.0F);
        // The title frame is centred horizontally: with the width of 480 set in buildLayout, its
        // left edge is 240 - 60 = 180, and its bottom is 46 below the frame top at y + 700.
        this.titleFrame.draw(batch, this.getX() + this.getWidth() / 2.0F - 60.0F, this.getY() + 700.0F - 46.0F, 120.0F, 44.0F);
        // The title image is centred on the same axis and sits 8 higher than the nine-patch
        // bottom. Integer division halves an odd region width downward.
        batch.draw(this.titleRegion, this.getX() + this.getWidth() / 2.0F - (float)(this.titleRegion.getRegionWidth() / 2), this.getY() + 700.0F - 38.0F);
        super.draw(batch, parentAlpha);
    }

    @Override
    public void dispose() {
    }
}
