/*
 * Move-finished callback that sets the owning SequencedActor's state to 1 when run.
 */
package unnamed;

class ActivateTask implements Runnable {
    final SequencedActor owner;

    ActivateTask(SequencedActor parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        this.owner.state = 1;
    }
}
