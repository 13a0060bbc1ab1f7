/*
 * Runs from the pause menu's resume button. It starts the Spine animation through
 * playEntryAnimation.
 */
package unnamed;

class PlayEntryRunnable implements Runnable {
    final PauseMenu menu;

    PlayEntryRunnable(PauseMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.playEntryAnimation();
    }
}
