/*
 * Runs from a buy dialog and calls MainStage.instance.hideUpgrade() when executed.
 */
package unnamed;

class ScreenRunnable implements Runnable {
    final BuyDialog menu;

    ScreenRunnable(BuyDialog menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        MainStage.instance.hideUpgrade();
    }
}
