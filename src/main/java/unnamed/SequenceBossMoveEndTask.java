/*
 * Ends a random move; mode 1 makes orbit start the next attack.
 */
package unnamed;

class SequenceBossMoveEndTask implements Runnable {

    final SequenceBoss boss;

    SequenceBossMoveEndTask(SequenceBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase = 1;
    }
}
