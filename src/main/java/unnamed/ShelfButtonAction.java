/*
 * Handles the battle start panel's shelf button by making three GameController.set calls in order.
 */
package unnamed;

class ShelfButtonAction implements Runnable {
    final BattleStartPanel panel;

    ShelfButtonAction(BattleStartPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        GameController.instance.set(0, 3);
        GameController.instance.set(15, -1);
        GameController.instance.set(16, -1);
    }
}
