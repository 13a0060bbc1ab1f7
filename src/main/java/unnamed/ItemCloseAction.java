/*
 * Close action for the item detail panel; calls the controller's set(23, -1).
 */
package unnamed;

class ItemCloseAction implements Runnable {
   final ItemDetailPanel panel;

   ItemCloseAction(ItemDetailPanel panel) {
      this.panel = panel;
   }

   public void run() {
      GameController.instance.set(23, -1);
   }
}
