/*
 * Draws a popup for buying tili with diamonds. init loads the atlas regions and creates the buy
 * and close buttons once, reusing them on later calls, then positions and re-adds them. draw
 * paints the background, frame, title, the current GameData.pubTili and the price
 * GameData.tiliJiage on every frame. The buy listener and the close task both receive this panel.
 * The diamond icon and the price are drawn after the children, so they sit on top of the buy
 * button and shift down with it while it is pressed.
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
import com.jalnetor.main.JalneTorGame;

public class BuyEnergyPanel extends Group implements Disposable {// 购买体力的弹出面板

    private NinePatch frame;
    private TextureRegion title;
    private TextureRegion tiliIcon;
    TextureRegion diamondIcon;
    private ImageButton buyButton;
    private CloseButton closeButton;
    TextureRegion background;
    int pressOffset;

    public void onShow() {

    }

    public void init() {
        setSize(480, 800);
        background = MenuRes.buttonAtlas.findRegion("di");
        frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        title = MenuRes.uiAtlas.findRegion("biaoti_tili");
        tiliIcon = MenuRes.uiAtlas.findRegion("goumaitili");
        diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
        // Buttons are created only on the first init call. JalneTorGame.isDrawRMB picks which
        // region pair the button uses, with index 0 for up and index 1 for down.
        if (buyButton == null) {
            if (JalneTorGame.isDrawRMB) {
                buyButton = new ImageButton(new TextureRegionDrawable(
                        MenuRes.buttonAtlas.findRegion("goumai", 0)),
                        new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
                                "goumai", 1)));
            } else {
                buyButton = new ImageButton(new TextureRegionDrawable(
                        MenuRes.buttonAtlas.findRegion("goumaihuoqu", 0)),
                        new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
                                "goumaihuoqu", 1)));
            }
            buyButton.addListener(new TiliBuyListener(this));
        }
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setClickAction(SoundId.sound_ui_close, new TiliRefreshTask(this));// 购买体力弹窗关闭按钮
        }
        // Positions are reapplied on every init. The buy button is centred on the panel width, so
        // a 120-wide button in the 480-wide panel lands at x 180.
        closeButton.setPosition(329, 498);
        buyButton.setPosition(getWidth() / 2 - buyButton.getWidth() / 2, 315);
        addActor(closeButton);
        addActor(buyButton);
    }

    public void onHide() {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        // The full-screen background is painted only while page 8 is current. It is drawn at fixed
        // screen coordinates, not relative to getX/getY.
        if (GameController.currentPage == 8) {
            batch.draw(background, 0, 0, 480, 800);
        }
        MenuRes.drawKuang(batch, getX() + 100, getY() + 330, 280, 220);
        frame.draw(batch, getX() + getWidth() / 2 - 60, getY() + 550 - 46 + 15, 120, 44);
        batch.draw(title, getX() + getWidth() / 2 - title.getRegionWidth() / 2, getY() + 550 - 41 + 15);

        batch.draw(tiliIcon, getX() + getWidth() / 2 - tiliIcon.getRegionWidth() / 2, getY() + 408);
        GameFont.setColor(255, 255, 255, 255);
        GameFont.drawMultiLine(batch, GameData.pubTili + "", getX() + 310, getY()
                + 429, 0, HAlignment.CENTER);
        super.draw(batch, parentAlpha);// 画子控件
        // pressOffset is recomputed each frame from the button state, so the icon and price drop 3
        // pixels together while the button is held. For example, the price y moves from getY()+356
        // to getY()+353.
        if (buyButton.isPressed()) {
            pressOffset = 3;
        } else {
            pressOffset = 0;
        }
        batch.draw(diamondIcon, getX() + (getWidth() / 2 - 20), getY() + 336
                - pressOffset);
        GameFont.drawMultiLine(batch, GameData.tiliJiage + "", getX()
                + (getWidth() / 2) + 10, getY() + 356 - pressOffset, 0,
                HAlignment.LEFT);
    }

    @Override
    public void dispose() {

    }
}
