/*
 * A runnable whose run ignores the stored dialog and does nothing.
 */
package unnamed;

class NoOpTask implements Runnable {
   final BuyDialog dialog;

   NoOpTask(BuyDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void run() {
   }
}
