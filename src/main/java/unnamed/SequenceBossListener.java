/*
 * Relays the boss skeleton's animation events to applyDamage and maps each finished animation to a
 * SequenceBoss mode.
 */
package unnamed;

class SequenceBossListener implements AnimListener {

    final SequenceBoss boss;

    SequenceBossListener(SequenceBoss boss) {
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

        // action_1 is the stage-two intro; completing it accepts damage, re-enables spawning and
        // the player, and sets mode 1.
        if (name.equals("action_1")) {
            boss.setPhase(1);
            boss.active = true;
            boss.phase = 1;
            BattleField.instance.spawner.setEnabled(true);
            PlayerLayer.getPlane().setActive(true);
        } else if (name.equals("action_3")) {
            boss.phase = 4;
            boss.cooldown = 1;

        } else if (name.equals("action_4")) {
            boss.phase = 4;
            boss.cooldown = 1;

        } else if (name.equals("action_5")) {
            boss.phase = 4;
            boss.cooldown = 1;

        } else if (name.equals("action_6")) {
            boss.phase = 4;
            boss.cooldown = 1;

        } else if (name.equals("action_7")) {
            boss.phase = 4;
            boss.cooldown = 1;

        }
    }

    @Override
    public void onEnd(int trackIndex, int value) {

    }
}
