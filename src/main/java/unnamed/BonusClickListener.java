/*
 * Click handler for the win menu's bonus icon. It only prints a console message, and only when the
 * menu's hasItem flag is set.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BonusClickListener extends ClickListener
{
  final WinMenu menu;

  BonusClickListener(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    if (this.menu.hasItem)
      System.out.println("点击了图标奖励");
  }
}
