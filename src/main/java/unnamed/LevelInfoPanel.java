/*
 * Shows one level's details before a fight: cost and power figures, three objectives with stars,
 * the reward, and an optional recommended plane and equipment strip. buildLayout loads atlas
 * regions and creates the buttons and actors. loadLevelData then fills levelData and the figures
 * for levelIndex under the current LevelMapPanel.mode, and may shift the whole layout up by
 * scrollOffset. draw repaints everything each frame from those fields and global GameData, then
 * draws the child actors. startFight sets the screen, builds the fight state in applyFightSetup,
 * which lends trial gear only for that setup, and starts loading; buildLayout must run before
 * loadLevelData and draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.galvovel.Log;
import com.jalnetor.game.bean.DataGuanqia;
import com.jalnetor.game.bean.DataTryOn;
import com.jalnetor.game.bean.DataTryOnPlane;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/**
 * Per-level figures live in package fields so that loadLevelData writes them, and draw and
 * applyFightSetup read them.
 */
public class LevelInfoPanel extends Group implements Disposable {
   TextureRegion background;
   private TextureRegion nameFrame;
   private TextureRegion divider;
   private TextureRegion starEmpty;
   private TextureRegion starFull;
   private NinePatch infoBg;
   private NinePatch objectiveBg;
   private TextureRegion diamondIcon;
   private TextureRegion recommendBg;
   /**
    * Index 0 heads the objectives list, 1 appears with the diamond reward while any objective is
    * unmet, and 2 replaces it once all three are met.
    */
   private TextureRegion[] objectiveIcons;
   private TextureRegion heroIcon;
   /**
    * Indexed by recommendedPlane in draw; it has four entries, so only plane ids 0 to 3 have an
    * icon here.
    */
   private TextureRegion[] planeIcons;
   private TextureRegion ownedBadge;
   private TextureRegion diamondRegion;
   public ImageButton startButton;
   private CloseButton closeButton;
   /**
    * Index 0 of planeActors and equipButtons belongs to the recommended plane, index 1 to the
    * recommended equipment; buildLayout recreates both arrays on every call.
    */
   private SpineActor[] planeActors;
   private CloseButton[] equipButtons;
   /**
    * Zero-based: the panel shows levelIndex + 1 and uses the raw value to index the GameData level
    * lists, the recommendation table and MapTypeData.mapTypes.
    */
   public int levelIndex;
   DataGuanqia levelData;
   /**
    * Created by the first buildLayout and reused afterwards; the recommended plane and equipment
    * are shown through it.
    */
   UnlockPopup selector;
   /**
    * 80 when loadLevelData finds a recommendation, 0 when it finds none; every y coordinate in
    * draw and both button positions add it, so the panel moves up and leaves room for the
    * recommendation strip below.
    */
   public int scrollOffset;
   public int recommendedPlane;
   /**
    * Packed as type2 * 4 + id2 from the recommendation table, or -1 for none; type2 2 and id2 1
    * give 9, which unpacks as row 9 / 4 = 2 and column 9 % 4 = 1.
    */
   public int recommendedEquip;
   public int recommendedPlaneLv;
   public int recommendedEquipLv;
   /**
    * stamina through hpTarget are copied or scaled from levelData by loadLevelData, shown by draw,
    * and passed into GameState2 by applyFightSetup.
    */
   int stamina;
   int power;
   int rewardCoins;
   int diamondReward;
   int maxScoreTarget;
   int hpTarget;

   public void onHide() {
   }

   /**
    * Can run more than once: atlas regions are read again each time, the selector and the start
    * and close buttons are made only on the first call, and the plane actors and equip buttons are
    * torn down and rebuilt.
    */
   public void buildLayout() {
      this.setSize(480.0F, 800.0F);
      if (this.selector == null) {
         this.selector = new UnlockPopup();
      }

      this.background = MenuRes.buttonAtlas.findRegion("di");
      this.nameFrame = MenuRes.uiAtlas.findRegion("nameKuang");
      this.divider = MenuRes.uiAtlas.findRegion("xian", 1);
      this.infoBg = new NinePatch(MenuRes.uiAtlas.findRegion("xinxidi"), 9, 9, 8, 8);
      // NinePatch splits are left, right, top, bottom, so dikuang keeps 15-pixel sides and
      // 17-pixel top and bottom, and only its middle stretches when draw sizes it to 200 by 34.
      this.objectiveBg = new NinePatch(MenuRes.uiAtlas.findRegion("dikuang"), 15, 15, 17, 17);
      this.starEmpty = MenuRes.uiAtlas.findRegion("xx", 2);
      this.starFull = MenuRes.uiAtlas.findRegion("xx", 3);
      this.diamondIcon = MenuRes.uiAtlas.findRegion("chengjiuzuanshi");
      this.recommendBg = MenuRes.buttonAtlas.findRegion("tuijiandi1");
      this.objectiveIcons = new TextureRegion[3];
      this.objectiveIcons[0] = MenuRes.uiAtlas.findRegion("tiaozhanmubiao");
      this.objectiveIcons[1] = MenuRes.uiAtlas.findRegion("tiaozhanjiangli");
      this.objectiveIcons[2] = MenuRes.uiAtlas.findRegion("tiaozhanwancheng");
      this.heroIcon = MenuRes.uiAtlas.findRegion("yingxiong");
      this.ownedBadge = MenuRes.uiAtlas.findRegion("yiyongyou");
      this.diamondRegion = MenuRes.uiAtlas.findRegion("zuanshi1");
      this.planeIcons = new TextureRegion[4];

      // Entry 0 comes from uiAtlas and entries 1 to 3 from buttonAtlas, each looked up by its own
      // feiji index.
      for(int i = 0; i < this.planeIcons.length; ++i) {
         if (i == 0) {
            this.planeIcons[i] = MenuRes.uiAtlas.findRegion("feiji", i);
         } else {
            this.planeIcons[i] = MenuRes.buttonAtlas.findRegion("feiji", i);
         }
      }

      // Old actors lose their listeners and leave the panel before the arrays are replaced, so a
      // rebuild leaves no stale child drawn or clickable; the loop uses equipButtons.length for
      // both arrays, which hold two entries each.
      if (this.equipButtons != null) {
         for(int i = 0; i < this.equipButtons.length; ++i) {
            this.planeActors[i].clearListeners();
            this.planeActors[i].remove();
            this.equipButtons[i].clearListeners();
            this.equipButtons[i].remove();
         }

         this.equipButtons = null;
         this.planeActors = null;
      }

      // After the teardown above this holds on every call, so each buildLayout makes two fresh
      // SpineActors and two equip buttons, and each passes its index i to its listener or task.
      if (this.equipButtons == null) {
         this.planeActors = new SpineActor[2];
         this.equipButtons = new CloseButton[2];

         for(int i = 0; i < this.planeActors.length; ++i) {
            this.planeActors[i] = new SpineActor(MenuRes.zhuangbeikuangSpine);
            this.planeActors[i].setSize(63.0F, 63.0F);
            // Starts on action_0; loadLevelData switches the animation to the recommended ids.
            this.planeActors[i].setAnimation("action_0", true);
            this.equipButtons[i] = new CloseButton(MenuRes.buttonAtlas.findRegions("zhuangbei"));
            this.planeActors[i].addListener(new PlaneClickListener(this, SoundId.sound_ui_level_start, i));
            this.equipButtons[i].setClickAction(SoundId.sound_ui_level_start, new UnlockTask(this, i));
         }
      }

      // The start and close buttons survive rebuilds, so their listeners are attached only once.
      if (this.startButton == null) {
         this.startButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("kaishizhandou", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("kaishizhandou", 1)));
         this.startButton.addListener(new StageStartListener(this, SoundId.sound_ui_level_start));
      }

