/*
 * Ends the 70% health retreat: queues action_1 with action_2, then sets stage2 to 3 and state to
 * 2.
 */
package unnamed;

class ResumeSequenceTask implements Runnable {
    final SequencedActor owner;

    ResumeSequenceTask(SequencedActor parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        this.owner.skeleton.queueAnimation("action_1", "action_2", true);
        this.owner.stage2 = 3;
        this.owner.state = 2;
    }
}
