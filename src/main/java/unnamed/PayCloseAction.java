package unnamed;

/**
 * Close action for the pay channel panel; calls the controller's set(57, -1).
 */
class PayCloseAction implements Runnable {
   final PayChannelPanel panel;

   PayCloseAction(PayChannelPanel panel) {
      this.panel = panel;
   }

   public void run() {
      GameController.instance.set(57, -1);
   }
}
