/*
 * Once the boss is centred, fires the laser from 50 units below it and holds orbit in mode 0.
 */
package unnamed;

class AimingBossResetTask implements Runnable {

    final AimingBoss boss;

    AimingBossResetTask(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase5 = 0;
        PlayerLayer.getPlane().bullets.fireLaser(8, 100, boss.getX(), boss.getY() - 50.0F);
    }
}
