/*
 * Empty action used when a dismissal has no callback, so the action sequence keeps its step.
 */
package unnamed;

class NoopRunnable implements Runnable {
    final MessageDialog dialog;

    NoopRunnable(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

    }
}
