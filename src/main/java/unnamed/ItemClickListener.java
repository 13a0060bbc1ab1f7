/*
 * Handles a tap on a reward icon. It stores the tapped item in GameController's item bag and then
 * asks GameController to show panel 47. The index, type and itemId are captured from the reward
 * row when RewardPanel.showRewards builds the icon.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemClickListener extends ClickListener
{
  final RewardPanel panel;
  private final int index;
  private final int type;
  private final int itemId;

  ItemClickListener(RewardPanel panel, int index, int type, int itemId)
  {
    this.panel = panel;
    this.index = index;
    this.type = type;
    this.itemId = itemId;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    // The console message includes the icon's position in the reward list.
    System.out.println("点击了图标 " + this.index);
    // Type 4 inverts the id, so 0 is stored as 1 and any other id as 0. Type 5 always stores 0.
    // Types 6 to 8, and every type without a case, store the id unchanged.
    switch (this.type)
    {
      case 4:
        if (this.itemId == 0)
          GameController.instance.itemBag.setItem(4, 1);
        else
          GameController.instance.itemBag.setItem(4, 0);
        break;
      case 5:
        GameController.instance.itemBag.setItem(5, 0); break;
      case 6:
        GameController.instance.itemBag.setItem(6, this.itemId); break;
      case 7:
        GameController.instance.itemBag.setItem(7, this.itemId); break;
      case 8:
        GameController.instance.itemBag.setItem(8, this.itemId); break;
      default:
        GameController.instance.itemBag.setItem(this.type, this.itemId);
    }

    GameController.instance.showPanel(47);
  }
}
