/*
 * Builds and draws an about screen as a 480 by 800 scene2d group. build fetches the atlas regions,
 * creates the close button, the guide button and the IntroScene once, and repositions them on
 * every call; it must run before draw, which reads those regions. The close button runs
 * AboutCloseTask and the guide button runs AboutRevealTask, which adds the IntroScene as a child.
 * draw paints the background, frame, title and centered text lines, then the children on top.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class AboutPanel extends Group implements Disposable {

    IntroScene infoPanel;
    TextureRegion backgroundImage;
    private CloseButton closeButton;
    private TextureRegion titleImage;
    private NinePatch frame;
    private CloseButton guideButton;

    public void onShow() {
    }

    public void build() {
        this.setSize(480.0f, 800.0f);
        this.backgroundImage = MenuRes.buttonAtlas.findRegion("di");
        this.frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.titleImage = MenuRes.uiAtlas.findRegion("biaoti_guanyu");
        // Null checks keep repeated build calls from making a second button or listener, while
        // positions are still reset each time.
        if (this.closeButton == null) {
            this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            this.closeButton.setClickAction(SoundId.sound_ui_close, new AboutCloseTask(this));
        }
        this.closeButton.setPosition(409.0f, 568.0f);
        if (this.guideButton == null) {
            this.guideButton = new CloseButton(MenuRes.buttonAtlas.findRegion("gs"));
            this.guideButton.setClickAction(new AboutRevealTask(this));
        }
        // Centers the button on the 480-wide panel: a 100-wide button lands at x 190.
        this.guideButton.setPosition(240.0f - this.guideButton.getWidth() / 2.0f, 280.0f);
        if (this.infoPanel == null) {
            this.infoPanel = new IntroScene();
        }
        this.infoPanel.layout();
        this.addActor(this.closeButton);
        this.addActor(this.guideButton);
    }

    @Override
    public void draw(final Batch batch, final float alpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The full-screen background is painted only when GameController.currentPage equals 20,
        // the same value AboutCloseTask passes to set.
        if (GameController.currentPage == 20) {
            batch.draw(this.backgroundImage, 0.0f, 0.0f, 480.0f, 800.0f);
        }
        MenuRes.drawKuang(batch, this.getX() + 20.0f, this.getY() + 180.0f, 440.0f, 440.0f);
        this.frame.draw(batch, this.getX() + this.getWidth() / 2.0f - 60.0f, this.getY() + 620.0f - 46.0f + 15.0f, 120.0f, 44.0f);
        batch.draw(this.titleImage, this.getX() + this.getWidth() / 2.0f - this.titleImage.getRegionWidth() / 2, this.getY() + 620.0f - 41.0f + 15.0f);
        GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
        GameFont.drawMultiLine(batch, "\u6e38\u620f\u540d\u79f0\uff1a\u96f7\u9706EX\u661f\u9645\u5927\u6218", 240.0f, this.getY() + 500.0f, 0.0f, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, "QQ\u7fa4\uff1a100000000", 240.0f, this.getY() + 460.0f, 0.0f, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, "\u5ba2\u670d\u70ed\u7ebf: 4000-000-000", 240.0f, this.getY() + 460.0f - 30.0f, 0.0f, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, "\u5ba2\u670d\u90ae\u7bb1\uff1asupport@mail.example", 240.0f, this.getY() + 460.0f - 60.0f, 0.0f, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, "\u7248\u672c\u53f7\uff1a" + GameData.apkVer, 240.0f, this.getY() + 370.0f, 0.0f, HAlignment.CENTER);
        // Children are drawn last, so the buttons and any revealed IntroScene sit above the panel
        // art.
        super.draw(batch, alpha);
    }

    @Override
    public void dispose() {
    }
}
