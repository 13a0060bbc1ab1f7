/*
 * Relays the boss skeleton's animation events to AimingBoss. Event integers go to applyDamage, and
 * onComplete maps the finished animation's name to a mode.
 */
package unnamed;

class AimingBossListener implements AnimListener {

    final AimingBoss boss;

    AimingBossListener(AimingBoss boss) {
        this.boss = boss;
    }

    @Override
    public void onStart(int trackIndex) {

    }

    @Override
    public void onEvent(int trackIndex, ActionEvent event) {
        boss.applyDamage(event.getInt());
    }

    @Override
    public void onComplete(int trackIndex) {
        String name;
        // A missing track is named "null" so the comparisons below need no null check.
        if (boss.skeleton.getTrack(trackIndex) == null) {
            name = "null";
        } else {
            name = boss.skeleton.getTrack(trackIndex).getAnimation().getName();
        }

        // action_1 is the stage-two intro queued by AimingBossFinishTask. Its completion
        // re-enables damage, spawning and the player, and sets mode 1.
        if (name.equals("action_1")) {
            boss.setPhase(1);
            boss.active = true;
            boss.phase5 = 1;
            BattleField.instance.spawner.setEnabled(true);
            PlayerLayer.getPlane().setActive(true);
        } else if (name.equals("action_3")) {
            boss.phase5 = 1;

        } else if (!name.equals("action_4") && !name.equals("action_5")) {
            if (name.equals("action_6")) {
                boss.phase5 = 2;

            } else if (name.equals("action_7")) {
                boss.phase5 = 2;

            }
        }
    }

    @Override
    public void onEnd(int trackIndex, int value) {

    }
}
