/*
 * Settings dialog close callback: it calls GameController.set(5, -1), and 5 is the page id
 * SettingsDialog draws its backdrop for.
 */
package unnamed;

class SettingsCloseAction implements Runnable {
    final SettingsDialog owner;

    SettingsCloseAction(SettingsDialog owner) {
        this.owner = owner;
    }

    public void run() {
        GameController.instance.set(5, -1);
    }
}
