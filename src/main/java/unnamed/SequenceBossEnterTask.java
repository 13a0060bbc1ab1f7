/*
 * Runs when the entry move ends: stores the arrival point as the retreat base, enables the player
 * and starts stage one with damage accepted.
 */
package unnamed;

class SequenceBossEnterTask implements Runnable {

    final SequenceBoss boss;

    SequenceBossEnterTask(SequenceBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.baseX = boss.getX();
        boss.baseY = boss.getY();
        PlayerLayer.getPlane().setActive(true);
        boss.setPhase(1);
        boss.skeleton.setAnimation("action_0", true);
        boss.attackMode = 1;
        boss.active = true;
    }
}
