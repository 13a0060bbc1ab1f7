/*
 * Tap handler on the reward panel's full-screen overlay. It logs the current step and acts only at
 * step 4: it calls the panel's callback, then removes the panel from its parent.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StepClickListener extends ClickListener
{
  final RewardPanel panel;

  StepClickListener(RewardPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    System.out.println(this.panel.step + "    step");
    if (this.panel.step == 4)
    {
      this.panel.callback.onResult();
      this.panel.remove();
    }
  }
}
