/*
 * Panel on the lose menu that shows one or two recommended items, either equipment (types 0–3) or
 * a plane (type 4), and lets the player buy them. show builds icons, prices, frame animations and
 * buy buttons from an item array; draw and act lay these out around the panel's x. Buy clicks
 * reach purchase through two listeners. Depending on global game flags, purchase pays in gems,
 * opens a shortage dialog, sends a purchase code or opens a level, and after a gem purchase
 * markOwnedAndRefresh flags owned rows and rebuilds the panel. show must run before draw or act.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

public class RecommendPanel extends Group {
   final LoseMenu owner;
   /**
    * Each row holds at least four ints: [0] type (below 4 is equipment, 4 is a plane), [1] id, [2]
    * owned flag (1 owned, 0 not), and [3], which is passed on to the buy-ID setters.
    */
   private int[][] items;
   private TextureRegion background;
   private String title;
   private TextureRegion[] icons;
   private SpineActor[] itemActors;
   private CloseButton[] equipImages;
   private CloseButton[] slotButtons;
   private TextureRegion ownedIcon;
   private TextureRegion baseIcon;
   private TextureRegion gemIcon;
   /**
    * Gem price per slot, parallel to items; it stays 0 for any type the switch in show does not
    * handle.
    */
   private int[] prices;
   /**
    * Code that purchase sends through slistener: 2 or 3 for equipment ids 2 and 3, 16 to 18 for
    * plane ids 1 to 3, and 0 otherwise.
    */
   int purchaseCode = 0;

   public RecommendPanel(LoseMenu owner) {
      this.owner = owner;
   }

   public void loadItems() {
      // Gets the recommendation for the current fire target; on null the panel keeps whatever
      // items it had, which hasItems reports.
      int[][] loseItem = GameData.getLoseItem(GameState2.instance.getFireTarget());
      if (loseItem != null) {
         this.show(loseItem);
      }

   }

   public boolean hasItems() {
      return this.items != null;
   }

   public void show(int[][] itemArray) {
      this.items = itemArray;
      // Removes the buttons added by an earlier show, so rebuilding does not stack them.
      this.clear();
      this.background = MenuRes.buttonAtlas.findRegion("tuijiandi1");
      this.ownedIcon = MenuRes.uiAtlas.findRegion("yiyongyou");
      this.baseIcon = MenuRes.buttonAtlas.findRegion("di");
      this.gemIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
      int n;
      int k;
      int offset;
      // Arrays are sized 2 for a pair and 1 otherwise; the title depends on whether the menu state
      // is 3 and, for a single item, on whether it is equipment or a plane.
      if (itemArray.length == 2) {
         this.icons = new TextureRegion[2];
         this.itemActors = new SpineActor[2];
         this.equipImages = new CloseButton[2];
         this.slotButtons = new CloseButton[2];
         this.prices = new int[2];
         if (this.owner.state == 3) {
            this.title = "高分推荐组合";
         } else {
            this.title = "本关推荐组合";
         }
      } else {
         this.icons = new TextureRegion[1];
         this.itemActors = new SpineActor[1];
         this.equipImages = new CloseButton[1];
         this.slotButtons = new CloseButton[1];
         this.prices = new int[1];
         if (this.owner.state == 3) {
            if (itemArray[0][0] < 4) {
               this.title = "高分推荐装备";
            } else {
               this.title = "高分推荐战机!";
            }
         } else if (itemArray[0][0] < 4) {
            this.title = "本关推荐装备";
         } else {
            this.title = "本关推荐战机!";
         }
      }

      for(n = 0; n < itemArray.length; ++n) {
         // k is the quality that picks the frame animation; it stays 3 unless a matching equipment
         // entry is found.
         k = 3;
         switch(itemArray[n][0]) {
         case 0:
         case 1:
         case 2:
         case 3:
            this.icons[n] = MenuRes.iconRegions[itemArray[n][0]][itemArray[n][1]];
            k = 3;

            // Scans all equipment data; if several entries match the type and id, the last one
            // sets the quality.
            for(int i2 = 0; i2 < GameData.dataItem.size; ++i2) {
               if (GameData.dataItem.get(i2).type == itemArray[n][0] && GameData.dataItem.get(i2).id == itemArray[n][1]) {
                  k = GameData.dataItem.get(i2).pinzhi;
                  System.out.println("UI_LoseMenu.TuiJianTeam.show()  pinzhi==" + k);
               }
            }

            // The price lookup assumes four equipment entries per type, so type 2, id 1 reads
            // dataItem index 9.
            this.prices[n] = GameData.dataItem.get(itemArray[n][0] * 4 + itemArray[n][1]).zuanshijiage;
            break;
         case 4:
            // The plane icon is the "feiji" region whose index equals the plane id, and its price
            // comes from dataFeiji.
            this.icons[n] = MenuRes.buttonAtlas.findRegion("feiji", itemArray[n][1]);
            this.prices[n] = GameData.dataFeiji.get(itemArray[n][1]).zuanshijiage;
         }

         this.itemActors[n] = new SpineActor(MenuRes.zhuangbeikuangSpine);
         // The quality picks a looping animation, so quality 2 plays "action_2".
         this.itemActors[n].setAnimation("action_" + k, true);
         // Invisible 64×64 button over the icon, so tapping the item itself also buys it unless
         // goumaiType is 1.
         this.slotButtons[n] = new CloseButton(GameAssets.publicResAtlas.findRegions("alpha0"));
         this.slotButtons[n].setSize(64.0F, 64.0F);
         this.slotButtons[n].addListener(new SlotSelectListener(this, null, n));
         this.equipImages[n] = new CloseButton(MenuRes.buttonAtlas.findRegions("zhuangbei"));
         this.equipImages[n].addListener(new EquipSelectListener(this, n));
         // slots are spaced 120 apart and centered on the panel's x
         offset = -(itemArray.length - 1) * 60 + n * 60 * 2;
         // With two items the offsets are -60 and +60, with one item 0; act later replaces this
         // position with panel-local coordinates.
         this.equipImages[n].setPosition(this.getX() + (float)offset - this.equipImages[n].getWidth() / 2.0F, this.getY() + 12.0F);
         // The slot button sits 40 above the buy button, over the icon.
         this.slotButtons[n].setPosition((float)offset + this.getX() - this.slotButtons[n].getWidth() / 2.0F, this.getY() + 12.0F + 40.0F);
         // Owned items get no buttons, so they cannot be bought again from this panel.
         if (itemArray[n][2] == 0) {
            this.addActor(this.equipImages[n]);
            this.addActor(this.slotButtons[n]);
         }
      }

   }

   /**
    * Flags each row whose equipment is in the backpack or whose plane is owned, then rebuilds the
    * panel; with refreshBackpack it also shows the last owned item found in the menu's result box.
    */
   public void markOwnedAndRefresh(boolean refreshBackpack) {
      if (this.items != null) {
         // remaining is the row count and is never lowered, so the panel removes itself only when
         // the item array is empty.
         int remaining = this.items.length;
         int ownedType = -1;
         int ownedId = -1;

         for(int i = 0; i < this.items.length; ++i) {
            if (this.items[i][0] < 4) {
               if (GameData.getBeiBaoHasThis(this.items[i][0], this.items[i][1])) {
                  ownedType = this.items[i][0];
                  ownedId = this.items[i][1];
                  this.items[i][2] = 1;
               }
            } else if (GameData.dataFeiji.get(this.items[i][1]).yongyou) {
               ownedType = this.items[i][0];
               ownedId = this.items[i][1];
               this.items[i][2] = 1;
            }
         }

         if (remaining == 0) {
            this.remove();
         } else {
            this.show(this.items);
         }

         // ownedType stays -1 when nothing is owned, so the result box is left alone.
         if (refreshBackpack && ownedType >= 0) {
            this.owner.resultDataBox.showEquipment(ownedType, ownedId);
         }

      }
   }

   /**
    * Runs the buy flow for one slot; the branch depends on goumaiType (0 or 1, any other value
    * does nothing) and on whether the row is equipment or a plane.
    */
   void purchase(int slotIndex) {
      this.purchaseCode = 0;
      // Mode 0 records the item to buy, then either pays in gems or hands off through slistener or
      // a level screen.
      if (JalneTorGame.goumaiType == 0) {
         if (this.items[slotIndex][0] < 4) {
            if (this.items[slotIndex][1] == 2) {
               this.purchaseCode = 2;
            } else if (this.items[slotIndex][1] == 3) {
               this.purchaseCode = 3;
            }

            SendFinish.sendMenuType = 2;
            // Equipment is identified by type*4+id, so type 1, id 3 becomes 7; the row's [3] value
            // is passed along with it.
            GameData.setBuyZhuangbeiID(this.items[slotIndex][0] * 4 + this.items[slotIndex][1], this.items[slotIndex][3]);
            if (JalneTorGame.zhuangbeiType == 1) {
               // Gem payment subtracts the price before buyZhuangbei, then refreshes this panel
               // without touching the result box.
               if (GameData.getZuanShi() >= this.prices[slotIndex]) {
                  GameData.addZuanShi(-this.prices[slotIndex]);
                  GameData.buyZhuangbei(true);
                  this.markOwnedAndRefresh(false);
               } else if (JalneTorGame.mishuOpen == 1) {
                  MessageDialog.instance.show("对不起, 您的钻石不足!");
               } else {
                  GameData.openZuanshibuzu_InGame(this.prices[slotIndex], null, null);
               }
            } else if (JalneTorGame.closeZiyuan == 0) {
               JalneTorGame.jalneTor.slistener.send(this.purchaseCode);
            }
         } else {
            if (this.items[slotIndex][1] == 1) {
               this.purchaseCode = 16;
            } else if (this.items[slotIndex][1] == 2) {
               this.purchaseCode = 17;
            } else if (this.items[slotIndex][1] == 3) {
               this.purchaseCode = 18;
            }

            SendFinish.sendMenuType = 2;
            GameData.setBuyFeijiID(this.items[slotIndex][1], this.items[slotIndex][3]);
            // closeZiyuan 0 and 1 behave the same: goumaifeiji 0 opens the level for the plane id,
            // and any other value sends the purchase code. Other closeZiyuan values do neither.
            if (JalneTorGame.closeZiyuan == 0) {
               if (JalneTorGame.goumaifeiji == 0) {
                  MainStage.instance.showLevelById(this.items[slotIndex][1]);
               } else {
                  JalneTorGame.jalneTor.slistener.send(this.purchaseCode);
               }
            } else if (JalneTorGame.closeZiyuan == 1) {
               if (JalneTorGame.goumaifeiji == 0) {
                  MainStage.instance.showLevelById(this.items[slotIndex][1]);
               } else {
                  JalneTorGame.jalneTor.slistener.send(this.purchaseCode);
               }
            }
         }
      } else if (JalneTorGame.goumaiType == 1) {
         if (this.items[slotIndex][0] < 4) {
            // A price equal to the balance is enough, so 100 gems buys a 100-gem item and leaves
            // 0.
            if (this.prices[slotIndex] <= GameData.getZuanShi()) {
               GameData.addZuanShi(-this.prices[slotIndex]);
               GameData.setBuyZhuangbeiID(this.items[slotIndex][0] * 4 + this.items[slotIndex][1], this.items[slotIndex][3]);
               GameData.buyZhuangbei(false);
               this.owner.itemList.markOwnedAndRefresh(true);
            } else {
               GameData.openZuanshibuzu_InGame(this.prices[slotIndex], null, null);
            }
         } else if (this.prices[slotIndex] <= GameData.getZuanShi()) {
            GameData.addZuanShi(-this.prices[slotIndex]);
            GameData.setBuyFeijiID(this.items[slotIndex][1], this.items[slotIndex][3]);
            GameData.buyFeiJi();
            this.owner.itemList.markOwnedAndRefresh(true);
         } else {
            GameData.openZuanshibuzu_InGame(this.prices[slotIndex], null, null);
         }
      }

   }

   /**
    * Draws the background, title, icons, frames and prices itself, and draws the child buttons
    * last so they end up on top.
    */
   public void draw(Batch batch, float parentAlpha) {
      // The background is centered on x; integer division drops half a pixel when the width is
      // odd.
      batch.draw(this.background, this.getX() - (float)(this.background.getRegionWidth() / 2), this.getY());
      GameFont.setColor(Color.YELLOW);
      GameFont.drawMultiLineScaled(1.5F, batch, this.title, this.getX(), this.getY() + 165.0F, 0.0F, HAlignment.CENTER);

      for(int n = 0; n < this.items.length; ++n) {
         int k = -(this.items.length - 1) * 60 + n * 60 * 2;
         // Plane icons are scaled to 60×60; equipment icons draw at their natural size, centered
         // on the slot.
         if (this.items[n][0] == 4) {
            batch.draw(this.icons[n], this.getX() + (float)k - 30.0F, this.getY() + 55.0F, 60.0F, 60.0F);
         } else {
            batch.draw(this.icons[n], this.getX() + (float)k - (float)(this.icons[n].getRegionWidth() / 2), this.getY() + 55.0F);
         }

         // Owned rows get the "owned" marker over the icon.
         if (this.items[n][2] == 1) {
            batch.draw(this.ownedIcon, this.getX() + (float)k - 31.0F + 5.0F, this.getY() + 55.0F - 2.0F + 20.0F);
         }

         // The frame actors are not children, so the panel positions and draws them here and
         // advances them in act.
         this.itemActors[n].setPosition(this.getX() + (float)k - 31.0F, this.getY() + 55.0F - 2.0F);
         this.itemActors[n].draw(batch, parentAlpha);
         // A price shows only for an unowned item whose kind is sold for gems: planes when
         // goumaiType is 1, equipment when zhuangbeiType is 1.
         if (this.items[n][0] == 4) {
            if (JalneTorGame.goumaiType == 1 && this.items[n][2] == 0) {
               GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
               batch.draw(this.gemIcon, this.getX() + this.equipImages[n].getX() + 20.0F - 20.0F, this.getY() + this.equipImages[n].getY() - 30.0F - 15.0F);
               GameFont.drawWrappedSmall(batch, "" + this.prices[n], this.getX() + this.equipImages[n].getX() + 50.0F - 20.0F, this.getY() + this.equipImages[n].getY() - 15.0F - 15.0F, this.equipImages[n].getWidth(), HAlignment.LEFT);
            }
         } else if (JalneTorGame.zhuangbeiType == 1 && this.items[n][2] == 0) {
            GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
            batch.draw(this.gemIcon, this.getX() + this.equipImages[n].getX() + 20.0F - 20.0F, this.getY() + this.equipImages[n].getY() - 30.0F - 15.0F);
            GameFont.drawWrappedSmall(batch, "" + this.prices[n], this.getX() + this.equipImages[n].getX() + 50.0F - 20.0F, this.getY() + this.equipImages[n].getY() - 15.0F - 15.0F, this.equipImages[n].getWidth(), HAlignment.LEFT);
         }
      }

      // A pair gets a green "+" between its two slots.
      if (this.items.length == 2) {
         GameFont.setColor(Color.GREEN);
         GameFont.drawMultiLineScaled(1.5F, batch, "+", this.getX(), this.getY() + 95.0F, 0.0F, HAlignment.CENTER);
      }

      super.draw(batch, parentAlpha);
   }

   /**
    * The buy buttons are children, so they are placed in panel-local coordinates here, and this
    * overrides the positions set in show on every frame.
    */
   public void act(float delta) {
      super.act(delta);

      for(int i = 0; i < this.items.length; ++i) {
         this.itemActors[i].act(delta);
         int k = -(this.items.length - 1) * 60 + i * 60 * 2;
         this.equipImages[i].setPosition((float)k - this.equipImages[i].getWidth() / 2.0F, 12.0F);
      }

   }
}
