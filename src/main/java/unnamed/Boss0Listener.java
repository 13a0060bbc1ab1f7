/*
 * Passes skeleton animation callbacks to Boss0: event integers go to handleEvent, and completions
 * drive its state machine.
 */
package unnamed;

class Boss0Listener
implements AnimListener {
    final Boss0 boss;

    Boss0Listener(Boss0 boss) {
        this.boss = boss;
    }

    @Override
    public void onStart(int trackIndex) {
    }

    @Override
    public void onEvent(int trackIndex, ActionEvent event) {
        this.boss.handleEvent(event.getInt());
    }

    @Override
    public void onComplete(int trackIndex) {
        // The finished track's animation name is read, using "null" when the track is missing.
        // Finishing action_1 starts the second-phase fight and re-enables the spawner and player.
        // Finishing any of action_3 to action_6 sets state 4 with timer 1, so the next orbit tick
        // advances the pattern.
        String name = this.boss.skeleton.getTrack(trackIndex) == null ? "null" : this.boss.skeleton.getTrack(trackIndex).getAnimation().getName();
        if (name.equals("action_1")) {
            this.boss.setPhase(1);
            this.boss.attacking = true;
            this.boss.state = 1;
            BattleField.instance.spawner.setEnabled(true);
            PlayerLayer.getPlane().setActive(true);
        } else if (name.equals("action_3")) {
            this.boss.state = 4;
            this.boss.attackTimer = 1;
        } else if (name.equals("action_4")) {
            this.boss.state = 4;
            this.boss.attackTimer = 1;
        } else if (name.equals("action_5")) {
            this.boss.state = 4;
            this.boss.attackTimer = 1;
        } else if (name.equals("action_6")) {
            this.boss.state = 4;
            this.boss.attackTimer = 1;
        }
    }

    @Override
    public void onEnd(int trackIndex, int count) {
    }
}
