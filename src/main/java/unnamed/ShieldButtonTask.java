/*
 * Runs as the shield button's action and calls useShield outside the GameState2.getPaused() mode
 * once the tutorial is over. Until the shield lesson is done, it also requires a step after 4002,
 * step 4002 (which advances the tutorial), or GameData.getGuanqia() of at least 2.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class ShieldButtonTask implements Runnable {
  final GameHud hud;

   ShieldButtonTask(GameHud hud) {
      this.hud = hud;
   }

   @Override
   public void run() {
      if (!GameState2.instance.getPaused() && Tutorial.finished) {
         if (!Tutorial.studyShieldDone) {
            if (Tutorial.getInstance().getStep() > 4002) {
               this.hud.useShield();
            } else if (Tutorial.getInstance().isStep(4002)) {
               this.hud.useShield();
               Tutorial.getInstance().nextStep();
            } else if (GameData.getGuanqia() >= 2) {
               this.hud.useShield();
            }
         } else {
            this.hud.useShield();
         }

      }
   }
}
