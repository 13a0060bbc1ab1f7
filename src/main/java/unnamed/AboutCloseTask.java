package unnamed;

/**
 * Closing returns to panel 20.
 */
class AboutCloseTask implements Runnable {

    final AboutPanel owner;

    AboutCloseTask(final AboutPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameController.screen.openPanel(20, -1);
    }
}
