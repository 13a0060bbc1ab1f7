/*
 * Ends a stage-two plain move; mode 1 makes orbit start an attack.
 */
package unnamed;

class AimingBossIdleTask implements Runnable {

    final AimingBoss boss;

    AimingBossIdleTask(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase5 = 1;
    }
}
