/*
 * Back-button action for the boss start panel; calls the controller's set(key, -1) for keys 0, 11
 * and 12.
 */
package unnamed;

class BackButtonAction implements Runnable {
   final BossStartPanel panel;

   BackButtonAction(BossStartPanel panel) {
      this.panel = panel;
   }

   public void run() {
      GameController.instance.set(0, -1);
      GameController.instance.set(11, -1);
      GameController.instance.set(12, -1);
   }
}
