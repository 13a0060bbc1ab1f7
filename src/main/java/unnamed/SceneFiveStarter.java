/*
 * Runnable queued by SlideIn that plays the scene5 portrait on the intro's fifth dialog group.
 */
package unnamed;

class SceneFiveStarter implements Runnable {
   final SlideIn owner;

   SceneFiveStarter(SlideIn owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      owner.owner.sceneFive.playPortrait("scene5", false);
   }
}
