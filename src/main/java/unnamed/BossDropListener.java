/*
 * Click listener for one drop slot of the boss chosen on the boss select panel; index picks the
 * entry in that boss's diaoluoType and diaoluoID arrays. A touch goes through only while the
 * shared JalneTorGame.isTouchBotton flag is clear and touchTime_wait is not positive, and touchUp
 * clears the flag again.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class BossDropListener extends ButtonClickListener {
   final BossSelectPanel panel;

   BossDropListener(BossSelectPanel panel, int index) {
      this.panel = panel;
      this.index = index;
   }

   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
         JalneTorGame.isTouchBotton = true;
         return super.touchDown(event, x, y, pointer, button);
      } else {
         return false;
      }
   }

   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      JalneTorGame.isTouchBotton = false;
      super.touchUp(event, x, y, pointer, button);
   }

   public void clicked(InputEvent event, float x, float y) {
      // Drop types below 4 open panel 23 and load the item into the drop dialog; any other type is
      // handed to the item bag and panel 47 is shown.
      if (GameData.dataBoss.get(this.panel.bossIndex).diaoluoType[this.index] < 4) {
         GameController.instance.showPanel(23);
         GameController.instance.dropDialog.loadItem(GameData.dataBoss.get(this.panel.bossIndex).diaoluoType[this.index], GameData.dataBoss.get(this.panel.bossIndex).diaoluoID[this.index]);
      } else {
         GameController.instance.itemBag.setItem(GameData.dataBoss.get(this.panel.bossIndex).diaoluoType[this.index], GameData.dataBoss.get(this.panel.bossIndex).diaoluoID[this.index]);
         GameController.instance.showPanel(47);
      }

   }

   private final int index;
}
