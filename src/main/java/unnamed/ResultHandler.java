package unnamed;

/**
 * Called by RewardPanel when its rewards have been shown and the player moves on.
 */
public interface ResultHandler {

    public void onResult();

}