      if (this.closeButton == null) {
         this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
         this.closeButton.setClickAction(SoundId.sound_ui_close, new PanelOpenTask(this));
      }

      // Base positions with no offset; loadLevelData raises both by scrollOffset when a
      // recommendation loads. The start button is centred on x 240, half the 480 width.
      this.closeButton.setPosition(409.0F, 628.0F);
      this.addActor(this.closeButton);
      this.startButton.setPosition(240.0F - this.startButton.getWidth() / 2.0F, 130.0F);
      this.addActor(this.startButton);
   }

   /**
    * The screen state is set first, and loading starts only after GameState2 has been filled.
    */
   public void startFight() {
      GameController.instance.set(24, -1);
      // applyFightSetup reads power, stamina, maxScoreTarget, hpTarget and diamondReward, so
      // loadLevelData must already have run for the same levelIndex.
      this.applyFightSetup();
      GameLoader.instance.startLoad(2, 0);
   }

   /**
    * Opens the selector on the recommended plane id, passing -1 if no recommendation was loaded.
    */
   public void selectRecommendedPlane() {
      this.selector.showPlane(this.recommendedPlane);
   }

   public void selectRecommendedEquip() {
      // Unpacks recommendedEquip into row and column; with 9 this calls showEquipment(2, 1).
      this.selector.showEquipment(this.recommendedEquip / 4, this.recommendedEquip % 4);
   }

   /**
    * Fills levelData and the shown figures for levelIndex. When JalneTorGame.guanqiaInfo is
    * positive it also loads the recommendation and shows or hides its actors and buttons. It needs
    * buildLayout first, because it uses planeActors, equipButtons, closeButton and startButton.
    */
   public void loadLevelData() {
      // Cleared first so that a level without a recommendation does not keep the previous level's
      // values.
      this.recommendedPlane = -1;
      this.recommendedEquip = -1;
      this.recommendedPlaneLv = 0;
      this.recommendedEquipLv = 0;
      // Mode 0 takes the figures unchanged from dataGuanqia; any mode other than 0 or 1 leaves
      // levelData and the figures as they were.
      if (LevelMapPanel.mode == 0) {
         this.levelData = GameData.dataGuanqia.get(this.levelIndex);
         GameModeData.instance.load(0);
         this.stamina = this.levelData.tili;
         this.power = this.levelData.power;
         this.rewardCoins = this.levelData.jiangliNum;
         this.diamondReward = this.levelData.zuanshiNum;
         this.maxScoreTarget = this.levelData.tongguanCountMax;
         this.hpTarget = this.levelData.tongguanHpMax;
      } else if (LevelMapPanel.mode == 1) {
         this.levelData = GameData.dataGuanqia1.get(this.levelIndex);
         // GameModeData is loaded for mode 1 first because the multipliers below come from it.
         // Each product is truncated to int, so tili 6 times a factor of 1.5 gives 9, while
         // hpTarget is the stored value plus 10, so 50 becomes 60.
         GameModeData.instance.load(1);
         this.stamina = (int)((float)this.levelData.tili * GameModeData.instance.getBulletSpeed());
         this.power = (int)((float)this.levelData.power * GameModeData.instance.getSpeedMultiplier());
         this.rewardCoins = (int)((float)this.levelData.jiangliNum * GameModeData.instance.getSpawnRate());
         this.diamondReward = (int)((float)this.levelData.zuanshiNum * GameModeData.instance.getSpawnRate());
         this.maxScoreTarget = (int)((float)this.levelData.tongguanCountMax * GameModeData.instance.getSpawnRate());
         this.hpTarget = this.levelData.tongguanHpMax + 10;
      }

      // scrollOffset and the two button positions change only inside this branch.
      if (JalneTorGame.guanqiaInfo > 0) {
         this.recommendedPlane = GameData.dataTuijian.get(this.levelIndex).id1;
         int typeOffset = GameData.dataTuijian.get(this.levelIndex).type2 * 4;
         this.recommendedEquip = GameData.dataTuijian.get(this.levelIndex).id2 + typeOffset;
         this.recommendedPlaneLv = GameData.dataTuijian.get(this.levelIndex).lv1;
         this.recommendedEquipLv = GameData.dataTuijian.get(this.levelIndex).lv2;
         // Either a plane or an equipment recommendation is enough to show both actors and shift
         // the layout; actor 1 plays the animation for id2 alone, without the type offset.
         if (this.recommendedPlane > -1 || this.recommendedEquip > -1) {
            this.scrollOffset = 80;
            this.planeActors[0].setAnimation("action_" + this.recommendedPlane, true);
            this.planeActors[1].setAnimation("action_" + GameData.dataTuijian.get(this.levelIndex).id2, true);
            this.addActor(this.planeActors[0]);
            this.addActor(this.planeActors[1]);
         } else {
            this.planeActors[0].remove();
            this.planeActors[1].remove();
            this.scrollOffset = 0;
            this.hideEquipButtons();
         }

         // Button 0 stays only while getFeijiAll is false for this level, and button 1 only while
         // getZhuangbeiAll is false; draw makes the same checks to show the owned badge instead.
         if (GameData.getZhuangbeiAll(this.levelIndex) && GameData.getFeijiAll(this.levelIndex)) {
            this.hideEquipButtons();
         } else {
            if (!GameData.getFeijiAll(this.levelIndex)) {
               this.addActor(this.equipButtons[0]);
            } else {
               this.equipButtons[0].remove();
            }

            if (!GameData.getZhuangbeiAll(this.levelIndex)) {
               this.addActor(this.equipButtons[1]);
            } else {
               this.equipButtons[1].remove();
            }
         }

         // With a recommendation the close button moves to y 708 and the start button to y 210.
         this.closeButton.setPosition(409.0F, (float)(this.scrollOffset + 628));
         this.startButton.setPosition(240.0F - this.startButton.getWidth() / 2.0F, (float)(this.scrollOffset + 130));
      }

   }

   /**
    * The null check covers calls before buildLayout has created the buttons; in libGDX, removing
    * an actor that has no parent just returns false.
    */
   public void hideEquipButtons() {
      if (this.equipButtons != null) {
         this.equipButtons[0].remove();
         this.equipButtons[1].remove();
      }

   }

   /**
    * Repaints the whole panel each frame from the fields set by loadLevelData and from global
    * GameData, so a change there shows on the next frame. GameFont colour is shared state that
    * lasts until the next setColor, so the order of setColor and draw calls decides each text's
    * colour.
    */
   @Override
   public void draw(Batch batch, float parentAlpha) {
      // Tutorial lock: a value above -1 in column 24 of the current step's row blocks the start
      // button, and column 25 blocks the close button. Both are checked every frame, so they
      // follow the tutorial as it advances.
      if (TutorialGuide.stepTable[TutorialGuide.step][24] > -1) {
         this.startButton.setTouchable(Touchable.disabled);
      } else {
         this.startButton.setTouchable(Touchable.enabled);
      }

      if (TutorialGuide.stepTable[TutorialGuide.step][25] > -1) {
         this.closeButton.setTouchable(Touchable.disabled);
      } else {
         this.closeButton.setTouchable(Touchable.enabled);
      }

      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The full-screen backdrop is drawn only when currentPage is 24.
      if (GameController.currentPage == 24) {
         batch.draw(this.background, 0.0F, 0.0F, 480.0F, 800.0F);
      }

      // The main frame starts at y 150 and is 800 - 270 = 530 high, so its top sits at 680 plus
      // scrollOffset.
      MenuRes.drawKuang(batch, this.getX() + 20.0F, this.getY() + 150.0F + (float)this.scrollOffset, this.getWidth() - 40.0F, this.getHeight() - 270.0F);
      if (LevelMapPanel.mode == 1) {
         batch.draw(this.heroIcon, this.getX() + 45.0F, this.getY() + 550.0F + 27.0F + (float)this.scrollOffset);
      }

      BitmapFont font = MenuRes.guanqiaFont;
      // The level number is right-aligned against x 136 (240 - 84 - 20), left of the name, which
      // starts at x 166.
      String text = "" + (this.levelIndex + 1);
      float x = this.getX() + 240.0F - 84.0F - 20.0F;
      float y = this.getY() + 625.0F + 35.0F;
      font.draw(batch, text, x, y + (float)this.scrollOffset, 0.0F, Align.right, false);
      GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
      text = this.levelData.name;
      x = this.getX() + 10.0F + 240.0F - 84.0F;
      y = this.getY() + 550.0F + 35.0F + 36.0F;
      GameFont.drawMultiLineScaled(2.0F, batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      batch.draw(this.divider, this.getX() + this.getWidth() / 2.0F - (float)(this.divider.getRegionWidth() / 2), this.getY() + 522.0F + 30.0F + (float)this.scrollOffset);
      // Four value frames stand in two columns at x 120 and 330 and two rows at y 520 and 475. The
      // values below are centred half a frame width past those x values, and their labels are
      // right-aligned 5 pixels past them.
      batch.draw(this.nameFrame, this.getX() + 120.0F, this.getY() + 520.0F + (float)this.scrollOffset);
      batch.draw(this.nameFrame, this.getX() + 330.0F, this.getY() + 520.0F + (float)this.scrollOffset);
      batch.draw(this.nameFrame, this.getX() + 120.0F, this.getY() + 475.0F + (float)this.scrollOffset);
      batch.draw(this.nameFrame, this.getX() + 330.0F, this.getY() + 475.0F + (float)this.scrollOffset);
      GameFont.setColor(0.0F, 255.0F, 0.0F, 255.0F);
      text = "" + this.power;
      x = this.getX() + 120.0F + (float)(this.nameFrame.getRegionWidth() / 2);
      y = this.getY() + 540.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.CENTER);
      text = "" + this.stamina;
      x = this.getX() + 330.0F + (float)(this.nameFrame.getRegionWidth() / 2);
      y = this.getY() + 540.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.CENTER);
      text = this.rewardCoins + "金币";
      x = this.getX() + 330.0F + (float)(this.nameFrame.getRegionWidth() / 2);
      y = this.getY() + 495.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.CENTER);
      // Red applies only to the current power value drawn next, and only when the level's power
      // figure is above the current plane's getPower; cyan is set again right after.
      if (this.power > GameData.dataFeiji.get(GameData.feijiID).getPower()) {
         GameFont.setColor(255.0F, 0.0F, 0.0F, 255.0F);
      }

      text = "" + GameData.dataFeiji.get(GameData.feijiID).getPower();
      x = this.getX() + 120.0F + (float)(this.nameFrame.getRegionWidth() / 2);
      y = this.getY() + 495.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.CENTER);
      GameFont.setColor(0.0F, 240.0F, 255.0F, 255.0F);
      text = "建议战力：";
      x = 5.0F + (this.getX() + 120.0F);
      y = this.getY() + 540.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.RIGHT);
      text = "体力消耗：";
      x = 5.0F + (this.getX() + 330.0F);
      y = this.getY() + 540.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.RIGHT);
      text = "当前战力：";
      x = 5.0F + (this.getX() + 120.0F);
      y = this.getY() + 495.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.RIGHT);
      text = "关卡奖励：";
      x = 5.0F + (this.getX() + 330.0F);
      y = this.getY() + 495.0F - 2.0F;
      GameFont.drawMultiLine(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.RIGHT);
      batch.draw(this.divider, this.getX() + this.getWidth() / 2.0F - (float)(this.divider.getRegionWidth() / 2), this.getY() + 450.0F + (float)this.scrollOffset);
      batch.draw(this.divider, this.getX() + this.getWidth() / 2.0F - (float)(this.divider.getRegionWidth() / 2), this.getY() + 265.0F + (float)this.scrollOffset);
      batch.draw(this.objectiveIcons[0], this.getX() + this.getWidth() / 2.0F - (float)(this.objectiveIcons[0].getRegionWidth() / 2), this.getY() + 405.0F + (float)this.scrollOffset);

      // Draws three objective backgrounds 40 pixels apart, from y 360 down to 280, under the star
      // and text rows that follow.
      for(int row = 0; row < 3; ++row) {
         NinePatch patch = this.objectiveBg;
         x = 100.0F + this.getX();
         y = this.getY() + 290.0F + 70.0F;
         int rowOffset = row * 40;
         patch.draw(batch, x, y + (float)this.scrollOffset - (float)rowOffset, 200.0F, 34.0F);
      }

      // stays true only when all three objectives are met
      boolean allCompleted = true;
      float starX;
      // Each objective draws a full or empty star at half its region size. Progress counts as met
      // at 100, score at maxScoreTarget and health at hpTarget, so in mode 1 the scaled targets
      // are the ones compared.
      if (this.levelData.tongguanJindu >= 100) {
         starX = 64.0F + this.getX();
         y = this.getY() + 295.0F + 70.0F;
         batch.draw(this.starFull, starX, y + (float)this.scrollOffset, 0.5F * (float)this.starFull.getRegionWidth(), 0.5F * (float)this.starFull.getRegionHeight());
      } else {
         starX = 64.0F + this.getX();
         y = this.getY() + 295.0F + 70.0F;
         batch.draw(this.starEmpty, starX, y + (float)this.scrollOffset, 0.5F * (float)this.starEmpty.getRegionWidth(), 0.5F * (float)this.starEmpty.getRegionHeight());
         allCompleted = false;
      }

      if (this.levelData.tongguanCount >= this.maxScoreTarget) {
         starX = 64.0F + this.getX();
         y = this.getY() + 295.0F + 70.0F - 40.0F;
         batch.draw(this.starFull, starX, y + (float)this.scrollOffset, 0.5F * (float)this.starFull.getRegionWidth(), 0.5F * (float)this.starFull.getRegionHeight());
      } else {
         starX = 64.0F + this.getX();
         y = this.getY() + 295.0F + 70.0F - 40.0F;
         batch.draw(this.starEmpty, starX, y + (float)this.scrollOffset, 0.5F * (float)this.starEmpty.getRegionWidth(), 0.5F * (float)this.starEmpty.getRegionHeight());
         allCompleted = false;
      }

      if (this.levelData.tongguanHp >= this.hpTarget) {
         starX = 64.0F + this.getX();
         y = this.getY() + 295.0F + 70.0F - 80.0F;
         batch.draw(this.starFull, starX, y + (float)this.scrollOffset, 0.5F * (float)this.starFull.getRegionWidth(), 0.5F * (float)this.starFull.getRegionHeight());
      } else {
         starX = 64.0F + this.getX();
         y = this.getY() + 295.0F + 70.0F - 80.0F;
         batch.draw(this.starEmpty, starX, y + (float)this.scrollOffset, 0.5F * (float)this.starEmpty.getRegionWidth(), 0.5F * (float)this.starEmpty.getRegionHeight());
         allCompleted = false;
      }

      // The objective texts show the same targets the star checks use, so changing a target
      // updates both.
      text = "通关进度达到100%";
      x = 110.0F + this.getX();
      y = this.getY() + 315.0F + 70.0F;
      GameFont.drawMultiLineSmall(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      text = "通关分数超过" + this.maxScoreTarget + "分";
      x = 110.0F + this.getX();
      y = this.getY() + 315.0F + 70.0F - 40.0F;
      GameFont.drawMultiLineSmall(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      text = "通关血量不低于" + this.hpTarget + "%";
      x = 110.0F + this.getX();
      y = this.getY() + 315.0F + 70.0F - 80.0F;
      GameFont.drawMultiLineSmall(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      GameFont.setColor(0.0F, 255.0F, 0.0F, 255.0F);
      float countX;
      // With all three objectives met, only the completed icon is drawn; otherwise icon 1 ends at
      // the centre line, and the diamond icon and its x count start just right of it.
      if (allCompleted) {
         batch.draw(this.objectiveIcons[2], this.getX() + this.getWidth() / 2.0F - (float)(this.objectiveIcons[2].getRegionWidth() / 2), this.getY() + 210.0F + (float)this.scrollOffset);
      } else {
         batch.draw(this.objectiveIcons[1], this.getX() + this.getWidth() / 2.0F - (float)this.objectiveIcons[1].getRegionWidth(), this.getY() + 210.0F + (float)this.scrollOffset);
         batch.draw(this.diamondIcon, this.getX() + this.getWidth() / 2.0F + 10.0F, this.getY() + 200.0F + (float)this.scrollOffset);
         GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
         text = "x" + this.diamondReward;
         countX = 70.0F + (this.getX() + this.getWidth() / 2.0F);
         float countY = this.getY() + 233.0F;
         GameFont.drawMultiLine(batch, text, countX, countY + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      }

      GameFont.setColor(0.0F, 255.0F, 0.0F, 255.0F);
      // Best results from levelData, drawn in the right-hand column at x 310 on the same three
      // rows.
      text = "历史最高：" + this.levelData.tongguanJindu + "%";
      x = 310.0F + this.getX();
      y = this.getY() + 315.0F + 70.0F;
      GameFont.drawMultiLineSmall(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      text = "历史最高：" + this.levelData.tongguanCount + "分";
      x = 310.0F + this.getX();
      y = this.getY() + 315.0F + 70.0F - 40.0F;
      GameFont.drawMultiLineSmall(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      text = "历史最高：" + this.levelData.tongguanHp + "%";
      x = 310.0F + this.getX();
      y = this.getY() + 315.0F + 70.0F - 80.0F;
      GameFont.drawMultiLineSmall(batch, text, x, y + (float)this.scrollOffset, 0.0F, HAlignment.LEFT);
      // The strip needs a positive guanqiaInfo and a non-zero scrollOffset, and its contents need
      // both a plane and an equipment recommendation. The actors and buttons are placed here every
      // frame, not in loadLevelData.
      if (JalneTorGame.guanqiaInfo > 0 && this.scrollOffset > 0) {
         batch.draw(this.recommendBg, (float)(240 - this.recommendBg.getRegionWidth() / 2), this.getY() + 30.0F);
         GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
         if (this.recommendedPlane > -1 && this.recommendedEquip > -1) {
            GameFont.drawMultiLineScaled(1.5F, batch, "本关推荐组合", 240.0F, 190.0F + this.getY(), 0.0F, HAlignment.CENTER);
            GameFont.drawMultiLineScaled(1.5F, batch, "+", 240.0F, 135.0F + this.getY(), 0.0F, HAlignment.CENTER);
            batch.draw(this.planeIcons[this.recommendedPlane], 163.0F, this.getY() + 93.0F);
            // The equipment icon uses the same unpacking as selectRecommendedEquip, so 9 gives
            // iconRegions[2][1].
            batch.draw(MenuRes.iconRegions[this.recommendedEquip / 4][this.recommendedEquip % 4], 263.0F, this.getY() + 93.0F);
            this.planeActors[0].setPosition(160.0F, this.getY() + 90.0F);
            this.planeActors[1].setPosition(260.0F, this.getY() + 90.0F);
            this.equipButtons[0].setPosition(160.0F, this.getY() + 40.0F);
            this.equipButtons[1].setPosition(260.0F, this.getY() + 40.0F);
            // Shows the owned badge when getFeijiAll is true for this level, otherwise the plane's
            // diamond price when goumaiType is positive; the equipment column repeats this with
            // getZhuangbeiAll, zhuangbeiType and dataItem.
            if (GameData.getFeijiAll(this.levelIndex)) {
               batch.draw(this.ownedBadge, 165.0F, this.getY() + 110.0F);
            } else if (JalneTorGame.goumaiType > 0) {
               batch.draw(this.diamondRegion, 160.0F, 2.0F);
               GameFont.drawMultiLine(batch, "" + GameData.dataFeiji.get(this.recommendedPlane).zuanshijiage, 190.0F, 20.0F, 0.0F, HAlignment.LEFT);
            }

            if (GameData.getZhuangbeiAll(this.levelIndex)) {
               batch.draw(this.ownedBadge, 265.0F, this.getY() + 110.0F);
            } else if (JalneTorGame.zhuangbeiType > 0) {
               batch.draw(this.diamondRegion, 260.0F, 2.0F);
               GameFont.drawMultiLine(batch, "" + GameData.dataItem.get(this.recommendedEquip).zuanshijiage, 290.0F, 20.0F, 0.0F, HAlignment.LEFT);
            }
         }
      }

      // Children such as the buttons and plane actors are drawn after the panel graphics, so they
      // appear on top.
      super.draw(batch, parentAlpha);
   }

   @Override
   public void act(float delta) {
      super.act(delta);
   }

   @Override
   public void dispose() {
   }

   /**
    * Builds GameState2 and GameModeData for the coming run. Trial items or planes are swapped into
    * GameData only long enough for stats and slot ids to be read, then swapped back near the end,
    * so every read of plane or bag data must stay between those two points.
    */
   private void applyFightSetup() {
      // GameState2 is reset before anything is written, so no value from the last fight carries
      // over.
      GameState2.instance.reset();
      // The first level, before the tutorial ends, gets 2 of each, stocked before the counts are
      // read on the next lines.
      if (this.levelIndex == 0 && !Tutorial.finished) {
         GameData.setInitbombNum(2);
         GameData.setInithudunNum(2);
      }

      GameState2.instance.setSpawnRate(GameData.getbombNum());
      GameState2.instance.setLives(GameData.gethudunNum());
      int mode;
      if (LevelMapPanel.mode == 0) {
         mode = 0;
      } else {
         mode = 1;
      }

      int previousEquip;
      // Starting totals for the current setup; a trial or the tutorial below replaces them with
      // totals computed after re-equipping.
      int planeAllATK = GameData.getPlaneAllATK();
      int planeAllHp = GameData.getPlaneAllHp();
      // 1 while an item is on trial, 2 while a plane is on trial
      int tryOnState = 0;
      // The plane used for the fight; it starts as the player's plane and changes only for a plane
      // trial or the tutorial.
      int feijiID = GameData.feijiID;
      DataTryOn tryOn;
      DataTryOnPlane tryOnPlane;
      // Trials apply only in mode 0, and each only while its JalneTorGame flag is non-zero.
      if (mode == 0) {
         tryOn = GameData.getIsHasTryOnMap(this.levelIndex);
         tryOnPlane = GameData.getIsHasTryOnPlaneMap(this.levelIndex);
         if (JalneTorGame.tryOnItem == 0) {
            tryOn = null;
         }

         if (JalneTorGame.tryOnPlane == 0) {
            tryOnPlane = null;
         }
      } else {
         tryOn = null;
         tryOnPlane = null;
      }

      if (tryOn != null) {
         // An item trial needs the trial unlocked in isOpenTryOn and getBeiBaoHasThis(id, 3)
         // false. The item goes to backpack index id * 4 + 3 and to slot id of the current plane,
         // so trial id 2 uses slot 2 and index 11; previousEquip keeps the slot's old content for
         // the undo.
         if (GameData.isOpenTryOn[tryOn.id] && !GameData.getBeiBaoHasThis(tryOn.id, 3)) {
            tryOnState = 1;
            GameState2.instance.setBossAlive(true);
            GameState2.instance.setBonusA(tryOn.newMapID);
            GameState2.instance.setBonusB(tryOn.id);
            GameState2.instance.setBonusC(0);
            GameData.addItem(tryOn.id, 3, 0, tryOn.lv);
            previousEquip = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[tryOn.id];
            GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[tryOn.id] = tryOn.id * 4 + 3;
            GameData.dataBeibao.get(tryOn.id * 4 + 3).zhuangbei = true;
            GameData.dataBeibao.get(tryOn.id * 4 + 3).feijiID = GameData.feijiID;
            // Stats are recomputed with the trial item in place, so the totals read next include
            // it.
            GameData.initShuxing(PlaneSelectPanel.currentPlane);
            planeAllATK = GameData.getPlaneAllATK();
            planeAllHp = GameData.getPlaneAllHp();
            JalneTorGame.statisticsService.onEvent(33, (String)null);
         } else {
            previousEquip = -1;
         }
      } else if (tryOnPlane != null && GameData.isOpenTryOnPlane[tryOnPlane.id] && !GameData.dataFeiji.get(tryOnPlane.id).yongyou) {
         GameState2.instance.setBossAlive(true);
         GameState2.instance.setBonusA(tryOnPlane.newMapID);
         GameState2.instance.setBonusB(tryOnPlane.id);
         GameState2.instance.setBonusC(1);
         // The trial plane takes the trial level and a copy of the current plane's four slots, and
         // each equipped backpack entry is pointed at it; empty slots are negative and skipped.
         feijiID = tryOnPlane.id;
         GameData.dataFeiji.get(tryOnPlane.id).lv = tryOnPlane.lv;
         int equip0 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0];
         int equip1 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1];
         int equip2 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2];
         int equip3 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3];
         GameData.dataFeiji.get(feijiID).zhuangbeiID[0] = equip0;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[1] = equip1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[2] = equip2;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[3] = equip3;
         if (equip0 >= 0) {
            GameData.dataBeibao.get(equip0).feijiID = feijiID;
         }

         if (equip1 >= 0) {
            GameData.dataBeibao.get(equip1).feijiID = feijiID;
         }

         if (equip2 >= 0) {
            GameData.dataBeibao.get(equip2).feijiID = feijiID;
         }

         if (equip3 >= 0) {
            GameData.dataBeibao.get(equip3).feijiID = feijiID;
         }

         GameData.initShuxing(feijiID);
         planeAllATK = GameData.getPlaneAllATK();
         planeAllHp = GameData.getPlaneAllHp();
         tryOnState = 2;
         JalneTorGame.statisticsService.onEvent(41, (String)null);
         previousEquip = -1;
      } else {
         previousEquip = -1;
      }

      // tutorial run of the first level uses a fixed plane and equipment
      if (mode == 0 && !Tutorial.finished && this.levelIndex == 0) {
         feijiID = 2;
         GameData.dataFeiji.get(2).zhuangbeiID[0] = 2;
         GameData.dataFeiji.get(2).zhuangbeiID[1] = 6;
         GameData.dataFeiji.get(2).zhuangbeiID[2] = 10;
         GameData.dataFeiji.get(2).zhuangbeiID[3] = 14;
         GameData.initShuxing(2);
         GameData.getPlaneAllATK();
         planeAllATK = 4000;
         System.out.println("教学ATK==" + 4000);
         planeAllHp = GameData.getPlaneAllHp();
      }

      System.out.println("allATK==" + planeAllATK + "   allHp==" + planeAllHp);
      GameState2.instance.setCoinCount(planeAllATK);
      GameState2.instance.setGemCount(planeAllHp);
      GameState2.instance.setFireTarget(this.levelIndex);
      // Levels with a positive map type start paused.
      if (MapTypeData.mapTypes[this.levelIndex] > 0) {
         GameState2.instance.setPaused(true);
      }

      // Slot contents go in as backpack entry ids, or -1 for an empty slot: slot 1 to setCellPos,
      // slot 2 to setFrameOffset, slot 0 to setAnchorX and slot 3 to setAnchorY. They are read
      // through feijiID, so trial or tutorial gear is still in place here.
      GameState2.instance.setSlotPos(feijiID, 0);
      int equipIdA = GameData.dataFeiji.get(feijiID).zhuangbeiID[1] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(feijiID).zhuangbeiID[1]).id;
      int equipIdB = GameData.dataFeiji.get(feijiID).zhuangbeiID[2] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(feijiID).zhuangbeiID[2]).id;
      GameState2.instance.setCellPos(equipIdA, 0);
      GameState2.instance.setFrameOffset(equipIdB);
      equipIdA = GameData.dataFeiji.get(feijiID).zhuangbeiID[0] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(feijiID).zhuangbeiID[0]).id;
      equipIdB = GameData.dataFeiji.get(feijiID).zhuangbeiID[3] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(feijiID).zhuangbeiID[3]).id;
      GameState2.instance.setAnchorX(equipIdA);
      GameState2.instance.setAnchorY(equipIdB);
      // GameModeData is reset and loaded again for the fight mode, and the mode is also stored
      // through setCombo.
      GameModeData.instance.reset();
      GameModeData.instance.load(mode);
      GameState2.instance.setCombo(mode);
      // Base power; a first play, xingji 1, overwrites it below with a scaled value.
      GameState2.instance.setPowerLevel(this.power);
      GameState2.instance.setSkillCooldown(this.stamina);
      System.out.println("通关分数=" + this.maxScoreTarget + "  通关生命=" + this.hpTarget);
      GameState2.instance.setSkillLevel(this.maxScoreTarget);
      GameState2.instance.setBombCount(this.hpTarget);
      int newPower;
      if (mode == 0) {
         // xingji 4 sets needsRefresh; xingji 1 scales power by mapbuffPower, so power 1000 with
         // mapbuffPower 0.8 gives (int)(1000 * 100 * 0.8 / 100) = 800.
         if (GameData.dataGuanqia.get(this.levelIndex).xingji == 4) {
            GameState2.instance.setNeedsRefresh(true);
         } else {
            GameState2.instance.setNeedsRefresh(false);
         }

         if (GameData.dataGuanqia.get(this.levelIndex).xingji == 1) {
            newPower = (int)((float)this.power * 100.0F * GameData.mapbuffPower / 100.0F);
            Log.v("关卡为没有打过的新关", "power=" + this.power + "  GameData.mapbuffPower=" + GameData.mapbuffPower + "  newPower=" + newPower);
            GameState2.instance.setPowerLevel(newPower);
         }

         // Mode 0 passes the unscaled zuanshiNum from the table, while mode 1 below passes the
         // scaled diamondReward.
         int zuanshiNum = GameData.dataGuanqia.get(this.levelIndex).zuanshiNum;
         GameState2.instance.setGold(zuanshiNum);
         System.out.println("GameFightSetting.data.isHasWinMessage==" + GameState2.instance.needsRefresh + "   获得钻石==" + zuanshiNum);
         // A reward row, if found, applies only when the player does not yet own it: type 8 is
         // checked as a plane by reward[3], and any other type through getBeiBaoItemHas. Type, id
         // and reward[4] then go in as a one-row grid, and setLevelOver is set.
         int[] reward = MapData.findRowById(this.levelIndex);
         if (reward != null) {
            switch(reward[2]) {
            case 8:
               if (!GameData.dataFeiji.get(reward[3]).yongyou) {
                  GameState2.instance.setGrid(new int[][]{{reward[2], reward[3], reward[4]}});
                  GameState2.instance.setLevelOver(true);
               }
               break;
            default:
               if (!GameData.getBeiBaoItemHas(reward[2], reward[3]).yongyou) {
                  GameState2.instance.setGrid(new int[][]{{reward[2], reward[3], reward[4]}});
                  GameState2.instance.setLevelOver(true);
               }
               break;
            }
         }
      } else if (mode == 1) {
         if (GameData.dataGuanqia1.get(this.levelIndex).xingji == 4) {
            GameState2.instance.setNeedsRefresh(true);
         } else {
            GameState2.instance.setNeedsRefresh(false);
         }

         GameState2.instance.setGold(this.diamondReward);
      }

      // A first play in mode 1 uses the same formula with mapbuffPower_hero.
      if (mode == 1 && GameData.dataGuanqia1.get(this.levelIndex).xingji == 1) {
         newPower = (int)((float)this.power * 100.0F * GameData.mapbuffPower_hero / 100.0F);
         Log.v("关卡为没有打过的新关", "power=" + this.power + "  GameData.mapbuffPower=" + GameData.mapbuffPower + "  newPower=" + newPower);
         GameState2.instance.setPowerLevel(newPower);
      }

      // GameState is reset here, after all GameState2 values are in place.
      GameState.instance.reset();
      JalneTorGame.statisticsService.onLevelMy(0, mode, this.levelIndex);
      int zbID;
      // Statistics events fire on first plays of levels 4, 9 and 16 when a given slot of the fight
      // plane holds a given backpack index; they read feijiID, so they must stay before the
      // restores below.
      if (mode == 0) {
         if (this.levelIndex == 4) {
            if (GameData.dataGuanqia.get(this.levelIndex).xingji == 1) {
               zbID = GameData.dataFeiji.get(feijiID).zhuangbeiID[2];
               System.out.println("guanID==4  zbID=" + zbID);
               if (zbID == 8) {
                  JalneTorGame.statisticsService.onEvent(23, (String)null);
               }
            }
         } else if (this.levelIndex == 9) {
            if (GameData.dataGuanqia.get(this.levelIndex).xingji == 1) {
               zbID = GameData.dataFeiji.get(feijiID).zhuangbeiID[3];
               System.out.println("guanID==9  zbID=" + zbID);
               if (zbID == 12) {
                  JalneTorGame.statisticsService.onEvent(24, (String)null);
               }
            }
         } else if (this.levelIndex == 16 && GameData.dataGuanqia.get(this.levelIndex).xingji == 1) {
            zbID = GameData.dataFeiji.get(feijiID).zhuangbeiID[1];
            System.out.println("guanID==16  zbID=" + zbID);
            if (zbID == 6) {
               JalneTorGame.statisticsService.onEvent(25, (String)null);
            }
         }
      }

      // undo the trial item once the fight setup has been taken
      if (tryOn != null && tryOnState == 1) {
         // Removes the trial item and puts previousEquip back in the slot, or -1 if the slot was
         // empty; the trial entry then loses its equipped flag, plane and level.
         GameData.removeItem(tryOn.id, 3);
         if (previousEquip > -1) {
            GameData.dataBeibao.get(previousEquip).zhuangbei = true;
         }

         GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[tryOn.id] = previousEquip;
         GameData.dataBeibao.get(tryOn.id * 4 + 3).zhuangbei = false;
         GameData.dataBeibao.get(tryOn.id * 4 + 3).feijiID = 0;
         GameData.dataBeibao.get(tryOn.id * 4 + 3).lv = 0;
      }

      // hand the equipment back from the trial plane to the player's own plane
      if (tryOnPlane != null && tryOnState == 2) {
         // Sets the trial plane's level to 0 and empties its slots. The four slots move back to
         // GameData.feijiID, and each non-empty entry is marked as equipped on that plane.
         GameData.dataFeiji.get(tryOnPlane.id).lv = 0;
         int equip0 = GameData.dataFeiji.get(feijiID).zhuangbeiID[0];
         int equip1 = GameData.dataFeiji.get(feijiID).zhuangbeiID[1];
         int equip2 = GameData.dataFeiji.get(feijiID).zhuangbeiID[2];
         int equip3 = GameData.dataFeiji.get(feijiID).zhuangbeiID[3];
         GameData.dataFeiji.get(feijiID).zhuangbeiID[0] = -1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[1] = -1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[2] = -1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[3] = -1;
         GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0] = equip0;
         GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1] = equip1;
         GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2] = equip2;
         GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3] = equip3;
         if (equip0 >= 0) {
            GameData.dataBeibao.get(equip0).feijiID = GameData.feijiID;
            GameData.dataBeibao.get(equip0).zhuangbei = true;
         }

         if (equip1 >= 0) {
            GameData.dataBeibao.get(equip1).feijiID = GameData.feijiID;
            GameData.dataBeibao.get(equip1).zhuangbei = true;
         }

         if (equip2 >= 0) {
            GameData.dataBeibao.get(equip2).feijiID = GameData.feijiID;
            GameData.dataBeibao.get(equip2).zhuangbei = true;
         }

         if (equip3 >= 0) {
            GameData.dataBeibao.get(equip3).feijiID = GameData.feijiID;
            GameData.dataBeibao.get(equip3).zhuangbei = true;
         }
      }

      // Strips the fixed tutorial gear from plane 2; the four indices are 2, 6, 10 and 14 as set
      // above, so no empty-slot check is needed.
      if (mode == 0 && !Tutorial.finished && this.levelIndex == 0) {
         int equip0 = GameData.dataFeiji.get(feijiID).zhuangbeiID[0];
         int equip1 = GameData.dataFeiji.get(feijiID).zhuangbeiID[1];
         int equip2 = GameData.dataFeiji.get(feijiID).zhuangbeiID[2];
         int equip3 = GameData.dataFeiji.get(feijiID).zhuangbeiID[3];
         GameData.dataFeiji.get(feijiID).zhuangbeiID[0] = -1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[1] = -1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[2] = -1;
         GameData.dataFeiji.get(feijiID).zhuangbeiID[3] = -1;
         GameData.dataBeibao.get(equip0).zhuangbei = false;
         GameData.dataBeibao.get(equip1).zhuangbei = false;
         GameData.dataBeibao.get(equip2).zhuangbei = false;
         GameData.dataBeibao.get(equip3).zhuangbei = false;
         GameData.dataBeibao.get(equip0).feijiID = 0;
         GameData.dataBeibao.get(equip1).feijiID = 0;
         GameData.dataBeibao.get(equip2).feijiID = 0;
         GameData.dataBeibao.get(equip3).feijiID = 0;
      }

   }

   /**
    * Marks the recommended plane and its level for purchase, selects it in PlaneSelectPanel and
    * starts the purchase there, using the values from the last loadLevelData.
    */
   public void buyPlane() {
      GameData.setBuyFeijiID(this.recommendedPlane, this.recommendedPlaneLv);
      PlaneSelectPanel.currentPlane = this.recommendedPlane;
      GameController.instance.planeSelect.buyCurrentPlane();
   }

   /**
    * Does the same for the recommended equipment, passing the packed type * 4 + id index.
    */
   public void buyEquip() {
      GameData.setBuyZhuangbeiID(this.recommendedEquip, this.recommendedEquipLv);
      GameController.instance.backpackPanel.onBuyClick(this.recommendedEquip);
   }
}
