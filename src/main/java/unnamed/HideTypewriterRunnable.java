/*
 * Last step of the typewriter dialog's exit fade: detaches it and marks it no longer showing.
 */
package unnamed;

class HideTypewriterRunnable implements Runnable {
    final TypewriterDialog dialog;

    HideTypewriterRunnable(TypewriterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.remove();
        this.dialog.showing = false;
    }
}
