/*
 * After the retreat, queues action_1, enters stage two and sets mode 2 so orbit picks a move.
 */
package unnamed;

class SequenceBossFinishTask implements Runnable {

    final SequenceBoss boss;

    SequenceBossFinishTask(SequenceBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.skeleton.queueAnimation("action_1", "action_2", true);
        boss.attackMode = 3;
        boss.phase = 2;
    }
}
