/*
 * Banner that slides a seven-part caption and a number in from the right, holds them, slides them
 * out to the left and then removes itself. load builds the caption images once from the UI atlas;
 * showNumber restarts their movement and builds one image per digit. The images are not stage
 * children: act advances their actions and draw paints them over a nine-patch strip. load must run
 * before showNumber or draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class MissionBannerActor extends Actor {
   private NinePatch frame;
   private Array missionFrames;
   private Array numberFrames;
   private Array missionImages;
   private Array numberImages;
   private int value = 0;
   /**
    * Left x of the first caption image; each later image starts where the previous one ends.
    */
   private int startX = 92;
   /**
    * Resting y of every image; the frame strip starts 20 below it.
    */
   private int y = 400;
   private int totalWidth = 0;
   /**
    * True from showNumber until the last digit's exit ends and HideBannerRunnable clears it.
    */
   boolean animating = false;

   public void load() {
      this.animating = false;
      // Frames are built only once, so later load calls only reset animating.
      if (this.missionFrames == null) {
         this.frame = new NinePatch(GameResources.uiAtlas.findRegion("mission-k"), 5, 5, 5, 5);
         this.missionFrames = GameResources.uiAtlas.findRegions("mission");
         this.numberFrames = GameResources.uiAtlas.findRegions("mNum");
         this.missionImages = new Array();
         this.numberImages = new Array();
         int cursorX = this.startX;

         // Expects at least seven "mission" regions; totalWidth adds up their widths.
         for(int i = 0; i < 7; ++i) {
            Image frameImage = new Image((TextureRegion)this.missionFrames.get(i));
            frameImage.setX((float)cursorX);
            cursorX = (int)((float)cursorX + frameImage.getWidth());
            this.totalWidth = (int)((float)this.totalWidth + frameImage.getWidth());
            this.missionImages.add(frameImage);
         }

      }
   }

   public void showNumber(int number) {
      this.animating = true;
      this.value = number;
      int cursorX = this.startX;
      float animDelay = 0.1F;

      Image digit;
      // Each image starts 0.1 s after the one before, so the seven caption images use 0.1 to 0.7 s
      // and the digits start at 0.8 s.
      for(Iterator iterator = this.missionImages.iterator(); iterator.hasNext(); animDelay += 0.1F) {
         digit = (Image)iterator.next();
         digit.clearActions();
         // Each image starts 480 right of its slot, moves 480 left in 0.3 s, waits 1 s, then
         // leaves 480 further left.
         digit.setPosition((float)(cursorX + 480), (float)this.y);
         cursorX = (int)((float)cursorX + digit.getWidth());
         digit.addAction(Actions.sequence(Actions.delay(animDelay), Actions.moveBy(-480.0F, 0.0F, 0.3F, Interpolation.pow5Out), Actions.delay(1.0F), Actions.moveBy(-480.0F, 0.0F, 0.3F, Interpolation.pow3In)));
      }

      this.numberImages.clear();
      String digits = "" + number;

      for(int c = 0; c < digits.length(); ++c) {
         // Subtracting 48 ('0') turns a digit character into its mNum frame index, so 25 uses
         // frames 2 and 5.
         digit = new Image((TextureRegion)this.numberFrames.get(digits.charAt(c) - 48));
         digit.setPosition((float)(cursorX + 480), (float)this.y);
         cursorX = (int)((float)cursorX + digit.getWidth());
         this.numberImages.add(digit);
         // The last digit starts latest, so its sequence ends the banner; for 25 that is after 0.9
         // + 0.3 + 1 + 0.3 = 2.5 s.
         if (c == digits.length() - 1) {
            digit.addAction(Actions.sequence(Actions.delay(animDelay), Actions.moveBy(-480.0F, 0.0F, 0.3F, Interpolation.pow5Out), Actions.delay(1.0F), Actions.moveBy(-480.0F, 0.0F, 0.3F, Interpolation.pow3In), Actions.run(new HideBannerRunnable(this))));
         } else {
            digit.addAction(Actions.sequence(Actions.delay(animDelay), Actions.moveBy(-480.0F, 0.0F, 0.3F, Interpolation.pow3Out), Actions.delay(1.0F), Actions.moveBy(-480.0F, 0.0F, 0.3F, Interpolation.pow3In)));
         }

         animDelay += 0.1F;
      }

   }

   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      this.drawBanner(batch, parentAlpha);
   }

   private void drawBanner(Batch batch, float parentAlpha) {
      this.frame.draw(batch, 0.0F, (float)(this.y - 20), 480.0F, 80.0F);

      Iterator iterator;
      Image number;
      for(iterator = this.missionImages.iterator(); iterator.hasNext(); number.draw(batch, parentAlpha)) {
         number = (Image)iterator.next();
      }

      for(iterator = this.numberImages.iterator(); iterator.hasNext(); number.draw(batch, parentAlpha)) {
         number = (Image)iterator.next();
      }

   }

   public boolean isAnimating() {
      return this.animating;
   }

   /**
    * The images are not on a stage, so without these calls their actions would never advance.
    */
   public void act(float delta) {
      Iterator iterator = this.missionImages.iterator();

      while(iterator.hasNext()) {
         Image image = (Image)iterator.next();
         image.act(delta);
      }

      iterator = this.numberImages.iterator();

      while(iterator.hasNext()) {
         Image number = (Image)iterator.next();
         number.act(delta);
      }

      super.act(delta);
   }
}
