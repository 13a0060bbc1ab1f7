/*
 * Relays the actor's animation callbacks: each event's integer goes to playEffect, and completions
 * are matched by animation name. Finishing action_1 starts combat and re-enables the spawner and
 * plane. Finishing action_3, action_4 or action_5 sets state 4 with frameCounter 1, so the next
 * orbit call advances the sequence.
 */
package unnamed;

class StageListener implements AnimListener {
    final SequencedActor owner;

    StageListener(SequencedActor parent) {
        this.owner = parent;
    }

    @Override
    public void onStart(int trackIndex) {

    }

    @Override
    public void onEvent(int trackIndex, ActionEvent event) {
        this.owner.playEffect(event.getInt());
    }

    @Override
    public void onComplete(int trackIndex) {
        String label;
        // A missing track is labelled "null", which matches no branch.
        if (this.owner.skeleton.getTrack(trackIndex) == null) {
            label = "null";
        } else {
            label = this.owner.skeleton.getTrack(trackIndex).getAnimation().getName();
        }

        if (label.equals("action_1")) {
            this.owner.setPhase(1);
            this.owner.active = true;
            // State 1 lets orbit start the stage2 3 intro.
            this.owner.state = 1;
            BattleField.instance.spawner.setEnabled(true);
            PlayerLayer.getPlane().setActive(true);
        } else if (label.equals("action_3")) {

            this.owner.state = 4;
            this.owner.frameCounter = 1;

        } else if (label.equals("action_4")) {
            this.owner.state = 4;
            this.owner.frameCounter = 1;
        } else if (label.equals("action_5")) {
            this.owner.state = 4;
            this.owner.frameCounter = 1;
        } else if (label.equals("action_4")) {
            this.owner.state = 4;
            this.owner.frameCounter = 1;
        } else if (label.equals("action_5")) {
            this.owner.state = 4;
            this.owner.frameCounter = 1;
        }

    }

    @Override
    public void onEnd(int trackIndex, int frameIndex) {

    }
}
