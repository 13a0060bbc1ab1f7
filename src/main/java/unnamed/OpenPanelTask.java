/*
 * Close action for GiftPackPanel that asks GameController to switch to page 46, the page on which
 * that panel draws its background.
 */
package unnamed;

class OpenPanelTask implements Runnable {
    final GiftPackPanel dialog;

    OpenPanelTask(final GiftPackPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        GameController.instance.set(46, -1);
    }
}
