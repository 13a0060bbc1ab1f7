package unnamed;

/**
 * Receives a SpineActor's track events: start, end (the entry is replaced, or a one-shot entry has
 * played out), complete (each time the animation reaches its end, with the loop count) and the
 * animation's own events.
 */
public interface AnimListener {
    void onStart(int trackIndex);

    void onComplete(int trackIndex);

    void onEnd(int trackIndex, int loopCount);

    void onEvent(int trackIndex, ActionEvent event);
}
