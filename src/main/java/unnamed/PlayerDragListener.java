/*
 * Moves the plane by relative dragging. touchDown records where the finger and the plane started.
 * touchDragged then places the plane at its start plus the finger's offset, clamped to x 0..480
 * and y 50..750. Only pointer 0 steers.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayerDragListener extends ClickListener
{
   final PlayerLayer layer;
   
   PlayerDragListener(final PlayerLayer layer) {
      super();
      this.layer = layer;
   }
   
   @Override
   public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
      // Any touch advances the tutorial while it waits on step 11, before the checks below.
      if (!Tutorial.finished && Tutorial.getInstance().isStep(11)) {
         Tutorial.getInstance().nextStep();
      }
      // Anchors are taken only when moving is allowed: plane alive, no transition or pause, plane
      // not stopped, tutorial finished or at step 2 or later.
      if (!PlayerLayer.plane.getBattleState().isDead() && !GameScreen.transitioning && !GameScreen.paused && !PlayerLayer.plane.isStopped() && (Tutorial.finished || Tutorial.getInstance().getStep() >= 2) && pointer == 0) {
         this.layer.dragStartX = x;
         this.layer.dragStartY = y;
         this.layer.planeStartX = PlayerLayer.plane.getX();
         this.layer.planeStartY = PlayerLayer.plane.getY();
      }
      return super.touchDown(event, x, y, pointer, button);
   }
   
   @Override
   public void touchDragged(final InputEvent event, final float x, final float y, final int pointer) {
      // A dead plane or a transition also skips super.touchDragged.
      if (PlayerLayer.plane.getBattleState().isDead() || GameScreen.transitioning) {
         return;
      }
      if (!GameScreen.paused && !PlayerLayer.plane.isStopped() && (Tutorial.finished || Tutorial.getInstance().getStep() >= 2)) {
         if (pointer == 0) {
            // Example: touch down at (100,100) with the plane at (240,200), drag to (150,80), and
            // the plane goes to (290,180).
            PlayerLayer.plane.setPosition(this.layer.planeStartX + (x - this.layer.dragStartX), this.layer.planeStartY + (y - this.layer.dragStartY));
            if (PlayerLayer.plane.getX() < 0.0f) {
               PlayerLayer.plane.setX(0.0f);
            }
            else if (PlayerLayer.plane.getX() > 480.0f) {
               PlayerLayer.plane.setX(480.0f);
            }
            if (PlayerLayer.plane.getY() < 50.0f) {
               PlayerLayer.plane.setY(50.0f);
            }
            else if (PlayerLayer.plane.getY() > 750.0f) {
               PlayerLayer.plane.setY(750.0f);
            }
         }
      }
      else {
         // While moving is blocked, the anchors follow the finger, so the plane does not jump once
         // dragging is allowed mid-gesture.
         this.layer.dragStartX = x;
         this.layer.dragStartY = y;
         this.layer.planeStartX = PlayerLayer.plane.getX();
         this.layer.planeStartY = PlayerLayer.plane.getY();
      }
      super.touchDragged(event, x, y, pointer);
   }
   
   @Override
   public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
      super.touchUp(event, x, y, pointer, button);
   }
}
