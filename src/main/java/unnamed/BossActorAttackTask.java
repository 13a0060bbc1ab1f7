/*
 * Moves a Boss1 on: queues action_1 then action_2, sets moveStage 3 and state 2, and turns off
 * attack auto-advance.
 */
package unnamed;

class BossActorAttackTask implements Runnable {

    final Boss1 boss;

    BossActorAttackTask(Boss1 boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.skeleton.queueAnimation("action_1", "action_2", true);
        boss.moveStage = 3;
        boss.state = 2;
        boss.attack.setAutoAdvance(false);
    }
}
