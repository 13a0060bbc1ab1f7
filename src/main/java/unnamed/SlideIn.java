package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runnable for the final intro phase: it shifts scene five 480 units left, adds it to the intro
 * and animates it back over 0.5 seconds, then runs SceneFiveStarter.
 */
class SlideIn implements Runnable {
   final IntroScene owner;

   SlideIn(IntroScene owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      owner.sceneFive.setX(owner.sceneFive.getX() - 480.0f);
      owner.sceneFive.addAction(Actions.sequence(Actions.moveBy(480.0f, 0.0f, 0.5f, Interpolation.pow5Out), Actions.run(new SceneFiveStarter(this))));
      owner.addActor(owner.sceneFive);
   }
}
