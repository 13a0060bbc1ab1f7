/*
 * Ends the left-to-right sweep and sets mode 1 for the next attack.
 */
package unnamed;

class AimingBossSideEndTaskA implements Runnable {

    final AimingBoss boss;

    AimingBossSideEndTaskA(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase5 = 1;
    }
}
