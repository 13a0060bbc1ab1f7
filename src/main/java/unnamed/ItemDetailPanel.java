/*
 * Full-screen detail card for one item, looked up by type and id in GameData.dataItem. loadItem
 * must find an item before the panel is drawn, because draw reads item throughout. On success
 * loadItem also adds a spine frame whose animation depends on the item's quality. buildUi fetches
 * the atlas regions and creates the close button once. draw paints the card, the icon, name, level
 * cap, attribute line and wrapped description, and then the child actors on top.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.GameData;

public class ItemDetailPanel extends Group implements Disposable {
   TextureRegion backgroundRegion;
   private NinePatch titleFrame;
   private NinePatch infoFrame;
   private TextureRegion titleRegion;
   private TextureRegion nameFrame;
   private TextureRegion attrFrame;
   private TextureRegion lineTop;
   private TextureRegion lineBottom;
   private CloseButton closeButton;
   private SpineActor itemSpine;
   private DataItem item;

   public void onShow() {
   }

   public void loadItem(int type, int index) {
      // Cleared first so that a failed lookup leaves no earlier item behind; the first entry
      // matching both type and id wins.
      this.item = null;

      for(int i = 0; i < GameData.dataItem.size; ++i) {
         if (type == GameData.dataItem.get(i).type && index == GameData.dataItem.get(i).id) {
            this.item = GameData.dataItem.get(i);
            break;
         }
      }

      if (this.item != null) {
         this.itemSpine = new SpineActor(MenuRes.zhuangbeikuangSpine);
         // The animation name comes from the item's quality; for example, pinzhi 2 selects
         // "action_2".
         this.itemSpine.setAnimation("action_" + this.item.pinzhi, true);
         this.itemSpine.setPosition(110.0F, 520.0F);
         this.addActor(this.itemSpine);
      }

   }

   public void buildUi() {
      this.setSize(480.0F, 800.0F);
      this.backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
      // NinePatch borders are 15 on the left and right and 20 on the top and bottom; they keep
      // their size when the patch is stretched to 120 by 44 in draw.
      this.titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
      this.titleRegion = MenuRes.uiAtlas.findRegion("biaoti_zhuangbei");
      this.infoFrame = new NinePatch(MenuRes.uiAtlas.findRegion("xinxidi"), 9, 9, 8, 8);
      this.nameFrame = MenuRes.uiAtlas.findRegion("nameKuang");
      this.attrFrame = MenuRes.uiAtlas.findRegion("shuxingKuang");
      this.lineTop = MenuRes.uiAtlas.findRegion("xian", 0);
      this.lineBottom = MenuRes.uiAtlas.findRegion("xian", 1);
      // The button is created once; its position and addActor are repeated on each call.
      if (this.closeButton == null) {
         this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
         this.closeButton.setOnClick(SoundId.sound_ui_close, new ItemCloseAction(this));
      }

      this.closeButton.setPosition(349.0F, 598.0F);
      this.addActor(this.closeButton);
   }

   public void draw(Batch batch, float parentAlpha) {
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
      // The backdrop is drawn only while the controller's current page is 23, and at the screen
      // origin rather than at the panel position.
      if (GameController.currentPage == 23) {
         batch.draw(this.backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
      }

      MenuRes.drawKuang(batch, this.getX() + 80.0F, this.getY() + 300.0F, this.getWidth() - 160.0F, 350.0F);
      // The card's top is at y + 650. The title frame starts at 650 - 46 + 15 = 619 and is 44
      // tall, reaching 663, so it straddles that edge.
      this.titleFrame.draw(batch, this.getX() + this.getWidth() / 2.0F - 60.0F, this.getY() + 650.0F - 46.0F + 15.0F, 120.0F, 44.0F);
      batch.draw(this.titleRegion, this.getX() + this.getWidth() / 2.0F - (float)(this.titleRegion.getRegionWidth() / 2), this.getY() + 650.0F - 39.0F + 15.0F);
      // Centres the icon in a 62-pixel cell at (110, 520), where the spine frame sits: offset 31
      // minus half the icon width, and minus half the icon height vertically.
      batch.draw(MenuRes.iconRegions[this.item.type][this.item.id], this.getX() + 110.0F + 31.0F - (float)(MenuRes.iconRegions[this.item.type][this.item.id].getRegionWidth() / 2), this.getY() + 520.0F + 31.0F - (float)(MenuRes.iconRegions[this.item.type][this.item.id].getRegionHeight() / 2));
      batch.draw(this.nameFrame, this.getX() + this.getWidth() / 2.0F - (float)(this.nameFrame.getRegionWidth() / 2), this.getY() + 560.0F);
      // Centred on the panel's middle x with a target width of 0.
      GameFont.drawMultiLine(batch, this.item.name, this.getX() + this.getWidth() / 2.0F, this.getY() + 579.0F, 0.0F, HAlignment.CENTER);
      batch.draw(this.lineTop, this.getX() + this.getWidth() / 2.0F - (float)(this.lineTop.getRegionWidth() / 2), this.getY() + 525.0F);
      batch.draw(this.attrFrame, this.getX() + this.getWidth() / 2.0F - 50.0F, this.getY() + 480.0F);
      this.infoFrame.draw(batch, this.getX() + 105.0F, this.getY() + 350.0F, this.getWidth() - 210.0F, 100.0F);
      batch.draw(this.lineBottom, this.getX() + this.getWidth() / 2.0F - (float)(this.lineBottom.getRegionWidth() / 2), this.getY() + 450.0F);
      batch.draw(this.lineBottom, this.getX() + this.getWidth() / 2.0F - (float)(this.lineBottom.getRegionWidth() / 2), this.getY() + 350.0F);
      // GameFont colours take components on a 0..255 scale here.
      GameFont.setColor(0.0F, 126.0F, 219.0F, 255.0F);
      // The level is always shown as 1 out of lvMax.
      GameFont.drawMultiLine(batch, "Lv:1/" + this.item.lvMax, this.getX() + this.getWidth() / 2.0F, this.getY() + 543.0F, 0.0F, HAlignment.CENTER);
      // Type 3 shows its type label; other types show their attribute name followed by a
      // full-width colon.
      if (this.item.type == 3) {
         GameFont.drawMultiLine(batch, GameData.itemStrType[this.item.type], this.getX() + this.getWidth() / 2.0F - 50.0F, this.getY() + 500.0F, 0.0F, HAlignment.RIGHT);
      } else {
         GameFont.drawMultiLine(batch, GameData.itemStr[this.item.shuxingType] + "：", this.getX() + this.getWidth() / 2.0F - 50.0F, this.getY() + 500.0F, 0.0F, HAlignment.RIGHT);
      }

      // Types below 3 show the raw value. Others show attribute name, value and a percent sign, so
      // a value of 15 reads as name + "+15%".
      if (this.item.type < 3) {
         GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
         GameFont.drawMultiLineSmall(batch, this.item.getShuxing(0) + "", this.getX() + this.getWidth() / 2.0F + 22.0F, this.getY() + 500.0F, 0.0F, HAlignment.CENTER);
      } else {
         GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
         GameFont.drawMultiLineSmall(batch, GameData.itemStr[this.item.shuxingType] + "+" + this.item.getShuxing(0) + "%", this.getX() + this.getWidth() / 2.0F + 22.0F, this.getY() + 500.0F, 0.0F, HAlignment.CENTER);
      }

      GameFont.setColor(0.0F, 126.0F, 219.0F, 255.0F);
      // Wrap width is 480 - 230 = 250 for the standard panel size.
      GameFont.drawWrappedSmallDefault(batch, this.item.infor, this.getX() + 115.0F, this.getY() + 445.0F, this.getWidth() - 230.0F);
      // Children, meaning the spine frame and the close button, are drawn last, over the card.
      super.draw(batch, parentAlpha);
   }

   public void dispose() {
   }
}
