/*
 * Draws one pet animation twice as mirrored wingmen beside this actor's position. show copies a
 * pet SpineActor from GameAssets.petSpines. draw renders it at offsetX with positive x scale, then
 * at the mirrored offset with negated x scale.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class Wingman extends Actor implements Disposable
{
   public SpineActor spine;
   /**
    * Static, so offsetX and offsetY use the scale from whichever Wingman last ran updateScale.
    */
   private static float scaleX = 1.0f;
   private static float scaleY = 1.0f;
   private boolean singleSide;
   private Vector2 leftPos;
   private Vector2 rightPos;
   
   public void initVectors() {
      if (this.leftPos == null) {
         this.leftPos = new Vector2();
      }
      if (this.rightPos == null) {
         this.rightPos = new Vector2();
      }
   }
   
   public void onEnter() {
   }
   
   public void show(final int index) {
      // A negative index only hides the actor and keeps any earlier spine.
      if (index < 0) {
         this.setVisible(false);
      }
      else {
         this.setVisible(true);
         this.singleSide = false;
         this.spine = new SpineActor((SpineActor)GameAssets.petSpines.get(index));
         this.spine.setAnimation("action_0", true);
      }
   }
   
   /**
    * Uses spine, so it must follow a show with an index of 0 or more.
    */
   public void updateScale() {
      Wingman.scaleX = this.getScaleX();
      Wingman.scaleY = this.getScaleY();
      this.spine.setScale(this.getScaleX());
      this.spine.setShadow(false, 25.0f, -20.0f, 0.3f);
   }
   
   @Override
   public void draw(final Batch batch, final float dt) {
      if (this.isVisible()) {
         if (this.singleSide) {
            this.spine.setPosition(this.getX(), this.getY());
            this.spine.draw(batch, dt);
         }
         else {
            this.spine.setScaleX(this.getScaleX());
            this.spine.setPosition(this.getX() + offsetX(), this.getY() + offsetY());
            this.spine.draw(batch, dt);
            this.spine.setScaleX(-this.getScaleX());
            this.spine.setPosition(this.getX() - offsetX(), this.getY() + offsetY());
            this.spine.draw(batch, dt);
         }
      }
   }
   
   public static float offsetX() {
      // Example: scaleX 0.5 gives -40, placing the copies 40 units either side of getX; offsetY at
      // scaleY 0.5 is -12.5.
      return -80.0f * Wingman.scaleX;
   }
   
   public static float offsetY() {
      return -25.0f * Wingman.scaleY;
   }
   
   @Override
   public void act(final float delta) {
      if (this.isVisible()) {
         // leftPos and rightPos must have been created by initVectors before the first visible
         // act.
         this.leftPos.set(this.getX() + offsetX(), this.getY() + offsetY());
         this.rightPos.set(this.getX() - offsetX(), this.getY() + offsetY());
         this.spine.act(delta);
         super.act(delta);
      }
   }
   
   @Override
   public void dispose() {
   }
}
