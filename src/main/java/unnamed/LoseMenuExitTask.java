/*
 * Calls exitAndProceed on its LoseMenu; init sets it as the next button's click action.
 */
package unnamed;

class LoseMenuExitTask implements Runnable {

    final LoseMenu loseMenu;

    LoseMenuExitTask(LoseMenu menu) {
        this.loseMenu = menu;
    }

    @Override
    public void run() {
        this.loseMenu.exitAndProceed();
    }
}
