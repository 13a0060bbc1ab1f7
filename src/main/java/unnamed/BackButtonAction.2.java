package unnamed;

class BackButtonAction implements Runnable {
    final BattleStartPanel panel;

    BackButtonAction(BattleStartPanel panel) {
        this.panel = panel;
    }

    /**
     * Dispatches three events in this order. ShelfButtonAction differs only in the first call's
     * argument.
     */
    @Override
    public void run() {
        GameController.dispatcher.dispatch(0, -1);
        GameController.dispatcher.dispatch(15, -1);
        GameController.dispatcher.dispatch(16, -1);
    }
}
