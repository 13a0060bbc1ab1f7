/*
 * Runs from the pause menu's back button and calls startLevel, which only acts once the tutorial
 * is finished.
 */
package unnamed;

class StartLevelRunnable implements Runnable {
    final PauseMenu menu;

    StartLevelRunnable(PauseMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.startLevel();
    }
}
