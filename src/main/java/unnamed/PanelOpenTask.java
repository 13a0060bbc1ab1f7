/*
 * Runnable for a level info panel action; it calls GameController.instance.set(24, -1).
 */
package unnamed;

class PanelOpenTask implements Runnable {

    final LevelInfoPanel owner;

    PanelOpenTask(final LevelInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameController.instance.set(24, -1);
    }
}
