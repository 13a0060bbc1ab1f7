/*
 * Ends a stage-one move; mode 1 makes orbit keep the attack running.
 */
package unnamed;

class AimingBossMoveEndTask implements Runnable {

    final AimingBoss boss;

    AimingBossMoveEndTask(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase5 = 1;
    }
}
