/*
 * Turns completed SpineActor animations into LoadingActor stage changes.
 */
package unnamed;

class LoadingAnimListener implements AnimListener {
    final LoadingActor actor;

    LoadingAnimListener(LoadingActor actor) {
        this.actor = actor;
    }

    @Override
    public void onEvent(int trackIndex, ActionEvent e) {
    }

    /**
     * action_0 ends the intro (stage 1 and introDone), action_1 leads to stage 3, and action_3
     * sets outroDone, which GameLoader waits for. An empty track gives the name "null", which
     * matches none of these.
     */
    @Override
    public void onComplete(int trackIndex) {
        String aniName = "null";
        if (actor.spine.getTrack(trackIndex) != null) {
            aniName = actor.spine.getTrack(trackIndex).getAnimation().getName();
        }
        if (aniName.equals("action_0")) {
            actor.stage = 1;
            actor.introDone = true;
        } else if (aniName.equals("action_1")) {
            actor.stage = 3;
        } else if (aniName.equals("action_3")) {
            actor.outroDone = true;
        }
    }

    @Override
    public void onEnd(int trackIndex, int loopCount) {
    }

    @Override
    public void onStart(int trackIndex) {
    }
}
