/*
 * When a Boss1 reaches its entry point, stores it as baseX/baseY, enables the player, and sets
 * phase 1 with action_0 looping, moveStage 1 and attacking on.
 */
package unnamed;

class BossActorEnterTask implements Runnable {

    final Boss1 boss;

    BossActorEnterTask(Boss1 boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.baseX = boss.getX();
        boss.baseY = boss.getY();
        PlayerLayer.getPlane().setActive(true);
        boss.setPhase(1);
        boss.skeleton.setAnimation("action_0", true);
        boss.moveStage = 1;
        boss.attacking = true;
    }
}
