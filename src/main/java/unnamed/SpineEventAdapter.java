/*
 * Ends a spine effect: when onComplete reports an entry running action_1, the EffectParticle is
 * marked inactive so its group frees it; other callbacks do nothing.
 */
package unnamed;

class SpineEventAdapter implements AnimListener {
    final EffectParticle effect;

    SpineEventAdapter(EffectParticle effectParticle) {
        this.effect = effectParticle;
    }

    @Override
    public void onStart(int trackIndex) {
    }

    @Override
    public void onEvent(int trackIndex, ActionEvent event) {
    }

    @Override
    public void onComplete(int trackIndex) {
        String string;
        // An empty track gives null, mapped to "null" so the comparison below needs no null check.
        if (effect.spine.getTrack(trackIndex) == null) {
            string = "null";
        } else {
            string = effect.spine.getTrack(trackIndex).getAnimation().getName();
        }
        if (string.equals("action_1"))
            effect.active = false;
    }

    @Override
    public void onEnd(int trackIndex, int index) {
    }
}
