package unnamed;

/**
 * A Spine event as the listeners read it: the int value the animation's key carries.
 */
public class ActionEvent {
    private final int value;

    ActionEvent(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }
}
