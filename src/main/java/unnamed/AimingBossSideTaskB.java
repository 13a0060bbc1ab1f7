/*
 * At the right edge, queues action_4, runs the attack and sets mode 4 so onPhaseEnd leaves the
 * sweep alone.
 */
package unnamed;

class AimingBossSideTaskB implements Runnable {

    final AimingBoss boss;

    AimingBossSideTaskB(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.skeleton.queueAnimation("action_4", "action_2", true);
        boss.attack.setRunning(true);
        boss.phase5 = 4;
    }
}
