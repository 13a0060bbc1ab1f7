/*
 * At the left edge, queues action_5, runs the attack and sets mode 4 so onPhaseEnd leaves the
 * sweep alone.
 */
package unnamed;

class AimingBossSideTaskA implements Runnable {

    final AimingBoss boss;

    AimingBossSideTaskA(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.skeleton.queueAnimation("action_5", "action_2", true);
        boss.attack.setRunning(true);
        boss.phase5 = 4;
    }
}
