/*
 * Shows a try-on offer dialog for one DataTryOn entry. resize() sets a 480 by 800 size. showItem()
 * loads the entry, its icon and the textures, and creates the close, buy and share controls only
 * once. draw() paints the frame, the texts and either a money or a diamond price, and then draws
 * the child actors on top. showItem must run before the first draw, because draw reads tryOnData
 * and textures that only showItem sets.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataTryOn;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

public class TryOnDialog extends Group implements Disposable {
    public void onShow(){

    }
    private CloseButton closeButton;
    TextureRegion background;
    private NinePatch titleFrame;
    NinePatch infoFrame;
    private TextureRegion titleTexture;
    TextureRegion divider;
    private SpineActor buyActor;
    private ImageButton shareButton;
    TextureRegion gemIcon;
    TextureRegion diamondIcon;
    TextureRegion itemIcon;
    SpineActor itemActor;
    int tryOnIndex;
    DataTryOn tryOnData;

    public void resize(){
        // Must run before the first showItem. The buy button's x is computed as width/2 - 80,
        // which would be -80 at width 0.
        setSize(480, 800);
    }

    /**
     * itemIndex indexes both dataTryOn and the icon rows of iconRegions. Each call replaces the item
     * actor.
     */
    public void showItem(int itemIndex) {
        tryOnIndex = itemIndex;
        tryOnData = GameData.dataTryOn.get(itemIndex);
        // The dialog always uses column 3 of the item's icon row.
        itemIcon = MenuRes.iconRegions[itemIndex][3];
        // The previous item actor is detached first, so repeated calls do not stack animations.
        if (itemActor != null) {
            itemActor.remove();
        }
        itemActor = new SpineActor(MenuRes.zhuangbeikuangSpine);
        itemActor.setAnimation("action_3", true);
        itemActor.setPosition(152.0F, 382.0F);
        this.addActor(itemActor);
        // Textures and nine-patches are looked up again on each call, unlike the controls below.
        titleTexture = MenuRes.uiAtlas.findRegion("xianshitehui");
        background = MenuRes.buttonAtlas.findRegion("di");
        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        infoFrame = new NinePatch(MenuRes.uiAtlas.findRegion("xinxidi"), 9, 9, 8, 8);
        divider = MenuRes.uiAtlas.findRegion("xian", 1);
        gemIcon = MenuRes.uiAtlas.findRegion("chengjiuzuanshi");
        diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
        if (this.closeButton == null) {
            this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close1"));
            this.closeButton.setClickAction(SoundId.sound_ui_close,new CloseDialogAction(this));
            this.closeButton.setPosition(379.0F, 603.0F);
            this.addActor(this.closeButton);
        }

        // The buy actor is built once, so its animation follows isDrawRMB as it stood on the first
        // call only.
        if (this.buyActor == null) {
            this.buyActor = new SpineActor(MenuRes.ansgSpine);
            this.buyActor.setSize(160.0F, 49.0F);
            if (JalneTorGame.isDrawRMB) {
                this.buyActor.setAnimation("action_3", true);
            } else {
                this.buyActor.setAnimation("action_8", true);
            }

            this.buyActor.addListener(new BuyButtonListener3(this));
            this.buyActor.setPosition(this.getWidth() / 2.0F - this.buyActor.getWidth() / 2.0F, 200.0F);
            this.addActor(this.buyActor);
        }
        if (shareButton == null){
            shareButton= new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")),
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")));
            shareButton.addListener(new ShareButtonListener(this));
        }

        // When neither payment channel is open, the share button is left as the previous call
        // placed it.
        if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
            // Right-aligns the share button at x 420.
            shareButton.setPosition(420.0F - shareButton.getWidth(), 258.0F);
            if (JalneTorGame.zhuangbeiType == 0) {
                this.addActor(shareButton);
            } else {
                shareButton.remove();
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The full-screen background is drawn when the current page is 58 or when GAME_state is 2.
        if (GameController.currentPage == 58){
            batch.draw(background, 0, 0, 480, 800);
        }

        if (JalneTorGame.GAME_state == 2){
            batch.draw(background, 0, 0, 480, 800);
        }
        MenuRes.drawKuang(batch, this.getX() + 50.0F, this.getY() + 220.0F, 380.0F, 420.0F);
        this.titleFrame.draw(batch, this.getX() + this.getWidth() / 2.0F - 70.0F, this.getY() + 655.0F - 46.0F, 140.0F, 44.0F);
        batch.draw(this.titleTexture, this.getX() + this.getWidth() / 2.0F - (float)(this.titleTexture.getRegionWidth() / 2), this.getY() + 655.0F - 46.0F + 10.0F);
        GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
        GameFont.drawMultiLineScaled(1.5F, batch, this.tryOnData.st_topTxt, 240.0F, 655.0F - 75.0F, 0.0F, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, "机会仅此一次，取消不再弹出！", 240.0F, 655.0F - 325.0F, 0.0F, HAlignment.CENTER);
        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
        GameFont.drawMultiLine(batch, this.tryOnData.st_infoTxt, 240.0F, 655.0F - 125.0F, 0.0F, HAlignment.CENTER);
        this.infoFrame.draw(batch, 95.0F, 375.0F, 290.0F, 75.0F);
        batch.draw(this.divider, (float)(240 - this.divider.getRegionWidth() / 2), 450.0F);
        batch.draw(this.divider, (float)(240 - this.divider.getRegionWidth() / 2), 375.0F);
        GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
        GameFont.drawMultiLineScaled(1.2F, batch, "买                送", 114.0F, 425.0F, 0.0F, HAlignment.LEFT);
        batch.draw(this.itemIcon, 155.0F, 385.0F);
        batch.draw(this.gemIcon, 265.0F, 388.0F);
        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
        GameFont.drawMultiLineScaled(1.2F, batch, "x" + this.tryOnData.gemNum, 330.0F, 425.0F, 0.0F, HAlignment.LEFT);
        // goumaiType 0 shows a money price. Any other value shows the diamond price from dataItem
        // entry id*4+3 (for example, id 1 reads entry 7), which is the amount BuyButtonListener3
        // charges.
        if (JalneTorGame.goumaiType == 0) {
            // This colour applies only to the isDrawRMB branch, because the offon_9_showRmb branch
            // overrides it.
            GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
            if (JalneTorGame.offon_9_showRmb == 1) {
                GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                GameFont.drawMultiLineScaled(0.8F, batch, "" + JalneTorGame.jifei1 + talkindata.getRMB(23)+ "元，" + JalneTorGame.jifei2, 240.0F + this.getX(), 120.0F + this.getY(), 0.0F, HAlignment.CENTER);
            } else if (JalneTorGame.isDrawRMB) {
                GameFont.drawMultiLineScaled(0.8F, batch, "￥" + talkindata.getRMB(23)+ ".00元", 405.0F + this.getX(), 250.0F + this.getY(), 0.0F, HAlignment.RIGHT);
            }
        } else {
            batch.draw(this.diamondIcon, 210.0F, 170.0F);
            GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
            GameFont.drawMultiLine(batch, "" + GameData.dataItem.get(this.tryOnData.id * 4 + 3).zuanshijiage, 240.0F, 170.0F + 18.0F, 0.0F, HAlignment.LEFT);
        }

        // The children are drawn last, so the close, buy, share and item actors appear above the
        // frame and the texts.
        super.draw(batch, parentAlpha);
    }

    @Override
    public void dispose() {
    }
}
