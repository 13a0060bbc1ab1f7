/*
 * Start-battle button listener with the same touch gate as the other buttons: touchDown goes
 * through only while JalneTorGame.isTouchBotton is clear and touchTime_wait is not positive, and
 * touchUp clears the flag. clicked checks the boss selected in bossSelect in order. If its tili
 * exceeds GameData.getTiLi, shop panel 52 opens with type 0. If the cleared level is below
 * unlockMapID, a message is shown. If boss power exceeds plane power plus diyuzhandouli, the shop
 * opens with type 4. Otherwise the battle starts.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class StartBattleListener extends ButtonClickListener {
   final BossStartPanel panel;

   StartBattleListener(BossStartPanel panel) {
      this.panel = panel;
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
      if (GameData.dataBoss.get(GameController.instance.bossSelect.bossIndex).tili > GameData.getTiLi()) {
         ShopDialog.shopType = 0;
         GameController.instance.showPanel(52);
      } else if (GameData.getGuanqia() < GameData.dataBoss.get(GameController.instance.bossSelect.bossIndex).unlockMapID) {
         // The message shows unlockMapID + 1, so unlockMapID 4 reads as level 5.
         MessageDialog.instance.show("    需要通关第" + (GameData.dataBoss.get(GameController.instance.bossSelect.bossIndex).unlockMapID + 1) + "个关卡可开启此Boss挑战.");
      } else if ((float)GameData.dataBoss.get(GameController.instance.bossSelect.bossIndex).power > (float)GameData.dataFeiji.get(GameData.feijiID).getPower() + JalneTorGame.diyuzhandouli) {
         ShopDialog.shopType = 4;
         GameController.instance.showPanel(52);
      } else {
         this.panel.startBattle(GameController.instance.bossSelect.bossIndex);
      }

   }
}
