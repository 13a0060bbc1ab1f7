/*
 * Moves one pooled pickup from spawn to collection. DropLayer calls spawn with shared frames, then
 * update and draw each frame until active turns false. The int state picks the motion: 0 a gravity
 * toss, 1 a burst that slows to a halt, 2 homing on the player plane, 3 and 4 bouncing inside the
 * 480x800 area. States 0, 1, 3 and 4 can switch to 2, and state 2 drops to 4 while the plane is
 * dead. Coming within 40 units of the live plane runs the type's reward and deactivates the item.
 * DropLayer then frees it to the pool, whose free calls reset.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.game.particle.EffManager;

public class DropItem implements Poolable
{
   float x;
   float y;
   boolean active;
   /**
    * Added to x and y once per update; dt is not used, so these are units per call, not per
    * second.
    */
   float vx;
   float vy;
   ItemType type;
   /**
    * Counted down by 0.7 per update in state 1 and up by 0.5 in state 2.
    */
   float speed;
   /**
    * Array owned by DropLayer's static fields and shared by every item of the type; it is only
    * read here.
    */
   private Array frames;
   private TextureRegion frame;
   private TextureRegion shadowFrame;
   private int frameIndex;
   private float shadowRotation = 0.0f;
   private final int maxAge = 200;
   int state = 0;
   /**
    * Countdown of updates, changed only by state 1.
    */
   int timer = 0;
   /**
    * Sprite rotation in degrees; only state 0 changes it, by -5 per update.
    */
   float rotation;
   float angle = 0.0f;
   float scale = 0.5f;
   
   /**
    * Every per-flight field is set again because a pooled object still holds its last flight. The
    * default launch, kept by states 0 and 2, is a sideways drift of up to 1 and a vy of 5 to 8
    * that state 0's gravity then reduces.
    */
   public void spawn(final ItemType itemType, final int state, final Array itemFrames, final float startX, final float startY) {
      this.x = startX;
      this.y = startY;
      this.type = itemType;
      this.frames = itemFrames;
      this.rotation = 0.0f;
      this.active = true;
      this.frame = (TextureRegion)this.frames.first();
      this.shadowFrame = DropLayer.ringFrame;
      this.shadowRotation = 0.0f;
      this.vx = MathUtils.random(-1.0f, 1.0f);
      this.vy = MathUtils.random(5.0f, 8.0f);
      this.state = state;
      this.speed = 0.0f;
      // Burst: 30 to 40 updates of travel on a heading from 0 to 359, starting at speed 10 to 15.
      if (state == 1) {
         this.timer = MathUtils.random(30, 40);
         this.angle = (float)MathUtils.random(359);
         this.speed = (float)MathUtils.random(10, 15);
         this.vx = MathHelper.velocityX(this.angle, this.speed);
         this.vy = MathHelper.velocityY(this.angle, this.speed);
      }
      else if (state == 3) {
         // Starts 2 to 4 units sideways in a random direction, with vy between -4 and -3.
         if (MathUtils.randomBoolean()) {
            this.vx = MathUtils.random(-4.0f, -2.0f);
         } else {
            this.vx = MathUtils.random(2.0f, 4.0f);
         }
         this.vy = MathUtils.random(-4.0f, -3.0f);
      }
      else if (state == 4) {
         // The speed is drawn twice, so vx and vy use separately picked magnitudes between 4 and 5
         // along one random angle.
         final float launchAngle = MathUtils.random(360);
         this.vx = MathHelper.velocityX(launchAngle, MathUtils.random(4.0f, 5.0f));
         this.vy = MathHelper.velocityY(launchAngle, MathUtils.random(4.0f, 5.0f));
      }
      if (this.type == ItemType.gem0 || this.type == ItemType.gem1 || this.type == ItemType.gem2) {
         this.scale = 1.0f;
      }
      else {
         this.scale = 1.0f;
      }
   }
   
   public void draw(final Batch batch, final float dt) {
      if (this.active) {
         // Region sizes are ints, so the halving is integer division: a 33-pixel region shifts by
         // 16. The origin at that point makes scale and rotation act about the item's centre.
         batch.draw(this.frame, this.x - this.frame.getRegionWidth() / 2, this.y - this.frame.getRegionHeight() / 2, this.frame.getRegionWidth() / 2, this.frame.getRegionHeight() / 2, this.frame.getRegionWidth(), this.frame.getRegionHeight(), this.scale, this.scale, this.rotation);
         // The spinning ring is drawn for every type except the three gems and box.
         if (this.type != ItemType.gem0 && this.type != ItemType.gem1 && this.type != ItemType.gem2 && this.type != ItemType.box) {
            batch.draw(this.shadowFrame, this.x - this.shadowFrame.getRegionWidth() / 2, this.y - this.shadowFrame.getRegionHeight() / 2, this.shadowFrame.getRegionWidth() / 2, this.shadowFrame.getRegionHeight() / 2, this.shadowFrame.getRegionWidth(), this.shadowFrame.getRegionHeight(), this.scale, this.scale, this.shadowRotation);
         }
      }
   }
   
   public void update(final float dt) {
      if (this.active) {
         // The animation steps only on updates where ScreenSize.mode is a multiple of 3, and it
         // wraps to index 0 after the last frame.
         if (ScreenSize.mode % 3 == 0) {
            ++this.frameIndex;
            if (this.frameIndex > this.frames.size - 1) {
               this.frameIndex = 0;
            }
            this.frame = (TextureRegion)this.frames.get(this.frameIndex);
         }
         this.updateState(dt);
         this.checkCollect();
         // States 3 and 4 clamp y at 0, so this retires only items in states 0, 1 or 2.
         if (this.y < 0.0f) {
            this.active = false;
         }
         this.shadowRotation -= 4.0f;
      }
   }
   
   private void updateState(final float dt) {
      float targetAngle = 0.0f;
      switch (this.state) {
         case 0: {
            this.x += this.vx;
            this.y += this.vy;
            // Gravity is 0.5 per update with a floor of -15. A toss at vy 6 climbs for 12 updates
            // before it turns.
            this.vy -= (float)0.5;
            if (this.vy < -15.0f) {
               this.vy = -15.0f;
            }
            // With canAbsorb returning false, the else branch decides: a live plane within 200
            // units starts homing at the current fall speed.
            if (this.canAbsorb()) {
               if (this.vy < 0.0f) {
                  this.state = 2;
                  this.speed = 0.0f;
               }
            }
            else if (!PlayerLayer.getPlane().getBattleState().isDead() && Vector2.len(this.x - PlayerLayer.getPlane().getX(), this.y - PlayerLayer.getPlane().getY()) < 200.0f) {
               this.state = 2;
               this.speed = Math.abs(this.vy);
               this.angle = 270.0f;
            }
            this.rotation -= 5.0f;
            break;
         }
         case 1: {
            // Speed drops 0.7 per update. From 10 the item moves 15 steps, 10 down to 0.2, about
            // 76.5 units, then holds still until timer runs out.
            if (this.timer > 0) {
               if (this.speed > 0.0f) {
                  this.vx = MathHelper.velocityX(this.angle, this.speed);
                  this.vy = MathHelper.velocityY(this.angle, this.speed);
                  this.speed -= 0.7f;
               }
               else {
                  this.vx = 0.0f;
                  this.vy = 0.0f;
               }
               this.x += this.vx;
               this.y += this.vy;
            }
            else {
               // Homing starts at speed 0, and vx and vy keep their last values until the next
               // steering update.
               this.state = 2;
               this.speed = 0.0f;
            }
            --this.timer;
            break;
         }
         case 2: {
            if (PlayerLayer.getPlane().getBattleState().isDead()) {
               this.state = 4;
               break;
            }
            // The heading is re-aimed only on updates where ScreenSize.mode is a multiple of 5,
            // while speed grows every update. Between re-aims the item moves along the older
            // heading.
            if (ScreenSize.mode % 5 == 0) {
               targetAngle = (float)MathHelper.angleBetween(this.x, this.y, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
               this.vx = MathHelper.velocityX(targetAngle, this.speed);
               this.vy = MathHelper.velocityY(targetAngle, this.speed);
            }
            this.speed += 0.5f;
            this.x += this.vx;
            this.y += this.vy;
            break;
         }
         case 3: {
            this.x += this.vx;
            this.y += this.vy;
            // The item is clamped to 0..480 by 0..800, and the velocity component that crossed the
            // edge is reflected.
            if (this.x < 0.0f) {
               this.x = 0.0f;
               this.vx = -this.vx;
            }
            else if (this.x > 480.0f) {
               this.x = 480.0f;
               this.vx = -this.vx;
            }
            if (this.y < 0.0f) {
               this.y = 0.0f;
               this.vy = -this.vy;
            }
            else if (this.y > 800.0f) {
               this.y = 800.0f;
               this.vy = -this.vy;
            }
            // Switches to homing with speed equal to the current absolute vy, aimed at the plane
            // at once instead of waiting for state 2's next re-aim.
            if (!PlayerLayer.getPlane().getBattleState().isDead() && Vector2.len(this.x - PlayerLayer.getPlane().getX(), this.y - PlayerLayer.getPlane().getY()) < 200.0f) {
               this.state = 2;
               this.speed = Math.abs(this.vy);
               targetAngle = (float)MathHelper.angleBetween(this.x, this.y, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
               this.vx = MathHelper.velocityX(targetAngle, this.speed);
               this.vy = MathHelper.velocityY(targetAngle, this.speed);
               break;
            }
            break;
         }
         case 4: {
            this.x += this.vx;
            this.y += this.vy;
            if (this.x < 0.0f) {
               this.x = 0.0f;
               this.vx = -this.vx;
            }
            else if (this.x > 480.0f) {
               this.x = 480.0f;
               this.vx = -this.vx;
            }
            if (this.y < 0.0f) {
               this.y = 0.0f;
               this.vy = -this.vy;
            }
            else if (this.y > 800.0f) {
               this.y = 800.0f;
               this.vy = -this.vy;
            }
            // Same bounce as state 3, but the catch range is 600 units.
            if (!PlayerLayer.getPlane().getBattleState().isDead() && Vector2.len(this.x - PlayerLayer.getPlane().getX(), this.y - PlayerLayer.getPlane().getY()) < 600.0f) {
               this.state = 2;
               this.speed = Math.abs(this.vy);
               targetAngle = (float)MathHelper.angleBetween(this.x, this.y, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
               this.vx = MathHelper.velocityX(targetAngle, this.speed);
               this.vy = MathHelper.velocityY(targetAngle, this.speed);
               break;
            }
            break;
         }
      }
      
   }
   
   private void checkCollect() {
      // Distance is centre to centre: an offset of 28 by 28 (about 39.6) collects, 30 by 30 (about
      // 42.4) does not.
      if (!PlayerLayer.getPlane().getBattleState().isDead() && Vector2.len(this.x - PlayerLayer.getPlane().getX(), this.y - PlayerLayer.getPlane().getY()) < 40.0f) {
         this.collect();
         this.active = false;
      }
   }
   
   private boolean canAbsorb() {
      return false;
   }
   
   /**
    * Gems add 10, 20 or 50 to the score and attach their effect to the plane's centerParticle. The
    * other types call plane or game-state methods with the shown arguments and place their effect
    * at the item's position.
    */
   private void collect() {
      switch (this.type) {
         case gem0: {
            GameState.instance.addScore(10);
            AudioManager.playSound(SoundId.sound_ingame_get_diamond);
            EffManager.showParticleEffect(EffManager.EffType.eat, PlayerLayer.getPlane().centerParticle, true, true);
            break;
         }
         case gem1: {
            GameState.instance.addScore(20);
            AudioManager.playSound(SoundId.sound_ingame_get_diamond);
            EffManager.showParticleEffect(EffManager.EffType.eat, PlayerLayer.getPlane().centerParticle, true, true);
            break;
         }
         case gem2: {
            GameState.instance.addScore(50);
            AudioManager.playSound(SoundId.sound_ingame_get_diamond);
            EffManager.showParticleEffect(EffManager.EffType.eat, PlayerLayer.getPlane().centerParticle, true, true);
            break;
         }
         case bulletlv2: {
            AudioManager.playSound(SoundId.s_eatprops);
            PlayerLayer.getPlane().setStage(0);
            EffManager.showParticleEffect(EffManager.EffType.gunLvup, this.x, this.y, true);
            break;
         }
         case bulletlvMax: {
            AudioManager.playSound(SoundId.s_eatprops);
            PlayerLayer.getPlane().setStage(5);
            EffManager.showParticleEffect(EffManager.EffType.gunLvup, this.x, this.y, true);
            break;
         }
         case hudun: {
            AudioManager.playSound(SoundId.s_eatprops);
            PlayerLayer.getPlane().beginBattle();
            EffManager.showParticleEffect(EffManager.EffType.hudun, this.x, this.y, true);
            break;
         }
         case hp: {
            AudioManager.playSound(SoundId.sound_ingame_HP_heal);
            PlayerLayer.getPlane().getBattleState().healPercent(50);
            EffManager.showParticleEffect(EffManager.EffType.addHp, this.x, this.y, true);
            break;
         }
         case box: {
            AudioManager.playSound(SoundId.s_eatprops);
            GameState2.instance.setShielded(true);
            break;
         }
      }
   }
   
   @Override
   public void reset() {
      this.active = false;
      this.frame = (TextureRegion)this.frames.first();
      this.frameIndex = 0;
      this.speed = 0.0f;
   }
}
