package unnamed;

/**
 * Back button: sets states 0, 11 and 12 in that order.
 */
class BackButtonAction implements Runnable {
   final BossStartPanel panel;

   BackButtonAction(BossStartPanel panel) {
      this.panel = panel;
   }

   public void run() {
      GameController.instance.setState(0, -1);
      GameController.instance.setState(11, -1);
      GameController.instance.setState(12, -1);
   }
}
