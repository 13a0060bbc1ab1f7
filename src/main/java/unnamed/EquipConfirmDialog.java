/*
 * Shows a confirm panel with two lines of yellow text, a one-key equip button and a close button,
 * each wired to its own listener. init sizes the group, loads the backdrop and places the buttons.
 * draw paints the backdrop while the page is 55, then the frame and text, then the children. The
 * static pendingAction is read and cleared by the close listener.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class EquipConfirmDialog extends Group implements Disposable {

    String[] messages = {"现在有更高品质装备可使用", "是否进行装备？"};
    private CloseButton oneKeyEquipButton;
    private CloseButton closeButton;
    /**
     * The close listener acts on values 1 to 4 and resets this to 0 after every close.
     */
    public static int pendingAction;
    TextureRegion background;

    public void update() {}

    public void init() {

        setSize(480, 800);
        background = MenuRes.buttonAtlas.findRegion("di");

        // Buttons and listeners are created only on the first init; later calls reposition and
        // re-add them.
        if (oneKeyEquipButton == null) {
            oneKeyEquipButton =
                    new CloseButton(MenuRes.buttonAtlas.findRegion("yijianzhuangbei"));
            oneKeyEquipButton.setClickAction(SoundId.sound_ui_close, new EquipConfirmListener(this));
        }

        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setClickAction(SoundId.sound_ui_close, new EquipDialogCloseListener(this));
        }

        closeButton.setPosition(359, 498);
        // The one-key button is centred: x = 240 - width / 2, which holds because setSize gives
        // the group width 480 first.
        oneKeyEquipButton.setPosition(getWidth() / 2 - oneKeyEquipButton.getWidth() / 2, 365);

        this.addActor(closeButton);
        this.addActor(oneKeyEquipButton);
    }

    public void dismiss() {}

    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.setColor(1, 1, 1, 1);
        // The backdrop is drawn only while currentPage is 55.
        if (GameController.currentPage == 55) {
            batch.draw(background, 0, 0, 480, 800);
        }

        MenuRes.drawKuang(batch, getX() + 70, getY() + 330, 340, 220);

        // Yellow text in 0-255 components; both lines are centred on x 240 at 1.2 scale.
        GameFont.setColor(255, 255, 0, 255);
        GameFont.drawMultiLineScaled(1.2f, batch, messages[0], 240, getY() + 500, 0,
                HAlignment.CENTER);
        GameFont.drawMultiLineScaled(1.2f, batch, messages[1], 240, getY() + 460, 0,
                HAlignment.CENTER);

        super.draw(batch, parentAlpha);
    }

    @Override
    public void dispose() {}
}
