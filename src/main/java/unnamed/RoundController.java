/*
 * Runs a battle as a list of enemy waves: begin builds one EnemyWave per row of an int table,
 * update moves to the next wave once the current one is finished and the battlefield is clear, and
 * handleFinish handles the end of the list. The table comes from a LoopState when it reports
 * active, otherwise from LevelData, adjusted by the GameState2 combo and multiplier values. reset
 * must run before begin, because begin appends to entries and only reset creates that list. When
 * the loop source is active, reaching the end loads a fresh table and restarts at wave 0;
 * otherwise later update calls count ticks and then open the fight screen.
 */
package unnamed;

import com.badlogic.gdx.utils.Disposable;

import java.util.Vector;

public class RoundController implements Disposable {
   public static boolean active = true;
   /**
    * Waves in play order, created lazily by reset; index points into it.
    */
   private Vector entries;
   /**
    * Rows of at least 13 ints; columns 0 to 12 become the EnemyWave constructor arguments in
    * order.
    */
   private int[][] roundData;
   private EnemyWave current;
   /**
    * Null until begin; update only reaches it once current is set, which happens after begin
    * assigns this.
    */
   private LoopState roundSource;
   private int index;
   private boolean stageDone;
   private boolean greatShown;
   /**
    * Counts handleFinish calls after the last wave in the non-looping case; reset zeroes it but
    * begin does not.
    */
   private int tickCount;

   public RoundController() {
      this.roundSource = null;
      this.index = 0;
      this.stageDone = false;
      this.greatShown = false;
      this.tickCount = 0;
   }

   public void reset() {
      if(this.entries == null) {
         this.entries = new Vector();
      }

      this.entries.removeAllElements();
      this.tickCount = 0;
      active=true;
   }

   /**
    * In the non-looping case with combo 4 and multiplier 4, column 6 of row 0 becomes count + 10
    * capped at 30 (count 12 gives 22, count 25 gives 30). These edits write into the
    * LevelData.levels array itself, since the field holds that same reference.
    */
   private void loadRoundData() {
      int cap = 30;
      if(this.roundSource.isActive()) {
         this.roundData = this.roundSource.nextPatterns();
         this.refreshSource();
      } else {
         this.roundData = LevelData.levels;
         FightPowerData.defaultPower = FightPowerData.powerAt(GameState2.instance.getCurrentPower(), GameState2.instance.getPowerLevel());
         if(GameState2.instance.combo == 4) {
            if(GameState2.instance.multiplier == 4) {
               this.roundData[0][0] += FightMap.instance.map1.computeFirst();
               int n = FightMap.instance.map1.getCount() + 10;
               this.roundData[0][6] = n <= 30 ? n : cap;
            } else if(GameState2.instance.multiplier == 3) {
               this.roundData = LevelData.buildMap(FightMap.instance.map1.getCount());
               GameState.instance.setWeaponLevel(this.roundData.length);
            }
         }
      }

   }

   /**
    * A row shorter than 13 ints throws while building waves, and an empty table makes the get of
    * wave 0 throw.
    */
   public void begin() {
      this.roundSource = new LoopState(GameState2.instance.getFireLocked());
      this.loadRoundData();

      for(int i = 0; i < this.roundData.length; ++i) {
         this.entries.addElement(new EnemyWave(this.roundData[i][0], this.roundData[i][1], this.roundData[i][2], this.roundData[i][3], this.roundData[i][4], this.roundData[i][5], this.roundData[i][6], this.roundData[i][7], this.roundData[i][8], this.roundData[i][9], this.roundData[i][10], this.roundData[i][11], this.roundData[i][12]));
      }

      this.index = 0;
      this.current = (EnemyWave)this.entries.get(this.index);
      if(GameState2.instance.getFireLocked()) {
         this.current.setPending(true);
      }

      // Only disables; begin never re-enables the formation spawner for a mirrored first wave.
      if(!this.current.mirrored) {
         BattleField.instance.formationSpawner.setEnabled(false);
      }

      this.stageDone = false;
      this.greatShown = false;
      this.applyRoundSettings();
   }

   private void applyRoundSettings() {
      BattleField.instance.formationSpawner.setInterval(this.current.originX);
      BattleField.instance.formationSpawner.setSpeed(this.current.originY);
      // The product is truncated toward zero by the int cast.
      BattleField.instance.spawner.setInterval((int)(this.current.mirrorIndex * GameModeData.instance.getFireInterval()));
      BattleField.instance.spawner.setPower(this.current.spacing);
   }

