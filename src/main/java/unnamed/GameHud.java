/*
 * Runs the in-game HUD group. init creates or reuses its buttons, counters, skill bar and
 * textures, and must run before act or draw because the regions stay null until then. act advances
 * per-frame counters: the bomb follow-up, the three-blast strike, combo fade, badge slides and the
 * flash cycle. It also runs the bulletType cycle between 1 and 2 while GameState2.getPaused()
 * holds. Kills passed to onKill raise GameState2's reload time toward its shield time. Reaching it
 * drains the energy bar, and the drain ends in startNuclearStrike. All durations are counted in
 * act calls (frames), not seconds.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;
import com.game.particle.EffManager.EffType;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class GameHud extends Group implements Disposable {

   ImageButton menuButton;
   NumberDisplay modeIcon;
   public CloseButton bombButton;

   public CloseButton shieldButton;

   NumberDisplay bombCounter;
   NumberDisplay shieldCounter;
   NumberDisplay comboIcon;
   SkillBar skillBar;
   EffectGroup2 hitEffect;

   private TextureRegion buffRegion;
   private int buffOffset;
   private TextureRegion boxRegion;
   private int shieldOffset;
   /**
    * True for the 60 frames after a bomb. During that time updateBombTimer clears the plane's
    * bullets every 10 frames.
    */
   private boolean bombActive;
   private boolean strikeActive;
   private int comboLevel;
   /**
    * Static, so every HUD instance shares it. 0 is the default type, updateBullets swaps between 1
    * and 2, and setBulletType also forwards each value to BattleField.
    */
   public static int bulletType = 0;
   TextureRegion hpRegion;
   TextureRegion hpBgRegion;
   TextureRegion hpFillRegion;
   NinePatch hpPatch;
   /**
    * Pixel width of the energy fill, kept within 1..255 before it is applied as a region width.
    */
   int energyFill;
   public SpineActor animActor;
   TextureRegion energyFillRegion;
   private TextureRegion comboRegion;
   private int comboTimer;
   private float comboAlpha;
   private float comboScale;
   private TextureRegion blackTextRegion;
   private TextureRegion whiteTextRegion;
   String modeText = "\u6b63\u5e38";
   private int bombTimer = 0;
   private int strikeTimer = 0;
   int strike1X = 0;
   int strike1Y = 0;
   int strike2X = 0;
   int strike2Y = 0;
   int strike3X = 0;
   int strike3Y = 0;
   private final int shieldDuration = 2400;
   /**
    * Counts down only while bulletType is non-zero in the GameState2.getPaused() mode. On reaching
    * zero it forces the reload time to full through onKill; resetShieldTimer refills it to 2400.
    */
   private int shieldTimer = 2400;
   private boolean flashing = false;
   /**
    * Starts at -1, so the first updateModeIcon call always treats its value as new.
    */
   int lastLevel = -1;
   float iconScale = 0.8F;
   final float minIconScale = 0.25F;
   private int flashTimer = 0;
   /**
    * Moved by 2 per drawn frame: toward 0 while GameState2.getPaused() holds, and otherwise toward
    * -40 for Y and -70 for X.
    */
   int hintOffsetY = 0;
   int hintOffsetX = 0;
   /**
    * Horizontal offset of the energy animation. It starts at -270 and climbs 10 per frame to 0
    * while the bar is not draining.
    */
   int energySlide = -270;
   /**
    * Random 0..10 jitter set each frame while draining. It keeps its last value afterwards.
    */
   int shakeX = 0;
   int shakeY = 0;
   private boolean energyDraining = false;
   /**
    * bulletInterval is the number of frames between bulletType swaps; bulletTimer counts down to
    * the next swap.
    */
   int bulletInterval;
   int bulletTimer;
   public TextureRegion energyBgRegion;
   /**
    * Index 1 is drawn for type 1 and index 0 for type 2. updateBullets cuts their heights to show
    * the time remaining.
    */
   TextureRegion[] energyRegions;
   NinePatch energyPatchHigh;
   NinePatch energyPatchLow;

   public GameHud() {
   }

   /**
    * Clears bomb, strike and bullet-timer state and the funnel countdown, and stops draining.
    * shieldTimer and the slide offsets are left as they are.
    */
   public void reset() {
      this.bombActive = false;
      this.bombTimer = 0;
      this.strikeActive = false;
      this.strikeTimer = 0;
      this.bulletTimer = 0;
      this.energyDraining = false;
      HudTimer.show(0);
   }

   //初始化逻辑
    public void init() {
        // Every widget is created only when null. Repeated init calls reuse them and only
        // reposition, reset and re-add them.
        if (this.menuButton == null) {
            this.menuButton = new ImageButton(new TextureRegionDrawable(GameResources.uiAAtlas.findRegion("ui-menukey")),
                    new TextureRegionDrawable(GameResources.uiAAtlas.findRegion("ui-menukey")));
        }

        this.buffRegion = GameResources.uiAtlas.findRegion("buff");
        this.boxRegion = GameResources.uiAtlas.findRegion("ui-box");
        if (this.bombButton == null) {
            this.bombButton = new CloseButton(GameResources.uiAAtlas.findRegion("ui-button"), GameResources.uiAAtlas.findRegion("ui-hedan"));
            this.bombButton.setAction(new BombButtonTask(this));
        }

        if (this.shieldButton == null) {
            this.shieldButton = new CloseButton(GameResources.uiAAtlas.findRegion("ui-button"), GameResources.uiAAtlas.findRegion("ui-hudun"));

            this.shieldButton.setAction(new ShieldButtonTask(this));
        }

        if (this.skillBar == null) {
            this.skillBar = new SkillBar();
        }

        this.skillBar.reset();
        this.skillBar.init();
        if (this.hitEffect == null) {
            this.hitEffect = new EffectGroup2();
        }

        this.hitEffect.reset();
        if (this.hpPatch == null) {
            this.hpPatch = new NinePatch(GameResources.uiAAtlas.findRegion("ui-hp"), 2, 14, 2, 3);
        }

        this.hpRegion = GameResources.uiAAtlas.findRegion("ui-hp");
        this.hpBgRegion = GameResources.uiAAtlas.findRegion("ui-hpk");
        // A separate region object, so drawHpBar can shrink its width without changing hpRegion.
        this.hpFillRegion = new TextureRegion(this.hpRegion);
        if (this.modeIcon == null) {
            this.modeIcon = new NumberDisplay(Anchor.Right_Top);
        }

        this.modeIcon.setPosition(470.0F, 794.0F);
        this.modeIcon.setScale(0.3F);
        this.modeIcon.setNumber(0);
        if (this.bombCounter == null) {
            this.bombCounter = new NumberDisplay(Anchor.Right_Bottom);
        }

        if (this.shieldCounter == null) {
            this.shieldCounter = new NumberDisplay(Anchor.Right_Bottom);
        }

        if (this.comboIcon == null) {
            this.comboIcon = new NumberDisplay(Anchor.Left_Bottom);
        }

        this.comboIcon.setPosition(0.0F, 0.0F);
        this.comboIcon.setScale(0.5F);
        this.comboRegion = GameResources.uiAtlas.findRegion("lianji");
        this.menuButton.setPosition(0.0F, 800.0F - this.menuButton.getHeight());
        this.bombButton.setPosition(0.0F, 85.0F);

        this.shieldButton.setPosition(0.0F, 0.0F);
        this.bombCounter.setPosition(this.bombButton.getX() + this.bombButton.getWidth(), this.bombButton.getY());
        this.bombCounter.setScale(0.2F);
        this.shieldCounter.setPosition(this.shieldButton.getX() + this.shieldButton.getWidth(), this.shieldButton.getY());
        this.shieldCounter.setScale(0.2F);
        this.skillBar.setPosition(312.0F, 732.0F);
        this.skillBar.layout();
        if (this.animActor == null) {
            this.animActor = new SpineActor(GameResources.heibaiPowerAnimation);
        }


        // Loops the idle animation. onKill later queues action_1 or switches to action_2.
        this.animActor.setAnimation("action_0", true);

        this.blackTextRegion = GameResources.uiAtlas.findRegion("ui-txt-hei");
        this.whiteTextRegion = GameResources.uiAtlas.findRegion("ui-txt-bai");
        this.addActor(this.menuButton);
        this.addActor(this.bombButton);
        this.addActor(this.bombCounter);
        // The shield controls go on stage only after the tutorial; until then shieldButton exists
        // but is not a child.
        if(Tutorial.finished){
            this.addActor(this.shieldButton);
            this.addActor(this.shieldCounter);
        }

        this.addActor(this.modeIcon);
        this.addActor(this.skillBar);
        this.addActor(this.hitEffect);
        // With combo 4 and multiplier 0, the bomb and shield controls and their counters are
        // detached right after being added.
        if (GameState2.instance.getCombo() == 4 && GameState2.instance.getMultiplier() == 0) {
            this.bombButton.remove();
            this.shieldButton.remove();
            this.bombCounter.remove();
            this.shieldCounter.remove();
        }

        // Default interval of 36000 frames, ten minutes at 60 frames per second, unless the branch
        // below replaces it.
        this.setBulletInterval(36000);
        // In this mode the HUD starts on bulletType 2 and refills the mode timer.
        if (GameState2.instance.getPaused()) {
            this.setBulletType(2);
            this.modeText = "\u767d\u6a21\u5f0f";
            // getFloatValue() is multiplied by 60 to get a frame count, e.g. 5.0 gives 300.
            this.setBulletInterval((int)(FightMap.instance.map0.getFloatValue() * 60.0F));
            this.resetShieldTimer();
        } else {
            this.setBulletType(0);
        }
        // The gauge textures are fetched once, and energyBgRegion serves as the null check for all
        // of them.
        if (this.energyBgRegion == null) {
            this.energyBgRegion = GameResources.uiAtlas.findRegion("ui-hbk");
            this.energyRegions = new TextureRegion[2];
            this.energyRegions[0] = GameResources.uiAtlas.findRegion("ui-hb-b");
            this.energyRegions[1] = GameResources.uiAtlas.findRegion("ui-hb-h");
            // Nine-patches with 79-pixel borders, drawn over the full 480x800 screen in
            // drawBulletBar.
            this.energyPatchHigh = new NinePatch(GameResources.uiAAtlas.findRegion("ui-hbk-h"), 79, 79, 79, 79);
            this.energyPatchLow = new NinePatch(GameResources.uiAAtlas.findRegion("ui-hbk-b"), 79, 79, 79, 79);
            this.energyFillRegion = GameResources.uiAtlas.findRegion("ui-hb-nengliang");
        }

        // Shrinks the fill to one pixel, the minimum width used throughout. Resetting energySlide
        // parks the animation 270 pixels left so it slides back in.
        this.energyFillRegion.setRegionWidth(1);
        this.energySlide = -270;
        this.addMenuListener();
    }

   /**
    * Also restarts the countdown, so the next swap happens a full interval from now.
    */
   public void setBulletInterval(int interval) {
      this.bulletInterval = interval;
      this.bulletTimer = this.bulletInterval;
   }

   public void setBulletType(int type) {
      bulletType = type;
      BattleField.instance.setBulletType(bulletType);
   }

   public void resetShieldTimer() {
      this.shieldTimer = 2400;
   }

   /**
    * Clears the capture listeners, then adds a HudClickListener only if none is registered yet.
    * Calling init again never stacks a second click handler.
    */
   private void addMenuListener() {
      this.menuButton.getCaptureListeners().clear();
      for (int i = 0; i < this.menuButton.getListeners().size; i++) {
         if (this.menuButton.getListeners().get(i) instanceof HudClickListener) {
            return;
         }
      }
      this.menuButton.addListener(new HudClickListener(this));
   }

   /**
    * With at least one bomb, this logs event 16, stuns all enemies for 100 and bosses for 25, and
    * calls retireBullets on the plane. It then spends one bomb, shakes the screen and plays the
    * blast at screen centre (240, 400). Setting bombTimer to 60 starts the follow-up in
    * updateBombTimer. With no bombs, it opens upgrade panel 0 unless the tutorial is visible.
    */
   final void useBomb() {
      if (GameData.getbombNum() > 0) {
         JalneTorGame.statisticsService.onEvent(16, null);
         if (!Tutorial.finished) {
            BattleField.instance.stunAll(100);
            BattleField.instance.stunBosses(25);
         } else {
            BattleField.instance.stunAll(100);
            BattleField.instance.stunBosses(25);
         }

         PlayerLayer.getPlane().retireBullets();
         AudioManager.playSound(SoundId.sound_ingame_nuclear_explode);
         GameData.addbombNum(-1);
         GameScreen.instance.shake(20);
         this.bombActive = true;

         //核弹爆炸动画
         GameScreen.instance.backgroundLayer.effectGroup.addEffect(GameAssets.boomSpine, 240.0f, 400.0f);
         EffManager.showParticleEffect(EffType.hdbz, 240.0f, 400.0f, true);
         this.bombTimer = 60;

         ++GameState2.instance.spawnTimer;
      } else if (!Tutorial.getInstance().visible) {
         MainStage.instance.showUpgrade(0);
      }

   }

   /**
    * Spends one shield, logs event 15, calls beginBattle on the plane and increments
    * GameState2.phase. With none left it opens upgrade panel 1, without the tutorial-visibility
    * check that useBomb makes.
    */
   final void useShield() {
      if (GameData.gethudunNum() > 0) {
         JalneTorGame.statisticsService.onEvent(15, null);
         PlayerLayer.getPlane().beginBattle();
         AudioManager.playSound(SoundId.sound_ingame_shield);
         GameData.addhudunNum(-1);
         ++GameState2.instance.phase;
      } else {
         MainStage.instance.showUpgrade(1);
      }

   }

   /**
    * Picks three random points within x 100..380 and y 200..600, both bounds inclusive. It then
    * arms a 60-frame sequence for updateStrike: markers at 50, 45 and 40 frames left, blasts at
    * 25, 15 and 5.
    */
   public void startNuclearStrike() {
      PlayerLayer.getPlane().retireBullets();
      this.strikeActive = true;
      this.strikeTimer = 60;
      this.strike1X = MathUtils.random(100, 380);
      this.strike1Y = MathUtils.random(200, 600);
      this.strike2X = MathUtils.random(100, 380);
      this.strike2Y = MathUtils.random(200, 600);
      this.strike3X = MathUtils.random(100, 380);
      this.strike3Y = MathUtils.random(200, 600);
   }

   /**
    * HUD layers are drawn before the children, so buttons and counters appear on top. The two
    * badges start at x 480, the right edge, and slide in by their offsets.
    */
   @Override
   public void draw(Batch batch, float parentAlpha) {
      this.drawHpBar(batch, parentAlpha, 0.0F, 757.0F);
      HudTimer.draw(batch);
       this.drawCombo(batch, parentAlpha, 0.0F, 620.0F);
       this.drawBulletBar(batch, parentAlpha, 0.0F, 170.0F);
       this.drawBombCount(batch, parentAlpha, (float)(480 + this.buffOffset), 670.0F);
       this.drawShieldCount(batch, parentAlpha, (float)(480 + this.shieldOffset), 600.0F);
      super.draw(batch, parentAlpha);
   }

   private void drawHpBar(Batch batch, float parentAlpha, float x, float y) {
      batch.draw(this.hpBgRegion, x, y);
      // Widths under one pixel skip the draw entirely.
      int percent = (int)this.getHpWidth();
      if (percent >= 1) {
         this.hpFillRegion.setRegionWidth(percent);
         batch.draw(this.hpFillRegion, x + 123.0F, y + 23.0F);
      }

   }

   private void drawCombo(Batch batch, float parentAlpha, float x, float y) {
      batch.setColor(1.0F, 1.0F, 1.0F, this.comboAlpha);
      // Tints with comboAlpha so the label can fade, then resets the batch to opaque white so
      // later draws are not faded.
      batch.draw(this.comboRegion, x, y, 0.0F, 0.0F, (float)this.comboRegion.getRegionWidth(), (float)this.comboRegion.getRegionHeight(), 1.0F, 1.0F, 0.0F);
      // comboIcon is not a child of this group, so it is placed here, 5 pixels right of the label,
      // and drawn by hand.
      this.comboIcon.setPosition((float)this.comboRegion.getRegionWidth() * 1.0F + x + 5.0F, y);
      this.comboIcon.draw(batch, parentAlpha);
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
   }

   /**
    * Besides drawing, this method moves hintOffsetX and hintOffsetY, so their slide speed follows
    * the draw rate.
    */
   private void drawBulletBar(Batch batch, float parentAlpha, float x, float y) {
      float entityX;
      float entityY;
      // The gauge and the mode overlay are drawn only while GameState2.getPaused() holds.
      // Otherwise the offsets only slide out.
      if (GameState2.instance.getPaused()) {
         if (bulletType == 1) {
            entityX = 17.0F;
            entityY = 26.0F;
            batch.draw(this.energyRegions[1], x + entityX + (float)this.hintOffsetX, y + entityY);
         } else if (bulletType == 2) {
            entityX = 17.0F;
            entityY = 26.0F;
            batch.draw(this.energyRegions[0], x + entityX + (float)this.hintOffsetX, y + entityY);
         }
         entityX = 0.0F;
         entityY = 0.0F;
         batch.draw(this.energyBgRegion, x + entityX + (float)this.hintOffsetX, y + entityY);
         if (bulletType == 1) {
            this.energyPatchHigh.draw(batch, 0.0F, 0.0F, 480.0F, 800.0F);
         } else if (bulletType == 2) {
            this.energyPatchLow.draw(batch, 0.0F, 0.0F, 480.0F, 800.0F);
         }

         if (this.hintOffsetY < 0) {
            this.hintOffsetY += 2;
            if (this.hintOffsetY >= 0) {
               this.hintOffsetY = 0;
            }
         }

         if (this.hintOffsetX < 0) {
            this.hintOffsetX += 2;
            if (this.hintOffsetX >= 0) {
               this.hintOffsetX = 0;
            }
         }

         // The energy animation sits at y 720 plus the shake, and energySlide pulls it in from the
         // left.
         this.drawAnimActor(batch, parentAlpha, (float)(this.shakeX + 0 + this.energySlide), (float)(this.shakeY + 720));
         this.drawBlackWhiteText(batch, parentAlpha);
      } else {
         if (this.hintOffsetY > -40) {
            this.hintOffsetY -= 2;
            if (this.hintOffsetY <= -40) {
               this.hintOffsetY = -40;
            }
         }

         if (this.hintOffsetX > -70) {
            this.hintOffsetX -= 2;
            if (this.hintOffsetX <= -70) {
               this.hintOffsetX = -70;
            }
         }
      }

   }

   /**
    * animActor is not a child of this group, so it is positioned and drawn here. The fill is drawn
    * 28 pixels right of it and 3 pixels up.
    */
   private void drawAnimActor(Batch batch, float parentAlpha, float x, float y) {
      this.animActor.setPosition(x, y);
      this.animActor.draw(batch, parentAlpha);
      batch.draw(this.energyFillRegion, x + 28.0F, y + 3.0F);
   }

   private void drawBombCount(Batch batch, float parentAlpha, float x, float y) {
      batch.draw(this.buffRegion, x, y);
      GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
      // Shows the multiplier minus one, e.g. multiplier 3 reads x2. updateBuffSlide brings the
      // badge in only while that value is positive.
      GameFont.drawWrappedSmall(batch, "x" + (GameState.instance.multiplier - 1), x, y, (float)this.buffRegion.getRegionWidth(), HAlignment.CENTER);
   }

   private void drawShieldCount(Batch batch, float parentAlpha, float x, float y) {
      batch.draw(this.boxRegion, x, y);
      GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
      // Always reads x1. The badge slides into view only while GameState2 reports shielded.
      GameFont.drawWrappedSmall(batch, "x1", x, y, (float)this.boxRegion.getRegionWidth(), HAlignment.CENTER);
   }

   private void drawBlackWhiteText(Batch batch, float parentAlpha) {
      // Drawn only during the on phase of updateFlash's cycle, with the side menu closed, and once
      // the missile lesson is done or tutorial step 2003 is reached.
      if (this.flashing && !MainStage.instance.sideMenu.active && (Tutorial.studyMissileDone || Tutorial.getInstance().getStep() >= 2003)) {
         if (bulletType == 1) {
            batch.draw(this.blackTextRegion, (float)(240 - this.blackTextRegion.getRegionWidth() / 2), 600.0F);
         } else if (bulletType == 2) {
            batch.draw(this.whiteTextRegion, (float)(240 - this.whiteTextRegion.getRegionWidth() / 2), 600.0F);
         }
      }
   }

   private float getHpWidth() {
      // Scales hp onto the 205-pixel track, multiplying before dividing, e.g. hp 2 of max 5 gives
      // 82.
      return (float)(PlayerLayer.getPlane().getBattleState().getHp() * 205 / PlayerLayer.getPlane().getBattleState().getMaxHp());
   }

   //参数位时间间隔
   @Override
   public void act(float delta) {
       this.updateBombTimer();
       this.updateStrike();
       this.updateModeIcon(GameState.instance.getScore());
       this.bombCounter.setNumber(GameData.getbombNum());
       this.shieldCounter.setNumber(GameData.gethudunNum());
       this.updateCombo();
       super.act(delta);
       this.updateBullets(delta);
       this.updateSkillBar();
       this.updateBuffSlide();
       this.updateShieldSlide();
       this.updateFlash();
   }

    /**
     * Does nothing while GameScreen is paused. A cleared last wave also skips the anim actor's act.
     */
    private void updateBullets(float delta) {
      if (!GameScreen.paused) {
         if (BattleField.instance.isLastWaveCleared()) {
            return;
         }

         // The timed swap, the gauge heights and the energy logic all run only in this mode, and
         // not while the side menu is open.
         if (GameState2.instance.getPaused()) {
            if (MainStage.instance.sideMenu.isActive()) {
               return;
            }

            if (bulletType != 0) {
               // The decrement happens after the test, so the swap fires on the call after the
               // timer reaches 0 and one period lasts interval + 1 frames.
               if (this.bulletTimer-- <= 0) {
                  this.bulletTimer = this.bulletInterval;
                  if (bulletType == 1) {//黑色弹幕
                     System.out.println("setAllNpcChangeBulletType(2);-------------------");
                     AudioManager.playSound(SoundId.sound_ingame_switch_to_white);
                     this.setBulletType(2);
                     EffManager.showParticleEffect(EffType.hdbz_black, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY(), true);
                  } else if (bulletType == 2) {
                     System.out.println("setAllNpcChangeBulletType(1);-------------------");
                     AudioManager.playSound(SoundId.sound_ingame_switch_to_black);
                     this.setBulletType(1);
                     EffManager.showParticleEffect(EffType.hdbz_white, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY(), true);
                  }
               }

               // When this timer expires, the reload time is set one below the shield time. The
               // onKill call then raises it to full, which starts the drain.
               if (this.shieldTimer > 0) {
                   --this.shieldTimer;
                   if (this.shieldTimer <= 0) {
                      System.out.println("blackWhite_Time=="+this.shieldTimer);
                       GameState2.instance.setReloadTime(GameState2.instance.getShieldTime()-1);
                      this.onKill();
                   }
               }
            }

            // Gauge height out of 183 pixels, e.g. 150 frames left of 300 gives 91. bulletInterval
            // must not be 0 or this integer division throws.
            int percent = this.bulletTimer * 183 / this.bulletInterval;
            if (percent < 1) {
               percent = 0;
            }

            if (bulletType == 1) {
               this.energyRegions[1].setRegionHeight(percent);
            } else if (bulletType == 2) {
               this.energyRegions[0].setRegionHeight(percent);
            }

            // While draining, the fill shrinks by 5 per frame and the animation jitters. From 255
            // it takes 51 frames to reach 1. The drain then stops and the strike starts, returning
            // before animActor.act.
            if (this.energyDraining) {
               this.energyFill -= 5;
               this.shakeX = MathUtils.random(0, 10);
               this.shakeY = MathUtils.random(0, 10);
               if (this.energyFill <= 1) {
                  this.energyFill = 1;
                  this.energyDraining = false;
                  this.energyFillRegion.setRegionWidth(1);
                  this.startNuclearStrike();
                  return;
               }
            } else {
               this.energySlide += 10;
               if (this.energySlide > 0) {
                  this.energySlide = 0;
               }

               if (GameState2.instance.getShieldTime() > 0) {
                    // The fill follows reload progress out of 255, e.g. reload 3 of shield time 6
                    // gives 127. A shield time of 0 leaves the fill unchanged.
                    this.energyFill = GameState2.instance.getReloadTime() * 255 / GameState2.instance.getShieldTime();
               }
            }

            // Held within 1..255 because the fill region is cut to exactly this width.
            if (this.energyFill > 255) {
               this.energyFill = 255;
            }

            if (this.energyFill < 1) {
               this.energyFillRegion.setRegionWidth(1);
            } else {
               this.energyFillRegion.setRegionWidth(this.energyFill);
            }
         }

         this.animActor.act(delta);

      }
   }

   /**
    * Only with combo 4 and multiplier 0 or 3 does the skill bar level follow weapon level minus
    * shield. Every other case leaves it unchanged.
    */
   private void updateSkillBar() {
      if (GameState2.instance.combo == 4) {
         switch(GameState2.instance.multiplier) {
         case 0:
            this.skillBar.setLevel(GameState.instance.weaponLevel - GameState.instance.shield);
            break;
         case 1:
         case 2:
         default:
            return;
         case 3:
            this.skillBar.setLevel(GameState.instance.weaponLevel - GameState.instance.shield);
         }

      }
   }

   /**
    * Counts down the 60 frames set by useBomb. It clears the plane's bullets and replays the blast
    * sound at 50, 40, 30, 20 and 10 frames left.
    */
   private void updateBombTimer() {
      if (this.bombActive) {
         --this.bombTimer;
         if (this.bombTimer <= 0) {
            this.bombActive = false;
         } else if (this.bombTimer % 10 == 0) {
            PlayerLayer.getPlane().retireBullets();
            AudioManager.playSound(SoundId.sound_ingame_nuclear_explode);
         }
      }

   }

   /**
    * Equality checks make each stage fire exactly once as strikeTimer falls from 60. The plane's
    * bullets are also cleared every 10 frames.
    */
   private void updateStrike() {
      if (this.strikeActive) {
         --this.strikeTimer;
         if (this.strikeTimer == 50) {
            EffManager.showParticleEffect(EffType.hdbz, (float)this.strike1X, (float)this.strike1Y, true);
         }

         if (this.strikeTimer == 45) {
            EffManager.showParticleEffect(EffType.hdbz, (float)this.strike2X, (float)this.strike2Y, true);
         }

         if (this.strikeTimer == 40) {
            EffManager.showParticleEffect(EffType.hdbz, (float)this.strike3X, (float)this.strike3Y, true);
         }

         if (this.strikeTimer == 25) {
            EffManager.showParticleEffect(EffType.boom, (float)this.strike1X, (float)this.strike1Y, true);
            AudioManager.playSound(SoundId.sound_ingame_nuclear_explode);
            BattleField.instance.stunAll(30);
            GameScreen.instance.shake(5);
         }

         if (this.strikeTimer == 15) {
            EffManager.showParticleEffect(EffType.boom, (float)this.strike2X, (float)this.strike2Y, true);
            AudioManager.playSound(SoundId.sound_ingame_nuclear_explode);
            BattleField.instance.stunAll(30);
            GameScreen.instance.shake(5);
         }

         if (this.strikeTimer == 5) {
            EffManager.showParticleEffect(EffType.boom, (float)this.strike3X, (float)this.strike3Y, true);
            AudioManager.playSound(SoundId.sound_ingame_nuclear_explode);
            BattleField.instance.stunAll(100);
            GameScreen.instance.shake(10);
         }

         // At the end the bottom bar goes back to type 0 and the GameState2 paused flag is
         // cleared, which leaves the mode. The plane is toggled inactive and then active before
         // its bullets are cleared.
         if (this.strikeTimer <= 0) {
            this.strikeActive = false;
            MainStage.instance.bottomBar.setBulletType(0);
            GameState2.instance.setPaused(false);
            PlayerLayer.getPlane().setActive(false);
            PlayerLayer.getPlane().setActive(true);
            PlayerLayer.getPlane().retireBullets();
         } else if (this.strikeTimer % 10 == 0) {
            PlayerLayer.getPlane().retireBullets();
         }
      }

   }

   /**
    * While comboTimer runs, the icon shrinks by 0.05 per frame down to 0.5. In its last 60 frames
    * alpha drops by 0.02 per frame down to 0. When the timer hits zero the level resets, and the
    * number is refreshed on every call.
    */
   private void updateCombo() {
      if (this.comboTimer > 0) {
         --this.comboTimer;
         if (this.comboScale > 0.5F) {
            this.comboScale -= 0.05F;
            if ((double)this.comboScale < 0.5D) {
               this.comboScale = 0.5F;
            }

            this.comboIcon.setScale(this.comboScale);
         }

         if (this.comboTimer < 60) {
            this.comboAlpha = (float)((double)this.comboAlpha - 0.02D);
            if (this.comboAlpha < 0.0F) {
               this.comboAlpha = 0.0F;
            }
         }

         if (this.comboTimer == 0) {
            this.comboLevel = 0;
         }
      }

      this.comboIcon.setNumber(this.comboLevel);
   }

   /**
    * Slides the badge 3 pixels per frame to -47 while the multiplier exceeds 1, and back to 0
    * otherwise. 47 is not a multiple of 3, so the last step is clamped.
    */
   private void updateBuffSlide() {
      if (GameState.instance.multiplier - 1 > 0) {
         if (this.buffOffset > -47) {
            this.buffOffset -= 3;
            if (this.buffOffset <= -47) {
               this.buffOffset = -47;
            }
         }
      } else if (this.buffOffset < 0) {
         this.buffOffset += 3;
         if (this.buffOffset >= 0) {
            this.buffOffset = 0;
         }
      }

   }

   /**
    * The same slide for the shield badge, driven by GameState2's shielded flag.
    */
   private void updateShieldSlide() {
      if (GameState2.instance.getShielded()) {
         if (this.shieldOffset > -47) {
            this.shieldOffset -= 3;
            if (this.shieldOffset <= -47) {
               this.shieldOffset = -47;
            }
         }
      } else if (this.shieldOffset < 0) {
         this.shieldOffset += 3;
         if (this.shieldOffset >= 0) {
            this.shieldOffset = 0;
         }
      }

   }
   //显示刷新
   private void updateModeIcon(int level) {
      // A new value pops the icon to scale 0.3, then it shrinks 0.03 per frame to 0.25: 0.3, then
      // 0.27, then 0.24 clamped to 0.25.
      if (this.lastLevel != level) {
         this.iconScale = 0.3F;
         this.lastLevel = level;
         this.modeIcon.setNumber(this.lastLevel);
         this.modeIcon.setScale(this.iconScale);
      } else if (this.iconScale > 0.25F) {
         this.iconScale -= 0.03F;
         if (this.iconScale < 0.25F) {
            this.iconScale = 0.25F;
         }

         this.modeIcon.setScale(this.iconScale);
      }

   }

   /**
    * Affects only direct children. comboIcon and animActor are drawn by hand, never added, and so
    * keep their own setting.
    */
   public void setChildrenTouchable(Touchable touchable) {
      for (Actor child : this.getChildren()) {
         child.setTouchable(touchable);
      }

   }

   /**
    * Detaches the buttons and all children and removes the HUD from its parent. The fields stay
    * set, so a later init re-adds the same instances.
    */
   @Override
   public void dispose() {
      this.bombButton.remove();
      this.menuButton.remove();
      this.clear();
      this.remove();
      System.out.println("UI_Button.dispose()");
   }

   /**
    * flashing alternates on and off, each phase lasting about 300 frames. Pausing or the plane's
    * death resets the count without changing the flag.
    */
   private void updateFlash() {
      if (GameScreen.paused) {
         this.flashTimer = 0;
      } else if (PlayerLayer.getPlane().getBattleState().isDead()) {
         this.flashTimer = 0;
      } else if (this.flashing) {
         if (this.flashTimer++ > 300) {
            this.flashing = false;
            this.flashTimer = 0;
         }
      } else if (this.flashTimer > 300) {
         this.flashing = true;
         this.flashTimer = 0;
      } else {
         ++this.flashTimer;
      }

   }

   /**
    * Counts one kill toward GameState2's shield time, unless the bar is draining or already full.
    * Below 90 percent the animation plays action_1 and then returns to action_0; at 90 percent or
    * more it switches to action_2. Reaching full starts the drain and moves the tutorial to step
    * 2004.
    */
   public void onKill() {
      if (!this.energyDraining) {
         int shieldRound = GameState2.instance.getReloadTime();
         if (shieldRound < GameState2.instance.getShieldTime()) {
            this.flashTimer = 0;
            ++shieldRound;
            this.hitEffect.spawn(PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY(), 25.0F, 740.0F);
            // Percent of the shield time, e.g. 9 of 10 gives 90, which selects action_2.
            int nextIndex = shieldRound * 100 / GameState2.instance.getShieldTime();
            if (nextIndex < 90) {
               this.animActor.queueAnimation("action_1", "action_0", true);
            } else {
               this.animActor.setAnimation("action_2",true);
            }

            if (shieldRound == GameState2.instance.getShieldTime()) {
               this.energyDraining = true;
               Tutorial.getInstance().setStep(2004);
            }
         }

         // Written back even when unchanged. Resetting flashTimer above restarts the current flash
         // phase.
         GameState2.instance.setReloadTime(shieldRound);
      }

   }

}
