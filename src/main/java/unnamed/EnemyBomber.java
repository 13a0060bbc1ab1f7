/*
 * A Spine-animated bomber that flies in to a target point, settles, sways while firing a bullet
 * formation, and leaves after a time limit. spawn resets it, and its entry moveTo ends with
 * ArriveAction; when action_1 completes, the listener sets state 1 and resets the weapon. State 0
 * is entry, 1 is settled and 3 is leaving. Bullet, missile and percent hits only count once state
 * leaves 0, while a dash kill goes straight to markHit. computeStats must run before
 * configureWeapon, because the weapon reads scale and score. A kill adds score, drops gems and
 * items, and may drop a box.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.game.particle.EffManager;

public class EnemyBomber extends EnemyBase {
   /**
    * Split into three gem kinds by decomposeScore when the bomber dies.
    */
   private int gemScore;
   /**
    * Draw and hitbox scale, set from the percentage at index 4 of bomberStats.
    */
   private float scale;
   private float scaledWidth;
   private float scaledHeight;
   private AnimListener listener;
   TextureRegion image;
   long lastElapsed;
   SpineActor anim;
   private int state;
   private int stateTimer;
   /**
    * Ticks left while settled, counted down only on unpaused acts; when it falls below 0 the
    * bomber leaves.
    */
   private int lifeTimer;
   Formation weapon;
   private HpBar hpBar;
   /**
    * Arrival point, set by ArriveAction; the sway moves x around baseX and holds y at baseY.
    */
   float baseX = 0.0F;
   float baseY = 0.0F;
   private final float moveSpeed = 50.0F;
   /**
    * Sway phase, reset to 90 on spawn and raised by 1.5 on each sway tick.
    */
   private float phase;
   /**
    * While true, act runs the charge steps instead of the timers and the sway.
    */
   private boolean charging;
   /**
    * Charge step: 1, then 0, then back to -1 when the charge ends.
    */
   private int subState;
   /**
    * Settled ticks until the next charge; ArriveAction sets it to 60 and each charge resets it to
    * 300.
    */
   int actionCountdown;
   private int typeIndex;
   private final String startActionName = "action_1";

   public EnemyBomber() {
      this.phase = 90.0F;
      this.charging = false;
      this.subState = -1;
      this.actionCountdown = 0;
      this.typeIndex = -1;
   }

   /**
    * Resets this instance for a new spawn. The move to (targetX, targetY) takes moveFrames/60
    * seconds, so moveFrames 90 gives a 1.5 s entry.
    */
   public void spawn(int typeIndex, int routeSet, int startX, int startY, int targetX, int targetY, int moveFrames) {
      this.typeIndex = typeIndex;
      // Releases the previous Spine actor before building a new copy from the type's template, so
      // a reused instance does not keep the old one.
      if (this.anim != null) {
         this.anim.release();
         this.anim = null;
      }

      this.dropType = null;
      this.anim = new SpineActor((SpineActor) GameResources.enemyAnimations.get(typeIndex));
      this.anim.setAnimation("action_0", true);
      this.anim.setScale(this.getScaleX());
      this.anim.setShadow(false, 40.0F, -50.0F, 0.3F);
      // The listener is made once and reused; it holds a reference to this bomber.
      if (this.listener == null) {
         this.listener = new EnemyBomberListener(this);
      }

      this.anim.setAnimationListener(this.listener);
      if (this.bounds == null) {
         this.bounds = new Rectangle();
      }

      boolean isDesktop = ScreenSize.isDesktop;
      // Each bomberTimes entry gives an x and y offset, then a width and a height.
      int[] hitOffsets = (int[]) EnemyData.bomberTimes.get(typeIndex);
      // A provisional box; it is recentred by syncHitbox and then replaced by the scaled box
      // below.
      this.bounds.set(hitOffsets[0] + startX, hitOffsets[1] + startY, hitOffsets[2], hitOffsets[3]);
      this.setPosition((float)startX, (float)startY);
      // routeSet is stored in dropCount, which configureWeapon uses to pick the pattern and the
      // weapon slot.
      this.dropCount = routeSet;
      this.phase = 90.0F;
      this.state = 0;
      this.lifeTimer = 1800;
      this.clearActions();
      // The move takes moveFrames / 60 seconds with pow2Out easing, and ArriveAction runs once it
      // ends.
      SequenceAction sequenceAction = Actions.sequence(
         Actions.moveTo((float)targetX, (float)targetY, (float)moveFrames / 60.0F, Interpolation.pow2Out),
         Actions.run(new ArriveAction(this))
      );
      this.addAction(sequenceAction);
      this.syncHitbox();
      this.computeStats();
      this.configureWeapon();
      // Example: a 100 by 80 box with a scale of 1.2 becomes 120 by 96, centred on the start
      // point.
      this.scaledWidth = (float)hitOffsets[2] * this.scale;
      this.scaledHeight = (float)hitOffsets[3] * this.scale;
      this.bounds.set(startX - this.scaledWidth / 2.0F, startY - this.scaledHeight / 2.0F, this.scaledWidth, this.scaledHeight);
      this.setVisible(true);
   }

   private void configureWeapon() {
      if (this.weapon == null) {
         this.weapon = new Formation();
      }

      // Pattern index is dropCount clamped to the last pattern. With 5 patterns and dropCount 12,
      // pattern 4 is used. In combo 3 the cap is also at most 9.
      int maxIndex = ((int[][][]) EnemyData.bomberPatterns.get(this.typeIndex)).length - 1;
      if (GameState2.instance.getCombo() == 3) {
         maxIndex = Math.min(maxIndex, 9);
      }

      this.weapon.setRoutes(((int[][][]) EnemyData.bomberPatterns.get(this.typeIndex))[this.dropCount <= maxIndex ? this.dropCount : maxIndex]);
      this.weapon.setIndex(0);
      // Copies the type's template formation at this bomber's scale, then assigns the slot and the
      // score, and starts it running.
      this.weapon.copyFrom((Formation) EnemyData.bombers.get(this.typeIndex), this.scale);
      this.weapon.setSlot(this.dropCount);
      this.weapon.applyToAll(this.score);
      this.weapon.setRunning(true);
   }

   private void computeStats() {
      // When getCanAfford is false, hp is also multiplied by getScale and by 1.5: coins 100,
      // factors 2 and 3, and scale 2 give 1800 instead of 600.
      if (!GameState2.instance.getCanAfford()) {
         this.hp = (int)((float)GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getSpawnX(this.typeIndex) * GameState2.instance.getScale() * 1.5);
      } else {
         this.hp = (int)((float)GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getSpawnX(this.typeIndex));
      }

      // In combo 1, hp is scaled again by getBossChance, and score is scaled by getItemDrop below.
      if (GameState2.instance.getCombo() == 1) {
         this.hp = (int)((float)this.hp * GameModeData.instance.getBossChance());
      }

      this.maxHp = this.hp;
      // Integer result of gemCount * spawnY / originY, truncated, and further scaled when
      // getCanAfford is false.
      this.score = (int)(GameState2.instance.getGemCount() * CheatCodeData.getSpawnY(this.typeIndex) / CheatCodeData.getOriginY());
      if (!GameState2.instance.getCanAfford()) {
         this.score = (int)((float)this.score * GameState2.instance.getScale());
      }

      if (GameState2.instance.getCombo() == 1) {
         this.score = (int)((float)this.score * GameModeData.instance.getItemDrop());
      }

      // A stats entry of 150 gives a scale of 1.5.
      this.scale = ((int[]) EnemyData.bomberStats.get(this.typeIndex))[4] / 100.0F;
      // gemValue is the amount added to the game score on a kill, from stats index 3 times the
      // spawn rate.
      this.gemValue = (int)((float)((int[]) EnemyData.bomberStats.get(this.typeIndex))[3] * GameModeData.instance.getSpawnRate());
      if (this.hpBar == null) {
         this.hpBar = new HpBar();
      }

      this.hpBar.reset();
      // The hp bar takes the bomber's scale so its size matches the sprite.
      this.hpBar.scale = this.scale;
   }

   @Override
   public void setBulletType(int bulletType) {
      this.weapon.tickAll(bulletType);
   }

   public void setGemScore(int gemScore) {
      this.gemScore = gemScore;
   }

   /**
    * Every state change restarts stateTimer.
    */
   final void setState(int state) {
      this.state = state;
      this.stateTimer = 0;
   }

   @Override
   public void draw(Batch batch, float deltaTime) {
      if (this.isVisible()) {
         // The Spine actor draws itself, including the shadow configured in spawn.
         this.anim.draw(batch, deltaTime);
         this.hpBar.draw(batch, deltaTime);
         if (ScreenSize.isDesktop && this.image != null) {
            batch.draw(this.image, this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
         }

         // The weapon is drawn last, using the first gunfire region, so its shots appear above the
         // bomber and its bar.
         this.weapon.render(batch, (TextureRegion) BulletLayer2.gunfireRegions.first());
      }
   }

   private void checkHitBullets() {
      // Ordinary bullets deal their zOrder as damage and explode at once. A state-9 bullet that is
      // not already detonating is only remembered, and the last one found is detonated after the
      // loop, so at most one detonates per tick and it deals no direct damage here.
      Projectile2 fireBomb = null;

      for (Projectile2 bullet : (Iterable<Projectile2>) PlayerLayer.getPlane().bulletLayer2.activeSpecials) {
         if (bullet.isActive() && bullet.visible && this.containsPoint(bullet.x, bullet.y)) {
            if (bullet.state == 9) {
               if (!bullet.isDetonating()) {
                  fireBomb = bullet;
               }
            } else {
               this.takeDamage(bullet.zOrder);
               bullet.explode();
            }
         }
      }

      if (fireBomb != null && fireBomb.state == 9) {
         fireBomb.detonate();
      }
   }

   private void checkHitMissiles() {
      // Mode 4 missiles that are not locked are remembered, and the last one locks on after the
      // loop. Mode 2 missiles are not killed: they hit only when their blink timer has run out,
      // starting a new blink. Other modes deal kind as damage and are killed.
      Missile homingMissile = null;

      for (Missile missile : PlayerLayer.getPlane().missileLayer.missiles) {
         if (missile.alive && this.overlapsRect(missile.hitBox)) {
            if (missile.mode == 4) {
               if (!missile.isLockedOn()) {
                  homingMissile = missile;
               }
            } else if (missile.mode == 2) {
               if (missile.blinkTimer <= 0) {
                  missile.startBlink();
                  this.takeDamage(missile.kind);
               }
            } else {
               this.takeDamage(missile.kind);
               missile.kill();
            }
         }
      }

      if (homingMissile != null && homingMissile.mode == 4) {
         homingMissile.lockOn();
         System.out.println("Enemy_Bomber.isCollisonPlayerMissile()");
      }
   }

   @Override
   public void takeDamage(long damage) {
      // Ignored during entry, and while an unfinished tutorial is waiting for a hit.
      if (this.state != 0 && (Tutorial.finished || !Tutorial.getInstance().isWaitingForHit())) {
         this.markHit(damage);
      }
   }

   @Override
   public void onHitRect(long damage) {
      // Skips the tutorial check but still needs the bomber to have left the entry state, and it
      // shows an explosion effect on every hit.
      if (this.state != 0) {
         this.markHit(damage);
         EffManager.showParticleEffect(EffManager.EffType.bz, this.getX(), this.getY(), true);
      }
   }

   @Override
   public void markHit(long damage) {
      // The hp guard makes hits after death do nothing, so the kill rewards below run once per
      // spawn.
      if (this.hp > 0L) {
         this.lastElapsed = damage;
         super.takeDamage(this.lastElapsed);
         this.hp -= this.lastElapsed;
         if (this.hp <= 0L) {
            // Clamped so the bar ratio ends at 0 rather than going negative.
            this.hp = 0L;
            AudioManager.playSound(SoundId.s_bz_s);
            EffManager.showParticleEffect(EffManager.EffType.bz, this.getX(), this.getY(), true);
            GameState.instance.kills++;
            GameState.instance.addScore(this.gemValue);
            this.setVisible(false);
            // Gems and the extra item drop only while the player is alive.
            if (!PlayerLayer.getPlane().getBattleState().isDead()) {
               int[] gemCounts = decomposeScore(this.gemScore);

               for (int i = 0; i < gemCounts[0]; i++) {
                  GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 0, this.getX(), this.getY());
               }

               for (int i = 0; i < gemCounts[1]; i++) {
                  GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem1, 0, this.getX(), this.getY());
               }

               for (int i = 0; i < gemCounts[2]; i++) {
                  GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem2, 0, this.getX(), this.getY());
               }

               if (this.dropType != null) {
                  // In combo 3, an hp item is never dropped; any other drop type still is.
                  if (GameState2.instance.getCombo() == 3) {
                     if (this.dropType != ItemType.hp) {
                        GameScreen.instance.backgroundLayer.dropLayer.spawn(this.dropType, 3, this.getX(), this.getY());
                     }
                  } else {
                     GameScreen.instance.backgroundLayer.dropLayer.spawn(this.dropType, 3, this.getX(), this.getY());
                  }
               }
            }

            GameScreen.instance.shake(5);
            // In combo 0 or 1, a box drops and stage is decreased by one when stage is above 0,
            // either at tutorial step 18 or, outside that step, when the level is over.
            if (GameState2.instance.getCombo() == 0 || GameState2.instance.getCombo() == 1) {
               if (!Tutorial.finished && Tutorial.getInstance().isStep(18)) {
                  if (GameState2.instance.getStage() > 0) {
                     GameState2.instance.setStage(GameState2.instance.getStage() - 1);
                     GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.box, 3, this.getX(), this.getY());
                  }
               } else if (GameState2.instance.getLevelOver() && GameState2.instance.getStage() > 0) {
                  GameState2.instance.setStage(GameState2.instance.getStage() - 1);
                  GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.box, 3, this.getX(), this.getY());
               }
            }
         }

         // Updated after every counted hit, so the bar reads 0 after a kill.
         this.hpBar.setHpRatio((float)this.hp / (float)this.maxHp);
      }
   }

   @Override
   public void onHitPercent(int percent) {
      // Routed through takeDamage, so the entry and tutorial rules apply; 25 percent of 1000 is
      // 250.
      this.takeDamage(percent * this.maxHp / 100L);
   }

   @Override
   public void act(float deltaTime) {
      if (this.isVisible()) {
         // The Spine actor follows the actor position before it advances.
         this.anim.setPosition(this.getX(), this.getY());
         this.anim.act(deltaTime);
         // Red for the tick after the hit flag is set, then back to white.
         if (this.hit) {
            this.hit = false;
            this.anim.setTint(Color.RED);
         } else {
            this.anim.setTint(Color.WHITE);
         }

         switch (this.state) {
            case 1:
               // The weapon is only updated once the tutorial is finished or has reached step 12.
               if (Tutorial.finished || Tutorial.getInstance().getStep() >= 12) {
                  this.weapon.update(this.getX(), this.getY());
               }

               if (this.charging) {
                  this.updateChargeState();
               } else {
                  if (!GameState2.instance.getPaused()) {
                     this.lifeTimer--;
                  }

                  // The exit is a three-second pow2In move to (240, -100); state 3 hides the
                  // bomber once it is below -80.
                  if (this.lifeTimer < 0) {
                     this.clearActions();
                     this.addAction(Actions.moveTo(240.0F, -100.0F, 3.0F, Interpolation.pow2In));
                     this.setState(3);
                  } else if (this.actionCountdown-- < 0) {
                     this.subState = 1;
                     this.onFireReady();
                     this.charging = true;
                     this.actionCountdown = 300;
                  } else if (this.weapon.canAdvance() || !this.weapon.isVisible()) {
                     // sway around the arrival point
                     this.phase += 1.5F;
                     // x is baseX plus offsetX of the phase with a 50 amplitude, rounded to two
                     // decimals.
                     this.setPosition(Math.round(MathHelper.offsetX(this.phase, 50.0F) * 100.0F) / 100.0F + this.baseX, 0.0F + this.baseY);
                  }
               }
               break;
            case 3:
               if (this.getY() < -80.0F) {
                  this.setVisible(false);
               }
         }

         // The hitbox is recentred before the hit and collision checks, so all of them use the
         // moved position.
         this.syncHitbox();
         this.checkHitBullets();
         this.checkHitMissiles();
         // The bar sits 50 px below the bomber's centre.
         this.hpBar.updatePosition(this.getX(), this.getY() - 50.0F);
         this.updateFiring();
         this.checkPlayerCollision();
         super.act(deltaTime);
      }
   }

   private void syncHitbox() {
      this.bounds.setCenter(this.getX(), this.getY());
   }

   private void updateFiring() {
      // A dash kills a bomber inside x 30 to 450 and y 30 to 770 by calling markHit directly, so
      // it works in any state and ignores the tutorial.
      if (PlayerLayer.getPlane().getBattleState().isDashing()
            && !(this.getX() < 30.0F)
            && !(this.getX() > 450.0F)
            && !(this.getY() < 30.0F)
            && !(this.getY() > 770.0F)) {
         this.markHit(this.maxHp);
      }

      // Hidden once it is more than 100 px past the left or bottom edge, or x passes 580.
      if (this.getX() < -100.0F || this.getX() > 580.0F || this.getY() < -100.0F) {
         this.setVisible(false);
      }
   }

   private void onFireReady() {
   }

   private void checkPlayerCollision() {
      // Only a visible bomber in state 1 (settled) can collide with the player.
      if (this.state == 1 && this.isVisible()) {
         // An invincible player near the bounds destroys the bomber and loses no hp.
         if (PlayerLayer.getPlane().getBattleState().invincible) {
            if (PlayerLayer.getPlane().isNear(this.bounds)) {
               this.takeDamage(this.maxHp);
            }
         } else if (Tutorial.finished && this.bounds.overlaps(PlayerLayer.getPlane().getBattleState().hitBox)) {
            PlayerLayer.getPlane().getBattleState().changeHp(-PlayerLayer.getPlane().getBattleState().getMaxHp() * 25 / 100);
            this.takeDamage(this.maxHp);
         }
      }
   }

   private void updateChargeState() {
      // The charge lasts two ticks: the first moves subState from 1 to 0, and the second ends the
      // charge and sets it to -1.
      switch (this.subState) {
         case 0:
            this.charging = false;
            this.subState = -1;
            break;
         case 1:
            this.subState = 0;
      }
   }
}
