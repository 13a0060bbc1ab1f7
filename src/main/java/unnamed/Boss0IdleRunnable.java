/*
 * Runs when a Boss0 move action ends and sets state 1, so orbit can act again.
 */
package unnamed;

class Boss0IdleRunnable
implements Runnable {
    final Boss0 boss;

    Boss0IdleRunnable(Boss0 boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        this.boss.state = 1;
    }
}
