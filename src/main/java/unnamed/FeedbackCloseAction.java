/*
 * Close callback for the feedback panel: it calls GameController.set(37, -1), and 37 is the page
 * id FeedbackPanel checks before drawing its backdrop.
 */
package unnamed;

class FeedbackCloseAction implements Runnable {
    final FeedbackPanel owner;

    FeedbackCloseAction(FeedbackPanel owner) {
        this.owner = owner;
    }

    public void run() {
        GameController.instance.set(37, -1);
    }
}
