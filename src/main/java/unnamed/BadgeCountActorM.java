/*
 * Spine actor built from another SpineActor; when the menu's upgradeCount is positive it adds a
 * red dot at offset (97, 25) from its position, with the count printed in yellow at scale 0.8.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class BadgeCountActorM extends SpineActor {
   final LoseMenu menu;

   BadgeCountActorM(final LoseMenu menu, SpineActor source) {
      super(source);
      this.menu = menu;
   }

   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if (this.menu.upgradeCount > 0) {
         batch.draw(this.menu.redDotRegion, this.getX() + 97.0F, this.getY() + 25.0F);
         GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
         // The text anchor is 10 right and 16 up from the dot's corner, so a count of 3 prints "3"
         // centered on the dot.
         GameFont.drawMultiLineScaled(0.8F, batch, "" + this.menu.upgradeCount, this.getX() + 97.0F + 10.0F, this.getY() + 25.0F + 16.0F, 0.0F, HAlignment.CENTER);
      }

   }
}
