/*
 * Runs at the end of the plane's fly-in from PlayerLayer.enter. It ends the intro and lets the
 * plane move again. Each later check only turns active off, so GameState2's paused flag, wave kind
 * 5 or a living boss overrides the earlier setActive(true).
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class EntryFinishAction implements Runnable
{
   final PlayerLayer layer;
   
   EntryFinishAction(final PlayerLayer layer) {
      this.layer = layer;
   }
   
   @Override
   public void run() {
      PlayerLayer.inIntro = false;
      if (!GameState2.instance.getUpgraded()) {
         PlayerLayer.plane.setActive(true);
      }
      PlayerLayer.plane.setStopped(false);
      if (GameState2.instance.getPaused()) {
         PlayerLayer.plane.setActive(false);
      }
      if (BattleField.instance.getWaveKind() == 5) {
         PlayerLayer.plane.setActive(false);
      }
      if (GameState.instance.hasShield) {
         PlayerLayer.plane.endBattle();
         GameData.addwujinItemNum(-1, 0);
      }
      if (GameState2.instance.getBossAlive()) {
         if (GameState2.instance.getBonusC() == 0) {
            MainStage.instance.showWeaponTrial();
         }
         else {
            MainStage.instance.showPlaneTrial();
         }
         PlayerLayer.plane.setActive(false);
      }
   }
}
