/*
 * Click listener holding a LoseMenu whose clicked method does nothing, so a click on its actor
 * starts no action.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IdleClickListener extends ClickListener {
   final LoseMenu menu;

   IdleClickListener(LoseMenu menu) {
      this.menu = menu;
   }

   public void clicked(InputEvent event, float x, float y) {
   }
}
