/*
 * Listener added to the whole reward panel by setupLayout. Its clicked method is empty, so clicks
 * on the panel do nothing through this listener.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelClickListener extends ClickListener
{
  final RewardPanel panel;

  PanelClickListener(RewardPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {}
}
