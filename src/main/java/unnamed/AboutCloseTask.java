/*
 * Runnable given to the about panel's close button; it calls GameController.instance.set(20, -1).
 */
package unnamed;

class AboutCloseTask implements Runnable {

    final AboutPanel owner;

    AboutCloseTask(final AboutPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameController.instance.set(20, -1);
    }
}
