/*
 * Runs when the entry move finishes. It records the arrival point as the base for later returns,
 * re-enables the player, enters phase 1 with looping action_0, and opens the boss to damage.
 */
package unnamed;

class Boss0StartRunnable
implements Runnable {
    final Boss0 boss;

    Boss0StartRunnable(Boss0 boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        this.boss.baseX = this.boss.getX();
        this.boss.baseY = this.boss.getY();
        PlayerLayer.getPlane().setActive(true);
        this.boss.setPhase(1);
        this.boss.skeleton.setAnimation("action_0", true);
        this.boss.moveStage = 1;
        this.boss.attacking = true;
    }
}
