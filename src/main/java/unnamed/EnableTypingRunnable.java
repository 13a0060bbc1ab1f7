/*
 * Runs when the typewriter dialog's entrance fade ends, enabling its text drawing and click
 * handling.
 */
package unnamed;

class EnableTypingRunnable implements Runnable {
    final TypewriterDialog dialog;

    EnableTypingRunnable(TypewriterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.typingDone = true;
    }
}
