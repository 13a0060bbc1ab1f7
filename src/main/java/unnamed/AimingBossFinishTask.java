/*
 * After the retreat, queues action_1, enters stage two in mode 2 and turns off attack
 * auto-advance.
 */
package unnamed;

class AimingBossFinishTask implements Runnable {

    final AimingBoss boss;

    AimingBossFinishTask(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.skeleton.queueAnimation("action_1", "action_2", true);
        boss.attackState = 3;
        boss.phase5 = 2;
        boss.attack.setAutoAdvance(false);
    }
}
