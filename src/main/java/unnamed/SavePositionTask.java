/*
 * Ends the entry move. It stores the arrival point as baseX/baseY for getMinY, reactivates the
 * plane, starts action_0 and makes the actor take damage.
 */
package unnamed;

class SavePositionTask implements Runnable {
    final SequencedActor owner;

    SavePositionTask(SequencedActor parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        this.owner.baseX = this.owner.getX();
        this.owner.baseY = this.owner.getY();
        PlayerLayer.getPlane().setActive(true);
        this.owner.setPhase(1);
        this.owner.skeleton.setAnimation("action_0", true);
        this.owner.stage2 = 1;
        this.owner.active = true;
    }
}
