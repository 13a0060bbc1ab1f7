package unnamed;

/**
 * The wingman slot of the plane: Plane.setup stores its id and level here.
 */
public class ScoreState {
    int id;
    int level;

    public void init(int id, int level) {
        this.id = id;
        this.level = level;
    }
}
