package unnamed;

class PedestalPanelAction implements Runnable {
    final PedestalPanel panel;

    PedestalPanelAction(PedestalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // The three show calls always run in this order on each back click.
        GameController.mode.show(0, -1);
        GameController.mode.show(6, -1);
        GameController.mode.show(7, -1);
    }
}
