/*
 * Dialog offering to unlock the plane at PlaneSelectPanel.currentPlane. buildUi() fetches that
 * plane's art and creates the close, buy and pay-link buttons once, wiring them to
 * PlaneUnlockRunnable, PlaneBuyListener and PlanePayListener. draw() paints the backdrop and art,
 * then the child buttons, then the price text over them. handleBuy() removes or refreshes panels
 * depending on the game state and raises the static unlockPending flag, while mode is read and
 * reset by the close action. setDialogSize() has to run before buildUi(), and buildUi() before
 * draw().
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

public class PlaneUnlockDialog extends Group implements Disposable {
    /**
     * Static, so the flag outlives the dialog; handleBuy sets it on every path except the
     * fire-locked one in game state 2, and nothing here clears it.
     */
    public static boolean unlockPending;
    TextureRegion background;
    TextureRegion recommendBg;
    TextureRegion lockedIcon;
    TextureRegion planeImage;
    private NinePatch frame;
    private TextureRegion titleIcon;
    private CloseButton closeButton;
    private SpineActor buyButton;
    private TextureRegion diamondIcon;
    private ImageButton superLinkButton;
    /**
     * Set through setMode(); PlaneUnlockRunnable checks it for 0 when deciding whether to show an
     * ad, then resets it to 0.
     */
    int mode;

    public PlaneUnlockDialog() {
        mode = 0;
    }

    public void onShow() {
    }

    @Override
    public void dispose() {
    }

    public void setDialogSize() {
        setSize(480.0F, 800.0F);
    }

    public void setMode(int newMode) {
        mode = newMode;
    }

    public void buildUi() {
        // The event id is the plane number plus 3, so plane 1 logs event 4.
        JalneTorGame.statisticsService.onEvent(PlaneSelectPanel.currentPlane + 3, null);
        titleIcon = MenuRes.uiAtlas.findRegion("jiesuozhanji", 1);
        lockedIcon = MenuRes.uiAtlas.findRegion("jiesuozhanji", 0);
        // recommendTextures is zero-based while currentPlane starts at 1, so plane 1 uses index 0.
        planeImage = new TextureRegion(MenuRes.recommendTextures[PlaneSelectPanel.currentPlane - 1]);
        recommendBg = MenuRes.buttonAtlas.findRegion("tuijiandi");
        background = MenuRes.buttonAtlas.findRegion("di");
        frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
        // Buttons are created only on the first buildUi(). Later calls refresh the regions but
        // keep the existing buttons, their chosen animation and whether the pay-link button was
        // added.
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setClickAction(SoundId.sound_ui_close, new PlaneUnlockRunnable(this));
            closeButton.setPosition(379.0F, 588.0F);
            addActor(closeButton);
        }

        if (buyButton == null) {
            buyButton = new SpineActor(MenuRes.ansgSpine);

            buyButton.setSize(160.0F, 49.0F);
            // The animation is picked once, and a goumaiType above 0 takes precedence over
            // isDrawRMB.
            if (JalneTorGame.goumaiType > 0) {
                buyButton.setAnimation("action_9", true);
            } else if (JalneTorGame.isDrawRMB) {
                buyButton.setAnimation("action_3", true);
            } else {
                buyButton.setAnimation("action_4", true);
            }
            buyButton.addListener(new PlaneBuyListener(this));
            // Centring uses getWidth(), so setDialogSize() must already have run: at width 480 a
            // 160-wide button sits at x 160, while at width 0 it would land at -80.
            buyButton.setPosition(getWidth() / 2.0F - buyButton.getWidth() / 2.0F, 200.0F);
            addActor(buyButton);
        }

        if (superLinkButton == null) {
            superLinkButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")));
            superLinkButton.addListener(new PlanePayListener(this));
            // The pay-link button is always created and given its listener, but it is added, and
            // so shown, only when openWeixin or openZhifubao is positive and goumaiType is 0.
            if ((JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) && JalneTorGame.goumaiType == 0) {
                superLinkButton.setPosition(420.0F - superLinkButton.getWidth(), 258.0F);
                addActor(superLinkButton);
            }
        }

    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Resets the batch tint and the font colour each frame so colours left by earlier drawing
        // don't carry over.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
        // The full-screen backdrop is drawn only when currentPage is 51 or GAME_state is 2.
        if (GameController.currentPage == 51) {
            batch.draw(background, 0.0F, 0.0F, 480.0F, 800.0F);
        }

        if (JalneTorGame.GAME_state == 2) {
            batch.draw(background, 0.0F, 0.0F, 480.0F, 800.0F);
        }

        batch.draw(recommendBg, getX() + 59.0F, getY() + 230.0F, 362.0F, 400.0F);
        MenuRes.drawKuang(batch, getX() + 50.0F, getY() + 220.0F, 380.0F, 420.0F);
        frame.draw(batch, getX() + getWidth() / 2.0F - 70.0F, getY() + 655.0F - 46.0F, 140.0F, 44.0F);
        batch.draw(titleIcon, getX() + getWidth() / 2.0F - titleIcon.getRegionWidth() / 2, getY() + 655.0F - 41.0F);
        batch.draw(lockedIcon, getX() + getWidth() / 2.0F - lockedIcon.getRegionWidth() / 2, getY() + 550.0F);
        batch.draw(planeImage, getX() + getWidth() / 2.0F - planeImage.getRegionWidth() / 2, getY() + 270.0F);
        // Children are drawn after the artwork so the buttons sit on top, and the price below is
        // drawn after them so it overlays the buy button.
        super.draw(batch, parentAlpha);
        // Reads buyButton.getX(), so buildUi() must have run. With a buy button at x 160, the icon
        // lands at getX()+223 and the number at getX()+253.
        if (JalneTorGame.goumaiType > 0 && GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zuanshijiage > 0) {
            batch.draw(diamondIcon, getX() + buyButton.getX() + 63.0F, getY() + 223.0F);
            GameFont.drawMultiLine(batch, "" + GameData.dataFeiji.get(PlaneSelectPanel.currentPlane).zuanshijiage, getX() + buyButton.getX() + 93.0F, getY() + 241.0F, 0.0F, HAlignment.LEFT);
        } else {
            // In this branch a price is drawn only when offon_9_showRmb is 1 (centred at 0.8
            // scale, between jifei1 and jifei2) or when isDrawRMB is set (right-aligned at 1.3
            // scale). The amount comes from talkindata.getRMB for the plane number plus 15.
            GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
            if (JalneTorGame.offon_9_showRmb == 1) {
                GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                GameFont.drawMultiLineScaled(0.8F, batch, "" + JalneTorGame.jifei1 + talkindata.getRMB(PlaneSelectPanel.currentPlane + 15) + "元，" + JalneTorGame.jifei2, getX() + 240.0F, getY() + 170.0F, 0.0F, HAlignment.CENTER);
            } else if (JalneTorGame.isDrawRMB) {
                GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                GameFont.drawMultiLineScaled(1.3F, batch, talkindata.getRMB(PlaneSelectPanel.currentPlane + 15) + "元", getX() + 405.0F, getY() + 260.0F, 0.0F, HAlignment.RIGHT);
            }
        }

    }

    /**
     * In GAME_state 2, a fire-locked game only removes the level panel and refreshes the rank
     * panel. Otherwise, with a live boss the panels are refreshed and event 43 is logged only when
     * getBonusC() is 1, and without a boss they are refreshed unconditionally.
     */
    public void handleBuy() {
        if (JalneTorGame.GAME_state == 2) {
            if (GameState2.instance.getFireLocked()) {
                if (MainStage.instance.levelPanel != null) {
                    MainStage.instance.levelPanel.remove();
                }

                MainStage.instance.rankPanel.hidePlaneTip();
                MainStage.instance.rankPanel.refreshItemList();
            } else {
                if (GameState2.instance.getBossAlive()) {
                    if (GameState2.instance.getBonusC() == 1) {
                        MainStage.instance.levelPanel.remove();
                        MainStage.instance.rankPanel.hidePlaneTip();
                        MainStage.instance.rankPanel.refreshItemList();
                        JalneTorGame.statisticsService.onEvent(43, null);
                    }
                } else {
                    if (MainStage.instance.levelPanel != null) {
                        MainStage.instance.levelPanel.remove();
                    }

                    MainStage.instance.rankPanel.hidePlaneTip();
                    MainStage.instance.rankPanel.refreshItemList();
                }

                // Both non-locked paths end here: unlockPending is set and a planeRewardFlag of 1
                // advances to 2.
                unlockPending = true;
                if (MainStage.instance.bonusPanel.planeRewardFlag == 1) {
                    MainStage.instance.bonusPanel.planeRewardFlag = 2;
                }
            }
        } else {
            // Outside state 2: calls set(51, -1), sets unlockPending and refreshes the current
            // plane in the plane-select panel.
            GameController.instance.set(51, -1);
            unlockPending = true;
            GameController.instance.planeSelect.refreshCurrentPlane();
        }

    }
}
