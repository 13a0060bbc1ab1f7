/*
 * Sets the Boss1 state to 1 when run.
 */
package unnamed;

class BossActorResetTask implements Runnable {

    final Boss1 boss;

    BossActorResetTask(Boss1 boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.state = 1;
    }
}
