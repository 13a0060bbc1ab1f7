/*
 * Runs at the end of the entrance fade, letting clicks close the dialog and letting its text show.
 */
package unnamed;

class EnableClickRunnable implements Runnable {
    final MessageDialog dialog;

    EnableClickRunnable(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.canClose = true;
    }
}
