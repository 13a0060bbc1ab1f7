/*
 * A straight-falling enemy that cycles its type's frames, moves down a fixed amount each act, and
 * is hurt by the player's special bullets, a dash, or contact with the player's hit box. spawn
 * must run first: it picks the frame array, sets hp from the coin count and two table factors,
 * sizes and centres the bounds, and resets the hp bar. act then moves the sprite, recentres the
 * bounds, runs the dash and off-screen rules, bullet hits and player contact, and moves the bar.
 * draw tints the sprite red while the hit flag is set and clears the flag.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class EnemyAttack extends EnemyBase {
   Array frames;
   /**
    * Current animation frame, replaced from frames on every act.
    */
   TextureRegion region;
   TextureRegion hitboxRegion;
   long lastElapsed;
   private HpBar hpBar;
   /**
    * Used as the draw scale on both axes and to scale the bounds, not as an angle; spawn sets it
    * from the percentage in EnemyData.normals.
    */
   private float rotation;
   private int frameIndex = 0;
   private float angle = 0.0F;
   private float speed = 3.0F;
   private int state = -1;
   float startX = 0.0F;
   float startY = 0.0F;

   /**
    * Places a normal enemy; FormationSpawner spawns them in groups through BattleField.spawnAttack.
    * Like a small ship, its hp comes from the coin count and the bullet table of its type.
    *
    * @param type index into BattleField.enemyFrames and EnemyData.normals/normalStats
    * @param dropCount 掉落数量
    * @param speed pixels moved down per frame
    */
   public void spawn(int type, int dropCount, int x, int y, float speed) {
      this.frames = (Array)BattleField.enemyFrames.get(type);
      this.frameIndex = 0;
      this.region = (TextureRegion)this.frames.first();
      this.dropCount = dropCount;
      this.speed = speed;
      this.startX = (float)x;
      this.startY = (float)y;
      this.setPosition((float)x, (float)y);
      // The product is truncated to a long, and maxHp keeps this starting value for the hp bar
      // ratio and for kill damage.
      this.hp = (long)(GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getBulletX(type));
      this.maxHp = this.hp;
      // Index 4 of the stats is a percentage scale, and 2 and 3 the unscaled box size.
      this.rotation = (float)((int[])EnemyData.normals.get(type))[4] / 100.0F;
      int[] size = (int[])EnemyData.normalStats.get(type);
      // The bounds and the hp bar are created once and reused each time the instance is spawned
      // again.
      if (this.bounds == null) {
         this.bounds = new Rectangle();
      }
      // Example: a scale entry of 150 gives 1.5, so an 80 by 60 box becomes 120 by 90, centred on
      // the spawn point.
      this.bounds.setSize((float)size[2] * this.rotation, (float)size[3] * this.rotation);
      this.bounds.setCenter((float)x, (float)y);
      if (this.hpBar == null) {
         this.hpBar = new HpBar();
      }
      this.hpBar.reset();
      this.setVisible(true);
   }

   @Override
   public void draw(Batch batch, float delta) {
      if (this.isVisible()) {
         if (this.hit) {
            this.hit = false;
            batch.setColor(1.0F, 0.0F, 0.0F, 1.0F);
         } else {
            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

         // Draws centred on the actor position, rotated about the region centre by angle and
         // scaled by rotation; the integer halving rounds odd sizes down.
         batch.draw(
            this.region,
            this.getX() - (float)(this.region.getRegionWidth() / 2),
            this.getY() - (float)(this.region.getRegionHeight() / 2),
            (float)(this.region.getRegionWidth() / 2),
            (float)(this.region.getRegionHeight() / 2),
            (float)this.region.getRegionWidth(),
            (float)this.region.getRegionHeight(),
            this.rotation,
            this.rotation,
            this.angle
         );
         // drawShadow resets the batch colour to white afterwards, so the hp bar is not tinted by
         // the hit colour.
         this.drawShadow(batch, delta);
         this.hpBar.draw(batch, delta);
         // The hitbox overlay is drawn only on desktop and only when a hitboxRegion has been
         // assigned.
         if (ScreenSize.isDesktop && this.hitboxRegion != null) {
            batch.draw(this.hitboxRegion, this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
         }
      }
   }

   private void drawShadow(Batch batch, float delta) {
      // A half-transparent black copy of the frame, shifted 50 right and 50 down and drawn at half
      // scale.
      batch.setColor(0.0F, 0.0F, 0.0F, 0.5F);
      batch.draw(
         this.region,
         this.getX() - (float)(this.region.getRegionWidth() / 2) + 50.0F,
         this.getY() - (float)(this.region.getRegionHeight() / 2) - 50.0F,
         (float)(this.region.getRegionWidth() / 2),
         (float)(this.region.getRegionHeight() / 2),
         (float)this.region.getRegionWidth(),
         (float)this.region.getRegionHeight(),
         this.rotation / 2.0F,
         this.rotation / 2.0F,
         this.angle
      );
      batch.setColor(Color.WHITE);
   }

   @Override
   public void act(float deltaTime) {
      if (this.isVisible()) {
         // The frame index advances only when ScreenSize.mode % 3 is 0 and wraps past the last
         // frame; with 4 frames it runs 0, 1, 2, 3, 0.
         if (ScreenSize.mode % 3 == 0) {
            this.frameIndex++;
            if (this.frameIndex > this.frames.size - 1) {
               this.frameIndex = 0;
            }
         }

         this.region = (TextureRegion)this.frames.get(this.frameIndex);
         // speed is pixels per act call and is not scaled by deltaTime.
         this.moveBy(0.0F, -this.speed);
         // The bounds are recentred before the collision checks, so every test uses this tick's
         // position.
         this.bounds.setCenter(this.getX(), this.getY());
         this.updateMovement();
         this.checkBulletHits();
         this.onActivate();
         // The bar sits half a frame height below the centre.
         this.hpBar.updatePosition(this.getX(), this.getY() - (float)(this.region.getRegionHeight() / 2));
         this.checkPlayerCollision();
         super.act(deltaTime);
      }
   }

   private void checkBulletHits() {
      // Every active, visible special bullet whose point lies in this enemy deals its zOrder as
      // damage and explodes, so several bullets can land in one tick.
      for (Projectile2 bullet : (Iterable<Projectile2>) PlayerLayer.getPlane().bulletLayer2.activeSpecials) {
         if (bullet.isActive() && bullet.visible && this.containsPoint(bullet.x, bullet.y)) {
            this.takeDamage(bullet.zOrder);
            bullet.explode();
         }
      }
   }

   public void onActivate() {
   }

   @Override
   public void takeDamage(long damage) {
      // The damage is passed to the base class and also subtracted here; at 0 or below the enemy
      // plays the explosion sound and hides. Example: maxHp 200 and two hits of 50 leave a bar
      // ratio of 0.5.
      this.lastElapsed = damage;
      super.takeDamage(this.lastElapsed);
      this.hp -= this.lastElapsed;
      if (this.hp <= 0L) {
         AudioManager.playSound(SoundId.s_bz);
         this.setVisible(false);
      }

      this.hpBar.setHpRatio((float)this.hp / (float)this.maxHp);
   }

   @Override
   public void onHitPercent(int percent) {
      // The multiplication is done in long arithmetic and then divided, truncating: 25 percent of
      // 1000 is 250, and 33 percent of 10 is 3.
      this.takeDamage(percent * this.maxHp / 100L);
   }

   @Override
   public void onHitRect(long damage) {
      System.out.println("Enemy_Bomber.setHit_rectAtk()");
      // Goes through the base class markHit rather than this class's takeDamage.
      this.markHit(damage);
   }

   @Override
   public void dispose() {
   }

   private void updateMovement() {
      // While the player dashes, an enemy inside x 50 to 430 and y 50 to 750 takes its full maxHp
      // as damage; outside that area it is pushed down by the background speed.
      if (PlayerLayer.getPlane().getBattleState().isDashing()) {
         if (!(this.getX() < 50.0F) && !(this.getX() > 430.0F) && !(this.getY() < 50.0F) && !(this.getY() > 750.0F)) {
            this.takeDamage(this.maxHp);
         } else {
            this.moveBy(0.0F, -BackgroundGroup2.instance.getSpeed(0));
         }
      }

      // Hidden once it is more than 100 px past the left edge or the bottom edge, or x passes 580.
      if ((double)this.getX() < -100.0 || (double)this.getX() > 580.0 || (double)this.getY() < -100.0) {
         this.setVisible(false);
      }
   }

   private void checkPlayerCollision() {
      // Contact with a player who is not invincible kills this enemy and costs the player a tenth
      // of max hp, by integer division: a max hp of 500 loses 50.
      if (this.isVisible() && !PlayerLayer.getPlane().getBattleState().invincible && this.bounds.overlaps(PlayerLayer.getPlane().getBattleState().hitBox)) {
         this.takeDamage(this.maxHp);
         PlayerLayer.getPlane().getBattleState().changeHp(-PlayerLayer.getPlane().getBattleState().getMaxHp() / 10);
      }
   }
}
