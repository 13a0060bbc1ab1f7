/*
 * When the box effect's action_1 animation completes, sets the panel to step 1 and launches every
 * reward icon in turn. Each icon waits 0.5 s per earlier icon, plays a sound, then fades in while
 * gliding up into a centred row. After that it runs AdvanceStepRunnable, which moves the panel to
 * step 2. Completions of any other animation are ignored, and a missing track reads as "null".
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class RewardAnimationListener implements AnimListener
{
  final RewardPanel panel;

  RewardAnimationListener(RewardPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void onEnd(int trackIndex, int loopCount) {
  }

  @Override
  public void onStart(int trackIndex) {
  }

  @Override
  public void onEvent(int trackIndex, ActionEvent event) {
  }

  @Override
  public void onComplete(int trackIndex) {
    String string = this.panel.activeEffect.getTrack(trackIndex) == null ? "null" : this.panel.activeEffect.getTrack(trackIndex).getAnimation().getName();

    if (string.equals("action_1"))
    {
      this.panel.step = 1;

      // index doubles as the stagger counter, so icon k waits 0.5·k seconds.
      this.panel.index = 0;int amount = 20;

      // Icons fan out from the center in a row, spaced by amount
      float startX = -this.panel.itemIcons.length * (this.panel.itemIcons[0].getWidth() / 2.0F) - 
        (this.panel.itemIcons.length - 1) * amount / 2;

      for (Image element : this.panel.itemIcons)
      {
        // Every icon restarts from the same point and fully transparent. clearActions drops any
        // earlier sequence, so the glide always ends 240 px higher, at y 440.
        element.setPosition(240.0F, 200.0F);
        element.setOrigin(element.getWidth() / 2.0F, element.getHeight() / 2.0F);
        element.clearActions();
        element.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        element.addAction(Actions.sequence(Actions.delay(0.5F * this.panel.index), 
          Actions.run(new PlayItemSoundRunnable(this)), 
          Actions.parallel(Actions.alpha(1.0F, 1.0F), 
          Actions.moveBy(startX, 240.0F, 1.0F, Interpolation.pow3Out)), 
          Actions.run(new AdvanceStepRunnable(this))));
        // Spacing uses the first icon's width for every icon.
        startX += this.panel.itemIcons[0].getWidth() + amount;

        this.panel.index += 1;
      }
    }
  }
}
