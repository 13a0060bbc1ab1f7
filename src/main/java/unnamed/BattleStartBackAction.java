package unnamed;

class BattleStartBackAction implements Runnable {
    final BattleStartPanel panel;

    BattleStartBackAction(BattleStartPanel panel) {
        this.panel = panel;
    }

    /**
     * Closes 0, 15 and 16 in this order. ShelfButtonAction differs only in the first call's
     * argument.
     */
    @Override
    public void run() {
        GameController.instance.set(0, -1);
        GameController.instance.set(15, -1);
        GameController.instance.set(16, -1);
    }
}
