/*
 * Draws a frame and a fill bar that shrinks with hp and fades out after each hit. reset must run
 * before the first draw: it loads the hp and hpk regions once, restores the full width and centres
 * both regions on the local origin. Owners then call updatePosition every tick and setHpRatio on
 * each hit.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class HpBar extends Actor {
   float x;
   float y;
   TextureRegion fillRegion;
   TextureRegion frameRegion;
   float fillX;
   float frameX;
   float fillY;
   float frameY;
   int frameWidth;
   int frameHeight;
   int fillWidth;
   int fillHeight;
   public float scale;
   /**
    * Width of the full fill region; the reference that setHpRatio scales.
    */
   int fullWidth;
   int fullHeight;
   /**
    * Bar alpha, set to 1 by a hit and applied through tint.
    */
   float flashAlpha = 0.0F;
   /**
    * Ticks the bar stays fully visible before it starts fading.
    */
   int flashTimer = 0;
   Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);

   public void reset() {
      if (this.fillRegion == null) {
         this.fillRegion = new TextureRegion(GameResources.hpAtlas.findRegion("hp"));
         this.frameRegion = new TextureRegion(GameResources.hpAtlas.findRegion("hpk"));
         this.frameWidth = this.frameRegion.getRegionWidth();
         this.frameHeight = this.frameRegion.getRegionHeight();
         this.fillHeight = this.fillRegion.getRegionHeight();
         this.fillWidth = this.fillRegion.getRegionWidth();
         this.fullWidth = this.fillWidth;
         this.fullHeight = this.fillHeight;
      }

      this.fillWidth = this.fullWidth;
      this.fillHeight = this.fullHeight;
      this.fillRegion.setRegionWidth(this.fullWidth);
      this.x = 0.0F;
      this.y = 0.0F;
      // Offsets that centre each region on (x, y); draw adds them to the current position.
      this.frameX = this.x - (float)(this.frameWidth / 2);
      this.frameY = this.y - (float)(this.frameHeight / 2);
      this.fillX = this.x - (float)(this.fillWidth / 2);
      this.fillY = this.y - (float)(this.fillHeight / 2);
      this.tint.set(1.0F, 1.0F, 1.0F, 1.0F);
      this.flashAlpha = 0.0F;
      this.flashTimer = 0;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.setColor(this.tint);
      batch.draw(
         this.frameRegion,
         this.x + this.frameX,
         this.y + this.frameY,
         (float)(this.frameWidth / 2),
         (float)(this.frameHeight / 2),
         (float)this.frameWidth,
         (float)this.frameHeight,
         this.scale,
         this.scale,
         0.0F
      );
      // The fill keeps the full bar's left edge and scale origin, so it shrinks from the right and
      // stays lined up with the frame at any scale.
      batch.draw(
         this.fillRegion,
         this.x + this.fillX,
         this.y + this.fillY,
         (float)(this.fullWidth / 2),
         (float)(this.fullHeight / 2),
         (float)this.fillWidth,
         (float)this.fullHeight,
         this.scale,
         this.scale,
         0.0F
      );
      batch.setColor(Color.WHITE);
      super.draw(batch, parentAlpha);
   }

   public void updatePosition(float x, float y) {
      this.x = x;
      this.y = y;
      // fade the bar out once the flash delay has passed
      if (this.flashTimer > 0) {
         this.flashTimer--;
      } else if (this.flashAlpha > 0.0F) {
         // At 0.05 per tick the fade from 1 takes about 20 ticks, so after a hit the bar shows for
         // 120 ticks and then fades.
         this.flashAlpha -= 0.05F;
         if (this.flashAlpha <= 0.0F) {
            this.flashAlpha = 0.0F;
         }
      }

      this.tint.a = this.flashAlpha;
   }

   public void setHpRatio(float ratio) {
      // Fill width comes from the full fill width, and is at least 1. A 100 px fill at ratio 0.25
      // gives 25.
      int width = (int)((float)this.fullWidth * ratio);
      this.fillWidth = width <= 0 ? 1 : width;
      this.fillRegion.setRegionWidth(this.fillWidth);
      // Each hit makes the bar fully visible again and restarts the 120-tick hold.
      this.flashAlpha = 1.0F;
      this.flashTimer = 120;
   }
}
