package unnamed;

/**
 * Close button. It calls openPanel(47, -1), the page id that draw() checks for the backdrop.
 */
class ItemInfoCloseAction implements Runnable {

    final ItemInfoPanel owner;

    ItemInfoCloseAction(ItemInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameController.controlPanel.openPanel(47, -1);
    }
}
