/*
 * Listener for the invisible button over a recommended item's icon. It passes its click sound to
 * the base class, buys the slot's item only when goumaiType is not 1, and runs the base click
 * handling in every case.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class SlotSelectListener extends ButtonClickListener {
   final RecommendPanel owner;
   private final int index;

   SlotSelectListener(RecommendPanel owner, SoundId clickSound, int index) {
      super(clickSound);
      this.owner = owner;
      this.index = index;
   }

   public void clicked(InputEvent event, float x, float y) {
      if (JalneTorGame.goumaiType != 1) {
         this.owner.purchase(this.index);
      }

      super.clicked(event, x, y);
   }
}
