/*
 * Builds a full-screen purchase popup. init loads its textures and buttons once. draw then paints
 * a background region, a nine-patch panel, the icon picked by selectedIndex and, unless showPrice
 * is set, a gem icon and a price next to the buy button. selectedIndex indexes both buyIcons and
 * prices, so it must stay 0 or 1. The buy button's listener and the close button's action both
 * receive this dialog. act keeps the optional overlay in front of its siblings each frame.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.main.JalneTorGame;

public class BuyDialog extends Group implements Disposable {
   private ImageButton buyButton;
   private TextureRegion[] buyIcons;
   /**
    * Indexed by selectedIndex together with buyIcons, so both arrays must keep the same length of
    * two.
    */
   final int[] prices = new int[]{200, 200};
   int selectedIndex = 0;
   public boolean showPrice;
   private NinePatch bgPatch;
   private CloseButton closeButton;
   private TextureRegion bgRegion;
   private TextureRegion gemRegion;
   public ShopDialog overlay;
   public Runnable onClose;

   public BuyDialog() {
      // The default onClose is a runnable whose run does nothing. Callers can replace it through
      // the public field.
      this.onClose = new NoOpTask(this);
   }



   /**
    * Creates the overlay on the first call only, and reinitialises it on every call.
    */
   public void resetOverlay() {
      if (this.overlay == null) {
         this.overlay = new ShopDialog();
      }

      this.overlay.init();
   }

   public void init() {
      this.setBounds(0.0F, 0.0F, 480.0F, 800.0F);
      // Textures and buttons are built only on the first init. Later calls reuse them but still
      // reset the bounds and re-add both buttons.
      if (this.buyIcons == null) {
         this.buyIcons = new TextureRegion[2];

         for(int i = 0; i < 2; ++i) {
            this.buyIcons[i] = new TextureRegion(GameResources.uiAtlas.findRegion("buy" + i));
         }

         // The borders are 100 on each side and the patch is drawn at 300x200, so the stretchable
         // middle is 100 wide and 0 high.
         this.bgPatch = new NinePatch(GameAssets.publicResAtlas.findRegion("bgk-9"), 100, 100, 100, 100);
         this.bgRegion = new TextureRegion(GameAssets.publicResAtlas.findRegion("tm"));
         this.gemRegion = GameResources.uiAtlas.findRegion("zuanshi1");
         // Each branch builds the button from two regions: index 0 as the up image and index 1 as
         // the down image.
         if (JalneTorGame.isDrawRMB) {
            this.buyButton = new ImageButton(new TextureRegionDrawable(GameResources.uiAtlas.findRegion("goumai", 0)), new TextureRegionDrawable(GameResources.uiAtlas.findRegion("goumai", 1)));
         } else {
            this.buyButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("goumaihuoqu", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("goumaihuoqu", 1)));
         }

         this.buyButton.addListener(new ItemBuyListener(this));
         // Centres the button horizontally at x 240 and vertically at y 310.
         this.buyButton.setPosition(240.0F - this.buyButton.getWidth() / 2.0F, 300.0F - this.buyButton.getHeight() / 2.0F + 10.0F);
         this.closeButton = new CloseButton(GameResources.uiAtlas.findRegion("close"));
         this.closeButton.setAction(new ScreenRunnable(this));
         // Puts the close button's top-right corner at (390, 500), the top-right of the panel,
         // which spans x 90 to 390 and y 300 to 500.
         this.closeButton.setPosition(390.0F - this.closeButton.getWidth(), 500.0F - this.closeButton.getHeight());
      }

      // Re-adding a child that is already here first removes it from this group. Repeated init
      // therefore keeps a single copy of each button.
      this.addActor(this.buyButton);
      this.addActor(this.closeButton);
   }

   public void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
       //商店内部背景
      batch.draw(this.bgRegion, 0.0F, 0.0F, 480.0F, 800.0F);
      this.bgPatch.draw(batch, 90.0F, 300.0F, 300.0F, 200.0F);
      // Centres the selected icon at (240, 435). Integer division rounds the half-size offset down
      // for odd region sizes.
      batch.draw(this.buyIcons[this.selectedIndex], (float)(240 - this.buyIcons[this.selectedIndex].getRegionWidth() / 2), (float)(300 - this.buyIcons[this.selectedIndex].getRegionHeight() / 2 + 135));
      // Children are drawn after the panel and the icon. The buttons cover those, and the gem and
      // price drawn below cover the buttons.
      super.draw(batch, parentAlpha);
      if (!this.showPrice) {
          //如果点击购买按钮界面位移
         int offset = this.buyButton.isPressed() ? 3 : 0;
         //钻石图标
         batch.draw(this.gemRegion, this.buyButton.getX() + 62.0F, this.buyButton.getY() + 22.0F - (float)offset);
         GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
         //价格
         GameFont.drawMultiLine(batch, "" + this.prices[this.selectedIndex], this.buyButton.getX() + 90.0F + 10.0F, this.buyButton.getY() + 26.0F + 15.0F - (float)offset, 0.0F, HAlignment.LEFT);
      }

   }

   @Override
   public void act(float delta) {
      super.act(delta);
      if (this.overlay != null) {
         // Moves the overlay to the front of its parent's children every frame, so actors added
         // later do not cover it.
         this.overlay.toFront();
      }

   }

   @Override
   public void dispose() {
   }
}
