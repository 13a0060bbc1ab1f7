/*
 * A popup that shows the equipment gift offer and applies it once bought. buildUi prepares the
 * regions, the particle effect and the close, buy and link buttons, creating each button only on
 * the first call so later calls reuse them. draw paints the frame, title, banner, price, particles
 * and optional price text beneath the child buttons. BuyButtonListener calls finishPurchase or
 * finishTryOn depending on GAME_state, and PopupCloseAction reads pendingSlot, pendingSubSlot and
 * finishCallback on close. buildUi must run before the first draw or act, because both use regions
 * and particleEffect that only buildUi assigns.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class EquipmentGiftPanel extends Group implements Disposable {
    private CloseButton closeButton;
    private ImageButton linkButton;
    private NinePatch titleFrame;
    TextureRegion backgroundRegion;
    TextureRegion recommendRegion;
    TextureRegion bannerRegion;
    TextureRegion priceRegion;
    private TextureRegion titleRegion;
    /**
     * BuyButtonListener charges this amount when goumaiType is positive and passes the same value
     * to the shortage prompts.
     */
    int diamondCost = 450;
    SpineActor buyButton;
    ParticleEffect particleEffect;
    private Runnable startCallback;
    Runnable finishCallback;
    
    /**
     * Uses -1 for none. PopupCloseAction consumes both on a close outside game state 2 and resets
     * them to -1.
     */
    public int pendingSlot = -1;
    public int pendingSubSlot = -1;
    
    public EquipmentGiftPanel(){}
    
    public void onShow(){}
    
    /**
     * Restores the 480 by 800 size and drops both callbacks, so a later close cannot run a
     * callback left from an earlier show.
     */
    public void onHide(){
        setSize(480.0F, 800.0F);
        finishCallback = null;
        startCallback = null;
    }
    
    /**
     * Clears both callbacks first, so setCallbacks must be called after buildUi, not before, or
     * the callbacks are lost.
     */
    public void buildUi(){
        finishCallback = null;
        startCallback = null;
        titleRegion = MenuRes.uiAtlas.findRegion("zhuangbeilibao");
        bannerRegion = MenuRes.buttonAtlas.findRegion("libao2");
        // The price art follows goumaiType, jiage4 for a positive value and jiage6 otherwise,
        // matching BuyButtonListener's split between ZuanShi payment and the code 31 path.
        if (JalneTorGame.goumaiType > 0) {
            priceRegion = MenuRes.uiAtlas.findRegion("jiage4");
        } else {
            priceRegion = MenuRes.uiAtlas.findRegion("jiage6");
        }
        
        // The effect is created once and reset on every build, so it restarts each time the panel
        // is rebuilt.
        if (particleEffect == null) {
            particleEffect = new ParticleEffect(GameAssets.plightEffect);
        }
        
        particleEffect.reset();
        recommendRegion = MenuRes.buttonAtlas.findRegion("tuijiandi");
        backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 
            15, 15, 20, 20);
        // Buttons are created and added only on the first build. Later builds keep the existing
        // actors, so the isDrawRMB animation, the listener and the link button's visibility chosen
        // then are not re-evaluated.
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setClickAction(SoundId.sound_ui_close, 
                new PopupCloseAction(this));
            closeButton.setPosition(419.0F, 638.0F);
            addActor(closeButton);
        }
        
        if (buyButton == null) {
            buyButton = new SpineActor(MenuRes.ansgSpine);
            if (JalneTorGame.isDrawRMB) {
                buyButton.setAnimation("action_0", true);
            } else {
                buyButton.setAnimation("action_2", true);
            }
            
            buyButton.addListener(new BuyButtonListener(this));
            buyButton.setSize(160.0F, 49.0F);
            addActor(buyButton);
        }
        
        // Repositioned on every build from the current group width. With width 480 and button
        // width 160, x is 240 - 80 = 160.
        buyButton.setPosition(getWidth() / 2.0F - buyButton.getWidth() / 
            2.0F, 150.0F);
        if (linkButton == null) {
            linkButton = new ImageButton(
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie1")), 
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie1")));
            linkButton.addListener(new PayButtonListener(this));
            // The link button is positioned only when openWeixin or openZhifubao is positive and
            // added only when goumaiType is 0. In every other case it exists but is never shown.
            if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                linkButton.setPosition(460.0F - linkButton.getWidth(), 190.0F);
                if (JalneTorGame.goumaiType == 0) {
                    addActor(linkButton);
                }
            }
        }
        
    }
    
    /**
     * finishCallback is read at close time and run by PopupCloseAction in game state 2.
     */
    public void setCallbacks(Runnable startCallback, 
                             Runnable finishCallback) {
        this.startCallback = startCallback;
        this.finishCallback = finishCallback;
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha){
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
        // The full-screen background is drawn when GameController.currentPage is 60 or GAME_state
        // is 2, behind everything else.
        if (GameController.currentPage == 60) {
            batch.draw(backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
        }
        
        if (JalneTorGame.GAME_state == 2) {
            batch.draw(backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
        }
        
        // The frame, title, banner and price are placed relative to the group's x and y, so moving
        // the group moves them. The background, particle effect and price text anchor use fixed
        // coordinates or offsets as shown.
        MenuRes.drawKuang(batch, getX() + 10.0F, getY() + 220.0F - 50.0F, 460.0F, 520.0F);
        titleFrame.draw(batch, getX() + getWidth() / 2.0F - 70.0F, getY()
            + 655.0F - 46.0F + 50.0F, 140.0F, 44.0F);
        // Centering subtracts half the region width with integer division, so an odd width such as
        // 101 shifts by 50 rather than 50.5.
        batch.draw(titleRegion, getX() + getWidth() / 2.0F - titleRegion.getRegionWidth() / 2, 
            getY() + 655.0F - 36.0F + 47.0F);
        batch.draw(bannerRegion, getX() + getWidth() / 2.0F - bannerRegion.getRegionWidth() / 2, 
            getY() + 236.0F);
        batch.draw(priceRegion, getX() + getWidth() / 2.0F
            - priceRegion.getRegionWidth() / 2 + 10.0F, getY() + 226.0F);
        // The effect is drawn before its position is set, so a new position shows from the next
        // frame. It stays at 240, 430 wherever the group is.
        particleEffect.draw(batch);
        particleEffect.setPosition(240.0F, 430.0F);
        // The text jifei1 followed by jifei2 is drawn only when offon_9_showRmb is 1, centered on
        // the group's x plus 240.
        if (JalneTorGame.offon_9_showRmb == 1) {
            GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
            GameFont.drawMultiLineScaled(0.8F, batch,
                String.valueOf(JalneTorGame.jifei1) + JalneTorGame.jifei2,
                getX() + 240.0F, getY() + 120.0F, 0.0F, HAlignment.CENTER);
        }
        
        super.draw(batch, parentAlpha);
    }
    
    /**
     * Calls setBuyZhuangbeiID and buyZhuangbei for IDs 3, 7, 11 and 15 (i * 4 + 3) and refreshes
     * the selection marks. It then either removes the panel in game state 2 or returns to page 60
     * and refreshes the box buttons. In both cases it removes equipBoxButton and zhuangBeiButton
     * and refreshes ActivityManager.
     */
    public void finishPurchase(){
        int i = 0;
        while (i < 4) {
            GameData.setBuyZhuangbeiID(i * 4 + 3, 0);
            GameData.buyZhuangbei(false); ++i;
        }
        GameController.instance.planeSelect.updateEquipNewMarks();
        GameController.instance.planeSelect.updateItemNewMarks();
        if (JalneTorGame.GAME_state == 2) {
            remove();
        } else {
            GameController.instance.set(60, -1);
            GameController.instance.boxPanel.refreshButtons();
            GameController.instance.planeSelect.updateBoxButtons();
        }
        
        GameController.instance.planeSelect.equipBoxButton.remove();
        GameController.instance.boxPanel.zhuangBeiButton.remove();
        (ActivityManager.instance).refresh();
    }
    
    /**
     * Applies the same four IDs as finishPurchase, but closes the active try-on view instead of
     * navigating. In phase 1, with a live boss and getBonusC of 0, it clears isOpenTryOn at index
     * getBonusB and removes the daily panel. In phase -1 it hides the rank panel's try-on view.
     */
    public void finishTryOn(){
        int i = 0;
        while (i < 4) {
            GameData.setBuyZhuangbeiID(i * 4 + 3, 0);
            GameData.buyZhuangbei(false); ++i;
        }
        GameController.instance.planeSelect.updateEquipNewMarks();
        GameController.instance.planeSelect.updateItemNewMarks();
        if (MainStage.instance.phase == 1) {
            if (GameState2.instance.getBossAlive()) {
                if (GameState2.instance.getBonusC() == 0) {
                    GameData.isOpenTryOn[GameState2.instance.getBonusB()] = 
                        false;
                    MainStage.instance.dailyPanel.remove();
                }
            }
        } else if (MainStage.instance.phase == -1) {
            MainStage.instance.rankPanel.tryOnView.setVisible(false);
        }
        
        remove();
        (ActivityManager.instance).refresh();
    }
    
    @Override
    public void act(float delta){
        // The particle effect advances only when the panel's act is called, so it animates while
        // the panel is on an acting stage.
        super.act(delta);
        particleEffect.update(delta);
    }
    
    @Override
    public void dispose(){}
}
