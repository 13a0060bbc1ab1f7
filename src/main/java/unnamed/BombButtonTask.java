/*
 * Runs as the bomb button's action and calls the HUD's useBomb only while the plane is alive and
 * the intro is over.
 */
package unnamed;

class BombButtonTask implements Runnable {
   final GameHud hud;

   BombButtonTask(GameHud hud) {
      this.hud = hud;
   }

   @Override
   public void run() {
      if (!PlayerLayer.getPlane().getBattleState().isDead() && !PlayerLayer.inIntro) {
         if (!Tutorial.finished) {
            // Before the tutorial ends, any step after 14 fires except step 17. Step 14 fires once
            // and advances the tutorial below.
            if (Tutorial.getInstance().getStep() > 14 && !Tutorial.getInstance().isStep(17)) {
               this.hud.useBomb();
            }

            if (Tutorial.getInstance().isStep(14)) {
               this.hud.useBomb();
               Tutorial.getInstance().nextStep();
            }
         } else {
            this.hud.useBomb();
         }

      }
   }
}
