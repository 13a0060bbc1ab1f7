/*
 * Runnable that ends the intro scene when run, unless it is already marked finished.
 */
package unnamed;

class FinishIntro implements Runnable {
   final IntroScene owner;

   FinishIntro(IntroScene owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (!owner.finished) {
         owner.finish();
      }
   }
}
