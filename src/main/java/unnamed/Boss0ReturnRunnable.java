/*
 * Runs after the boss reaches its base: it queues action_1 and enters the second phase (moveStage
 * 3) in state 2.
 */
package unnamed;

class Boss0ReturnRunnable
implements Runnable {
    final Boss0 boss;

    Boss0ReturnRunnable(Boss0 boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        this.boss.skeleton.queueAnimation("action_1", "action_2", true);
        this.boss.moveStage = 3;
        this.boss.state = 2;
    }
}