   public void update() {
      // Does nothing while the side menu is active, the shop panel animates, or before begin sets
      // current.
      if(!MainStage.instance.sideMenu.isActive() && !MainStage.instance.shopPanel.isAnimating() && this.current != null) {
         this.current.update();
         if(this.current.isFinished() && BattleField.instance.isClear()) {
            // Saved before the switch so the next wave's kind can be compared with the one just
            // ended.
            int prevKind = this.current.kind;
            ++this.index;
            if(this.index < this.entries.size()) {
               this.current = (EnemyWave)this.entries.get(this.index);
               if(this.roundSource.isActive()) {
                  this.refreshSource();
               }

               // A kind change away from kind 4, 5 or 6 gives the new wave the excite voice;
               // changes away from other kinds add no sound.
               if(this.current.kind != prevKind) {
                  if(prevKind == 5) {
                     this.current.setSound(SoundId.voice_excite);
                  } else if(prevKind == 6) {
                     this.current.setSound(SoundId.voice_excite);
                  } else if(prevKind == 4) {
                     this.current.setSound(SoundId.voice_excite);
                  }
               }

               if(!this.current.mirrored) {
                  BattleField.instance.formationSpawner.setEnabled(false);
               } else {
                  BattleField.instance.formationSpawner.setEnabled(true);
               }

               if(this.current.kind == 3) {
                  BattleField.instance.spawner.setEnabled(false);
                  PlayerLayer.getPlane().setVisible(false);
               } else {
                  BattleField.instance.spawner.setEnabled(true);
               }

               // The dash is ticked first and then checked again, so a dash that ends on this tick
               // sends the wave speed to the background instead of the plane.
               if(PlayerLayer.getPlane().getBattleState().isDashing()) {
                  PlayerLayer.getPlane().getBattleState().tickDash();
               }

               if(PlayerLayer.getPlane().getBattleState().isDashing()) {
                  PlayerLayer.getPlane().getBattleState().setSpeed(this.current.volume);
               } else {
                  BackgroundGroup2.instance.setTargetSpeed(this.current.volume);
               }

               this.applyRoundSettings();
               GameState.instance.setShield(this.index);
            } else {
               // After the last wave, index keeps growing on each call that still sees the wave
               // finished and the field clear, so handleFinish runs once per such update.
               this.handleFinish();
               GameState.instance.setShield(this.entries.size());
            }
         }
      }

   }

   /**
    * Both computeValue calls happen before advanceCycle, so the power and the power level are read
    * before the cycle moves on.
    */
   private void refreshSource() {
      FightPowerData.defaultPower = FightPowerData.powerAt(GameState2.instance.getCurrentPower(), this.roundSource.computeValue());
      GameState2.instance.setPowerLevel(this.roundSource.computeValue());
      this.roundSource.advanceCycle();
   }

   private void handleFinish() {
      // Once stageDone is set, later calls do nothing.
      if(!this.stageDone) {
         this.current.active = false;
         if(this.roundSource.isActive()) {
            AudioManager.playSound(SoundId.voice_stage_clear);
            BattleField.instance.slowAll(999999999);
            this.roundData = this.roundSource.nextPatterns();
            this.refreshSource();
            this.entries.removeAllElements();

            for(int i = 0; i < this.roundData.length; ++i) {
               this.entries.addElement(new EnemyWave(this.roundData[i][0], this.roundData[i][1], this.roundData[i][2], this.roundData[i][3], this.roundData[i][4], this.roundData[i][5], this.roundData[i][6], this.roundData[i][7], this.roundData[i][8], this.roundData[i][9], this.roundData[i][10], this.roundData[i][11], this.roundData[i][12]));
            }

            this.index = 0;
            this.current = (EnemyWave)this.entries.get(this.index);
            if(!this.current.mirrored) {
               BattleField.instance.formationSpawner.setEnabled(false);
            }

            this.current.setPending(true);
            PlayerLayer.getPlane().setVisible(true);
            return;
         }

         // The great check runs once; the voice plays only when the plane took fewer than 10 hits.
         if(!this.greatShown) {
            this.greatShown = true;
            if(PlayerLayer.getPlane().getBattleState().getHits() < 10) {
               AudioManager.playSound(SoundId.voice_great);
            }
         }

         ++this.tickCount;
         // The first call slows everything, hides the plane and stops the spawner; calls 2 to 180
         // change nothing, and call 181 sets stageDone and opens the fight screen.
         if(this.tickCount == 1) {
            BattleField.instance.slowAll(999999999);
            PlayerLayer.getPlane().setVisible(false);
            BattleField.instance.spawner.setEnabled(false);
         } else if(this.tickCount != 60 && this.tickCount != 120) {
            if(this.tickCount > 180) {
               this.stageDone = true;
               MainStage.instance.showFight();
            }
         }
      }

   }

   @Override
   public void dispose() {
   }

   public int getCurrentType() {
      // Returns -1 before begin has set a wave.
      return this.current == null?-1:this.current.kind;
   }

   /**
    * True once the end-of-list check has run, whatever the hit count was.
    */
   public boolean isGreat() {
      return this.greatShown;
   }

}
