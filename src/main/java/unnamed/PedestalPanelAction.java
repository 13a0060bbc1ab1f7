package unnamed;

/**
 * Back-button action that calls GameController.instance.set three times in order, with 0, 6 and 7,
 * each paired with -1.
 */
class PedestalPanelAction implements Runnable {
    final PedestalPanel panel;

    PedestalPanelAction(PedestalPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        GameController.instance.set(0, -1);
        GameController.instance.set(6, -1);
        GameController.instance.set(7, -1);
    }
}
