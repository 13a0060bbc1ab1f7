/*
 * A rain bomb that first shows a warning and then falls onto the player. init loads the shared
 * regions, places the hitbox and enters phase 0, where a warning line and a spinning marker at y
 * 750 blink three times; type 1 moves 1 px per update toward the player's x while it blinks. Phase
 * 1 draws the animated bomb falling 20 px per update, and deactivates it below -50 or when its
 * hitbox contains the player's point, which kills a player who is not invincible. The owner drives
 * update and render; both do nothing once it is inactive.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.game.particle.EffManager;

public class Missile2 {
   TextureRegion warnRegion;
   TextureRegion bombRegion;
   Sprite rotatingSprite;
   TextureRegion indicatorRegion;
   Array frames;
   /**
    * Type 1 tracks the player's x during the warning; other values stay in place.
    */
   int missileType;
   private Rectangle hitbox;
   private float missileX;
   private float missileY;
   private TextureRegion hitboxRegion;
   private int frameIndex = 0;
   /**
    * Warning line alpha, lowered by 0.04 per update and reset to 1 at each blink.
    */
   private float alpha = 1.0F;
   /**
    * Blinks left before the bomb drops.
    */
   private int countdown = 0;
   private int phase = 0;
   private boolean active = false;

   public void init(int targetX, int targetY, int startX, int startY, int missileType) {
      this.frames = BattleField.rainMissiles;
      this.bombRegion = (TextureRegion)this.frames.first();
      // A new Sprite is made on each init, so each missile spins its own marker.
      this.rotatingSprite = new Sprite(BattleField.rainWarning);
      this.rotatingSprite.setOrigin(this.rotatingSprite.getWidth() / 2.0F, this.rotatingSprite.getHeight() / 2.0F);
      this.indicatorRegion = BattleField.rainWarningHighlight;
      this.warnRegion = BattleField.rainLine;
      boolean isDesktop = ScreenSize.isDesktop;
      if (this.hitbox == null) {
         this.hitbox = new Rectangle();
      }

      // Starts at the hitBoxTall offsets from the start point and is recentred on the bomb each
      // update once it falls.
      this.hitbox.set((float)HitBoxes.hitBoxTall[0] + startX, (float)HitBoxes.hitBoxTall[1] + startY, (float)HitBoxes.hitBoxTall[2], (float)HitBoxes.hitBoxTall[3]);
      this.setPosition(startX, startY);
      this.alpha = 1.0F;
      this.phase = 0;
      // Three blinks of the warning before phase 1.
      this.countdown = 3;
      this.missileType = missileType;
      this.setActive(true);
      AudioManager.playSound(SoundId.s_yujing);
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public boolean isActive() {
      return this.active;
   }

   private void setPosition(float x, float y) {
      this.missileX = x;
      this.missileY = y;
   }

   private void move(float dx, float dy) {
      this.missileX += dx;
      this.missileY += dy;
   }

   public void render(Batch batch, float parentAlpha) {
      if (this.isActive()) {
         if (this.phase == 0) {
            batch.setColor(1.0F, 1.0F, 1.0F, this.alpha);
            // The line is 10 wide and 800 tall, with its top at missileY; its x uses half the
            // region width.
            batch.draw(
               this.warnRegion,
               this.missileX - (float)(this.warnRegion.getRegionWidth() / 2),
               this.missileY - 800.0F,
               10.0F,
               800.0F
            );
            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.rotatingSprite.rotate(3.0F);
            // The marker is pinned at y 750 and turns 3 degrees per render call, so its spin
            // follows the render rate.
            this.rotatingSprite.setPosition(this.missileX - this.rotatingSprite.getWidth() / 2.0F, 750.0F - this.rotatingSprite.getHeight() / 2.0F);
            this.rotatingSprite.draw(batch, parentAlpha);
            batch.draw(
               this.indicatorRegion,
               this.missileX - (float)(this.indicatorRegion.getRegionWidth() / 2),
               750 - this.indicatorRegion.getRegionHeight() / 2
            );
         } else if (this.phase == 1) {
            // The bomb frame is drawn centred on the missile position.
            batch.draw(this.bombRegion, this.missileX - (float)(this.bombRegion.getRegionWidth() / 2), this.missileY - (float)(this.bombRegion.getRegionHeight() / 2));
            if (ScreenSize.isDesktop && this.hitboxRegion != null) {
               batch.draw(this.hitboxRegion, this.hitbox.x, this.hitbox.y, this.hitbox.width, this.hitbox.height);
            }
         }
      }
   }

   public void update(float delta) {
      if (this.isActive()) {
         // Bomb frames advance when ScreenSize.mode % 2 is 0, in either phase, and wrap past the
         // last frame.
         if (ScreenSize.mode % 2 == 0) {
            this.frameIndex++;
            if (this.frameIndex > this.frames.size - 1) {
               this.frameIndex = 0;
            }

            this.bombRegion = (TextureRegion)this.frames.get(this.frameIndex);
         }

         // phase 0: blinking warning, phase 1: falling bomb
         if (this.phase == 0) {
            if (this.countdown > 0) {
               this.alpha = (float)(this.alpha - 0.04);
               if (this.alpha <= 0.0F) {
                  this.alpha = 1.0F;
                  this.countdown--;
                  // The third time alpha reaches 0, the warning ends and the bomb starts falling.
                  if (this.countdown == 0) {
                     this.phase = 1;
                  }
               }

               if (this.missileType == 1) {
                  if (this.missileX < PlayerLayer.getPlane().getX()) {
                     this.move(1.0F, 0.0F);
                  } else if (this.missileX > PlayerLayer.getPlane().getX()) {
                     this.move(-1.0F, 0.0F);
                  }
               }
            }
         } else if (this.phase == 1) {
            // The hitbox is recentred after the move, so the player test uses the new position.
            this.move(0.0F, -this.fallSpeed());
            this.hitbox.setCenter(this.missileX, this.missileY);
            this.checkOffscreen();
            this.checkPlayerHit();
         }
      }
   }

   private float fallSpeed() {
      return 20.0F;
   }

   private void checkPlayerHit() {
      // Only the player's position point is tested, not a box. An invincible player survives, but
      // the bomb still explodes, plays its sound and deactivates.
      if (this.hitbox.contains(PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY())) {
         if (!PlayerLayer.getPlane().getBattleState().invincible) {
            PlayerLayer.getPlane().getBattleState().instantKill();
         }

         EffManager.showParticleEffect(EffManager.EffType.bz, this.missileX, this.missileY, true);
         AudioManager.playSound(SoundId.s_bz);
         this.setActive(false);
      }
   }

   private void checkOffscreen() {
      // Deactivated once the bomb's centre falls below y -50.
      if (this.isActive() && this.missileY < -50.0F) {
         this.setActive(false);
      }
   }

   public void onFinish() {
   }
}
