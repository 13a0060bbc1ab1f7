/*
 * Ends the 3 s centre pause by returning to mode 2; autoAim stays off until a later roll in
 * startMove.
 */
package unnamed;

class AimingBossWakeTask implements Runnable {

    final AimingBoss boss;

    AimingBossWakeTask(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase5 = 2;
    }
}
