/*
 * Shows an invite screen: a framed panel with a title, two centered text lines and the player's
 * GameData.id as the invite code. build must run before draw. It loads the regions, creates the
 * close and copy buttons once and positions them. draw paints the frame, title and text, then
 * draws the child actors on top.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class InviteDialog extends Group implements Disposable {
    TextureRegion backgroundRegion;
    private CloseButton closeButton;
    private NinePatch titleFrame;
    private TextureRegion titleRegion;
    private ImageButton shareButton;

    public void build() {
        setSize(480, 800);
        backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        titleRegion = MenuRes.uiAtlas.findRegion("biaoti_yaoqing");
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setAction(SoundId.sound_ui_close, new InviteCloseAction(this));
        }
        if (shareButton == null) {
            shareButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fuzhi", 0)),
                    new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fuzhi", 1)));
            shareButton.addListener(new InviteButtonListener(this));
        }
        closeButton.setPosition(389, 568);
        // Centers the button horizontally, giving x = 240 - buttonWidth / 2 on the 480-wide panel.
        shareButton.setPosition(getWidth() / 2 - (shareButton.getWidth()) / 2, 380);
        addActor(closeButton);
    }

    @Override
    public void draw(Batch batch, float delta) {
        batch.setColor(1f, 1f, 1f, 1f);
        // The color is set before any text, so both lines below are drawn with it.
        GameFont.setColor(0, 255, 0, 255);
        // The full-screen backdrop appears only while GameController.currentPage is 49, the id
        // InviteCloseAction passes.
        if (GameController.currentPage == 49) {
            batch.draw(backgroundRegion, 0, 0, 480, 800);
        }
        MenuRes.drawKuang(batch, getX() + 40, getY() + 400, 400, 220);
        // The title frame's bottom is at 620 - 46 + 15 = 589; being 120 wide and centered, it
        // starts at x 180 when the panel is at x 0.
        titleFrame.draw(batch, getX() + getWidth() / 2 - 60, getY() + 620 - 46 + 15, 120, 44);
        batch.draw(titleRegion, getX() + getWidth() / 2 - titleRegion.getRegionWidth() / 2, (getY() + 620) - 41 + 15);
        // Both lines are placed at the panel's horizontal midpoint, 50 units apart vertically.
        GameFont.drawMultiLine(batch, "请将邀请码告知好友", getX() + getWidth() / 2, getY() + 550, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, "邀请码：" + GameData.id, getX() + getWidth() / 2, getY() + 500, 0, HAlignment.CENTER);
        super.draw(batch, delta);
    }

    public void dispose() {
    }
}
