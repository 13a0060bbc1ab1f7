/*
 * Final step of the dismissal sequence: detaches the dialog from its parent, marks it not showing
 * and hides it.
 */
package unnamed;

class HideDialogRunnable implements Runnable {
    final MessageDialog dialog;

    HideDialogRunnable(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.remove();
        this.dialog.showing = false;
        this.dialog.setVisible(false);
    }
}
