package unnamed;

/**
 * Told by a Formation when its current route has run through its last step.
 */
public interface FormationCallback {
    void onPhaseEnd();
}
