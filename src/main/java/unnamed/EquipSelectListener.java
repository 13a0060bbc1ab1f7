/*
 * Listener for one slot's buy button on a RecommendPanel: a click asks the panel to purchase the
 * item at that index, then runs the base click handling.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class EquipSelectListener extends ButtonClickListener {
   final RecommendPanel owner;
   private final int index;

   EquipSelectListener(RecommendPanel owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   public void clicked(InputEvent event, float x, float y) {
      this.owner.purchase(this.index);
      super.clicked(event, x, y);
   }
}
