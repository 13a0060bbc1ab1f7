/*
 * Shows three reward icons with counts, an input box, a send button and a close button.
 * buildLayout loads the regions and creates the three interactive actors lazily, wiring the input
 * box to InfoInputListener, the send button to RewardClickListener and the close button to
 * OpenPanelTask. draw then paints the box, the title and the reward row beneath those children.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class GiftPackPanel extends Group implements Disposable {
    TextureRegion background;
    Image inputField;
    ImageButton sendButton;
    NinePatch frame;
    private TextureRegion textIcon;
    private TextureRegion[] itemIcons;
    private CloseButton closeButton;
    private NinePatch titleFrame;
    private TextureRegion titleIcon;
    private String inputText;
    int selectedCount;
    int[] itemCounts;

    /**
     * The counts 1000, 20 and 1 are the numbers draw prints beside itemIcons 0 to 2; selectedCount
     * starts at 1 and is the value RewardClickListener reports.
     */
    public GiftPackPanel() {
        this.inputText = "";
        this.selectedCount = 1;
        this.itemCounts = new int[] { 1000, 20, 1 };
    }

    public void onShow() {
    }

    /**
     * Sizing the group to 480 by 800 first matters because the send button and input box are
     * centred on getWidth(); e.g. the 290-wide input box lands at x 240 − 145 = 95.
     */
    public void buildLayout() {
        this.setSize(480.0f, 800.0f);
        this.background = MenuRes.buttonAtlas.findRegion("di");
        this.titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.titleIcon = MenuRes.uiAtlas.findRegion("biaoti_libao");
        this.textIcon = MenuRes.uiAtlas.findRegion("libaoStr");
        this.frame = new NinePatch(MenuRes.uiAtlas.findRegion("kuang3"), 20, 20, 30, 30);
        this.itemIcons = new TextureRegion[3];
        this.itemIcons[0] = MenuRes.uiAtlas.findRegion("buy0-0");
        this.itemIcons[1] = MenuRes.uiAtlas.findRegion("buy1-0");
        this.itemIcons[2] = MenuRes.uiAtlas.findRegion("juanzhouda");
        // The null checks keep one instance of each interactive actor, with one listener on it,
        // across repeated layout calls.
        if (this.closeButton == null) {
            this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            this.closeButton.setClickAction(SoundId.sound_ui_close, new OpenPanelTask(this));
        }
        if (this.inputField == null) {
            this.inputField = new Image(new NinePatch(MenuRes.uiAtlas.findRegion("srk"), 18, 18, 25, 25));
            this.inputField.addListener(new InfoInputListener(this));
        }
        if (this.sendButton == null) {
            this.sendButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 2)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 3)));
            this.sendButton.addListener(new RewardClickListener(this));
        }
        this.sendButton.setPosition(this.getWidth() / 2.0f - this.sendButton.getWidth() / 2.0f, 250.0f);
        this.addActor(this.sendButton);
        this.closeButton.setPosition(379.0f, 568.0f);
        this.addActor(this.closeButton);
        this.inputField.setSize(290.0f, 50.0f);
        this.inputField.setPosition(this.getWidth() / 2.0f - this.inputField.getWidth() / 2.0f, 325.0f);
        this.addActor(this.inputField);
    }

    /**
     * Draws the background only while currentPage is 46, then the boxes and the reward row, and
     * calls super.draw last so the buttons and input box sit on top.
     */
    @Override
    public void draw(final Batch batch, final float delta) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (GameController.currentPage == 46) {
            batch.draw(this.background, 0.0f, 0.0f, 480.0f, 800.0f);
        }
        MenuRes.drawKuang(batch, this.getX() + 50.0f, this.getY() + 280.0f, 380.0f, 340.0f);
        this.titleFrame.draw(batch, this.getX() + this.getWidth() / 2.0f - 80.0f, this.getY() + 620.0f - 46.0f, 160.0f, 44.0f);
        batch.draw(this.titleIcon, this.getX() + this.getWidth() / 2.0f - this.titleIcon.getRegionWidth() / 2, this.getY() + 620.0f - 39.0f);
        batch.draw(this.textIcon, this.getX() + this.getWidth() / 2.0f - this.textIcon.getRegionWidth() / 2, this.getY() + 520.0f);
        this.frame.draw(batch, this.getX() + 75.0f, this.getY() + 400.0f, 330.0f, 102.0f);
        // Three fixed columns 120 px apart match the three entries of itemIcons and itemCounts;
        // each count is right-aligned 60 px right of its icon's x, e.g. column 2 has its icon at x
        // 335 and its count ending at 395.
        for (int i = 0; i < 3; ++i) {
            batch.draw(this.itemIcons[i], this.getX() + 95.0f + i * 120, this.getY() + 420.0f);
            GameFont.drawMultiLine(batch, "x" + this.itemCounts[i], this.getX() + 155.0f + i * 120, this.getY() + 440.0f, 0.0f, HAlignment.RIGHT);
        }
        super.draw(batch, delta);
    }

    @Override
    public void dispose() {
    }
}
