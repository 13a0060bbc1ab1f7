/*
 * Click listener that makes its LoseMenu call uploadScore each time its actor is clicked.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RefreshClickListener extends ClickListener {
   final LoseMenu menu;

   RefreshClickListener(LoseMenu menu) {
      this.menu = menu;
   }

   public void clicked(InputEvent event, float x, float y) {
      this.menu.uploadScore();
   }
}
