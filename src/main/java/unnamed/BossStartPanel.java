/*
 * Panel, 480 by 138, with a back button and a start-battle button, which also turns a chosen boss
 * into a ready battle setup. StartBattleListener calls startBattle after its own checks.
 * startBattle resets GameState2 and GameModeData, writes the plane's totals, its equipped items
 * and the boss values into them, rolls the drop rewards, resets GameState and only then calls
 * GameLoader.startLoad, so every value is written before the load begins. draw paints a base
 * region and a mirrored glow whose alpha pulses on every frame.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataBoss;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class BossStartPanel extends Group implements Disposable {
   private TextureRegion bgRegion;
   private TextureRegion flipRegion;
   private CloseButton closeButton;
   private ImageButton startButton;
   /**
    * Glow pulse state: in phase 0 alpha falls, in phase 1 it rises.
    */
   int phase = 0;
   float alpha = 1.0F;

   public void onShow() {
   }

   public void buildUi() {
      this.setSize(480.0F, 138.0F);
      // Regions are looked up once. The glow is a copied region that is flipped horizontally, so
      // the atlas region itself stays unmirrored.
      if (this.bgRegion == null) {
         this.bgRegion = MenuRes.uiAtlas.findRegion("dizuo");
         this.flipRegion = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
         this.flipRegion.flip(true, false);
      }

      if (this.closeButton == null) {
         this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
         this.closeButton.setOnClick(new BackButtonAction(this));
      }

      if (this.startButton == null) {
         this.startButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("kaishizhandou", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("kaishizhandou", 1)));
         this.startButton.addListener(new StartBattleListener(this));
      }

      // Positions are set on every call, but the buttons themselves are built only on the first
      // call.
      this.closeButton.setPosition(this.getWidth() - this.closeButton.getWidth() - 8.0F, 38.0F);
      this.startButton.setPosition(this.getWidth() / 2.0F - this.startButton.getWidth() / 2.0F, 65.0F);
      this.addActor(this.closeButton);
      this.addActor(this.startButton);
   }

   public void startBattle(int index) {
      GameState2.instance.reset();
      GameState2.instance.setSpawnRate(GameData.getbombNum());
      GameState2.instance.setLives(GameData.gethudunNum());
      int allATK = GameData.getPlaneAllATK();
      int allHp = GameData.getPlaneAllHp();
      GameState2.instance.setCoinCount(allATK);
      GameState2.instance.setGemCount(allHp);
      GameState2.instance.setFireTarget(index);
      GameState2.instance.setUpgraded(true);
      GameState2.instance.setSlotPos(GameData.feijiID, 0);
      // Equipment slots 1 and 2 of the current plane: a negative zhuangbeiID marks an empty slot
      // and yields -1; otherwise it indexes dataBeibao and that entry's id is used.
      int matId0 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).id;
      int matId1 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).id;
      GameState2.instance.setCellPos(matId0, 0);
      GameState2.instance.setFrameOffset(matId1);
      // Slots 0 and 3 are resolved the same way and reuse the two locals.
      matId0 = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).id;
      matId1 = -1;
      if (GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3] >= 0) {
         matId1 = GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3]).id;
      }

      GameState2.instance.setAnchorX(matId0);
      GameState2.instance.setAnchorY(matId1);
      GameModeData.instance.reset();
      GameModeData.instance.load(2);
      GameState2.instance.setCombo(2);
      // The multiplier comes from the load(2) call just above, so that call must come first. For
      // example, power 1000 with a multiplier of 1.2 gives 1200, truncated to an int.
      GameState2.instance.setPowerLevel((int)((float)GameData.dataBoss.get(index).power * GameModeData.instance.getSpeedMultiplier()));
      GameState2.instance.setSkillCooldown(GameData.dataBoss.get(index).tili);
      // The reward is 150% of the jiangliNum of level unlockMapID - 1, in integer arithmetic; for
      // example, 70 gives 70 * 150 / 100 = 105.
      int level = GameData.dataBoss.get(index).unlockMapID - 1;
      int coins = GameData.dataGuanqia.get(level).jiangliNum * 150 / 100;
      GameState2.instance.setGold(coins);
      this.rollDrops(GameData.dataBoss.get(index), index);
      GameState.instance.reset();
      GameLoader.instance.startLoad(2, 0);
      JalneTorGame.statisticsService.onLevelMy(0, 2, index);
   }

   /**
    * Writes two rewards into GameState2: a weighted pick into slot and row, and a uniform pick
    * into column and index. A first-kill guaranteed item can replace the weighted pair.
    */
   private void rollDrops(DataBoss boss, int index) {
      // Weighted pick: diaoluo100 holds the percentage chance of each drop slot
      int roll = MathUtils.random(99);
      // roll is 0..99. With diaoluo100 {30, 50, 20} and roll 45, the running sum goes 30 (no) then
      // 80 (yes), so slot 1 is chosen. If the weights add up to less than 100 and the roll lands
      // above them, selectedType stays -1 and slot and row are left untouched.
      int selectedType = -1;
      int sum = 0;

      for(int i = 0; i < boss.diaoluo100.length; ++i) {
         sum += boss.diaoluo100[i];
         if (roll < sum) {
            selectedType = i;
            break;
         }
      }

      if (selectedType >= 0) {
         int[][] result = GameData.getBoxs(new int[][]{{boss.diaoluoType[selectedType], boss.diaoluoID[selectedType]}});
         // Any resolved type above 3 is collapsed to type 5 with id 0.
         if (result[0][0] > 3) {
            result[0][0] = 5;
            result[0][1] = 0;
         }

         GameState2.instance.setSelectedSlot(result[0][0]);
         GameState2.instance.setSelectedRow(result[0][1]);
      }

      // The second reward ignores the weights: every index of diaoluoType has an equal chance.
      selectedType = MathUtils.random(boss.diaoluoType.length - 1);
      int[][] temp = GameData.getBoxs(new int[][]{{boss.diaoluoType[selectedType], boss.diaoluoID[selectedType]}});
      if (temp[0][0] > 3) {
         temp[0][0] = 5;
         temp[0][1] = 0;
      }

      // First-kill guarantee: if the must-drop item is found and already owned (yongyou), the flag
      // is cleared and the weighted pick stands. If it is found but not owned, it replaces slot
      // and row. If the lookup returns null, nothing changes.
      if (GameData.bossFristDown[index]) {
         DataBeibao old = GameData.getBeiBaoItemHas(boss.downMustType, boss.downMustId);
         if (old != null) {
            if (old.yongyou) {
               GameData.bossFristDown[index] = false;
            } else {
               GameState2.instance.setSelectedSlot(boss.downMustType);
               GameState2.instance.setSelectedRow(boss.downMustId);
            }
         }
      }

      GameState2.instance.setSelectedCol(temp[0][0]);
      GameState2.instance.setSelectedIndex(temp[0][1]);
   }

   public void draw(Batch batch, float parentAlpha) {
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // Children are drawn first, so the base region and the glow below are painted over them.
      super.draw(batch, parentAlpha);
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      batch.draw(this.bgRegion, this.getX(), this.getY());
      batch.setColor(1.0F, 1.0F, 1.0F, this.alpha);
      // The glow is aligned to the right edge of the 480-wide panel.
      batch.draw(this.flipRegion, this.getX() + 480.0F - (float)this.flipRegion.getRegionWidth(), this.getY());
      // Pulse the glow alpha between 0.2 and 1.0
      if (this.phase == 0) {
         // Alpha moves 0.01 per draw call, so a fall from 1.0 to 0.2 and back takes about 160
         // frames. It can pass a bound slightly before the phase flips.
         if (this.alpha > 0.2D) {
            this.alpha = (float)((double)this.alpha - 0.01D);
         } else {
            this.phase = 1;
         }
      } else if (this.alpha < 1.0F) {
         this.alpha = (float)((double)this.alpha + 0.01D);
      } else {
         this.phase = 0;
      }

      // Resets the tint so the glow alpha does not carry over to later drawing.
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
   }

   public void dispose() {
   }
}
