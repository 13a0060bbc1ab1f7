package unnamed;

public class Spread {
    protected int offsetA;
    protected int startB;
    protected int stepB;
    protected float startD;
    protected float stepD;
    protected int startF;
    protected int stepF;
    public int count;
    final FightMap game;

    public Spread(FightMap fightMap) {
        game = fightMap;
    }
    public void setCount(final int count) {
        this.count = count;
    }
    /**
     * Value of the last of count terms: stepB is added count-1 times, e.g. startB 10, stepB 5,
     * count 3 gives 20.
     */
    public int sumB() {
        int startB = this.startB;
        for (int i = 0; i < this.count - 1; ++i) {
            startB += this.stepB;
        }
        return startB;
    }
    /**
     * Adds stepF a full count times, one more than sumB adds.
     */
    public int sumF() {
        int startF = this.startF;
        for (int i = 0; i < this.count; ++i) {
            startF += this.stepF;
        }
        return startF;
    }

    /**
     * Gold for a won run: the D series after count steps, truncated. A lost run gets half
     * (getReward).
     */
    public int getTotal() {
        float startD = this.startD;
        for (int i = 0; i < this.count; ++i) {
            startD += this.stepD;
        }
        return (int) startD;
    }

    public int getReward() {
        return getTotal() / 2;
    }
}
