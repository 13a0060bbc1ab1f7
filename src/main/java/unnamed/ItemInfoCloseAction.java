package unnamed;

/**
 * Close button. It calls set(47, -1), the page id that draw() checks for the backdrop.
 */
class ItemInfoCloseAction implements Runnable {

    final ItemInfoPanel owner;

    ItemInfoCloseAction(ItemInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameController.instance.set(47, -1);
    }
}
