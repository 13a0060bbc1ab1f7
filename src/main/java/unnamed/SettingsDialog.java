/*
 * Settings screen with two toggle boxes, help and about buttons, and a close button. build must
 * run before draw. It reloads the regions every time but creates each widget once and wires its
 * action or listener, so rebuilding adds no duplicate handlers. draw paints the frame, title,
 * icons and dividers, then the children, then a checkmark over each box whose AudioManager flag is
 * on.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class SettingsDialog extends Group implements Disposable {
    TextureRegion backgroundRegion;
    TextureRegion dividerRegion;
    private CloseButton closeButton;
    private NinePatch titleFrame;
    private TextureRegion titleRegion;
    private TextureRegion checkmarkRegion;
    private TextureRegion musicIconRegion;
    private TextureRegion soundIconRegion;
    private ImageButton helpButton;
    private ImageButton aboutButton;
    private CloseButton soundToggle;
    private CloseButton musicToggle;

    public void onShow() { }

    public void build() {
        setSize(480, 800);
        backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        titleRegion = MenuRes.uiAtlas.findRegion("biaoti_shezhi");
        checkmarkRegion = MenuRes.uiAtlas.findRegion("duihao");
        dividerRegion = MenuRes.uiAtlas.findRegion("xian", 1);
        musicIconRegion = MenuRes.uiAtlas.findRegion("yinyue");
        soundIconRegion = MenuRes.uiAtlas.findRegion("yinxiao");
        // The box at (315, 490) runs ToggleMusicAction, which flips AudioManager.soundEnabled; the
        // checkmark drawn at that same spot reads soundEnabled.
        if (musicToggle == null) {
            musicToggle = new CloseButton(MenuRes.uiAtlas.findRegion("shezhikuang"));
            musicToggle.setPosition(315, 490);
            musicToggle.setAction(new ToggleMusicAction(this));
        }
        // The box at (315, 400) runs ToggleEffectAction, which flips musicEnabled, matching the
        // checkmark drawn there.
        if (soundToggle == null) {
            soundToggle = new CloseButton(MenuRes.uiAtlas.findRegion("shezhikuang"));
            soundToggle.setPosition(315, 400);
            soundToggle.setAction(new ToggleEffectAction(this));
        }
        if (helpButton == null) {
            helpButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("bangzhu", 0)),
                    new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("bangzhu", 1)));
            helpButton.setPosition(110, 280);
            helpButton.addListener(new HelpButtonListener(this));
        }
        if (aboutButton == null) {
            aboutButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guanyu", 0)),
                    new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guanyu", 1)));
            // Placed so the button's right edge ends at x 370, mirroring the help button at x 110.
            aboutButton.setPosition(370 - aboutButton.getWidth(), 280);
            aboutButton.addListener(new AboutButtonListener(this));
        }
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setAction(SoundId.sound_ui_close, new SettingsCloseAction(this));
        }
        // Only the close button is repositioned on every build; the others keep the positions set
        // when they were created.
        closeButton.setPosition(369, 568);
        addActor(closeButton);
        addActor(musicToggle);
        addActor(soundToggle);
        addActor(helpButton);
        addActor(aboutButton);
    }

    @Override
    public void draw(Batch batch, float delta) {
        batch.setColor(1f, 1f, 1f, 1f);
        // The backdrop is drawn only while GameController.currentPage is 5, the id
        // SettingsCloseAction passes.
        if (GameController.currentPage == 5) {
            batch.draw(backgroundRegion, 0, 0, 480, 800);
        }
        MenuRes.drawKuang(batch, getX() + 60, getY() + 230, 360, 390);
        // The 120-wide title frame is centered, starting at x 180 when the panel is at x 0; its
        // bottom is at 620 - 46 + 15 = 589.
        titleFrame.draw(batch, getX() + getWidth() / 2 - 60, 15 + (getY() + 620 - 46), 120, 44);
        batch.draw(titleRegion, getX() + getWidth() / 2 - titleRegion.getRegionWidth() / 2, (getY() + 620) - 41 + 15);
        // The sound icon sits beside the upper box and the music icon beside the lower one,
        // matching the flag each box toggles.
        batch.draw(soundIconRegion, getX() + 120, getY() + 495);
        batch.draw(musicIconRegion, getX() + 120, getY() + 405);
        // The divider is drawn at 1.2 times its width and centered: a 200-wide region becomes 240
        // wide and starts at 240 - 120 = 120.
        batch.draw(dividerRegion, getX() + getWidth() / 2 - dividerRegion.getRegionWidth() * 1.2f / 2, 468 + getY(),
                dividerRegion.getRegionWidth() * 1.2f, dividerRegion.getRegionHeight());
        batch.draw(dividerRegion, getX() + getWidth() / 2 - dividerRegion.getRegionWidth() * 1.2f / 2, 378 + getY(),
                dividerRegion.getRegionWidth() * 1.2f, dividerRegion.getRegionHeight());
        super.draw(batch, delta);
        // Checkmarks are drawn after super.draw so they lie over the toggle boxes, at the same
        // offsets the boxes were placed at.
        if (AudioManager.soundEnabled) {
            batch.draw(checkmarkRegion, getX() + 315, getY() + 490);
        }
        if (AudioManager.musicEnabled) {
            batch.draw(checkmarkRegion, getX() + 315, getY() + 400);
        }
    }

    public void dispose() { }
}
