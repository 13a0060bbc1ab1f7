/*
 * Ends the right-to-left sweep and sets mode 1 for the next attack.
 */
package unnamed;

class AimingBossSideEndTaskB implements Runnable {

    final AimingBoss boss;

    AimingBossSideEndTaskB(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void run() {
        boss.phase5 = 1;
    }
}
