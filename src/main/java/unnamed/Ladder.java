/*
 * Derives arithmetic series values from start and step fields and a count; nothing in this class
 * assigns the start or step fields.
 */
package unnamed;

public class Ladder {
    protected int offsetA;
    protected int startB;
    protected int stepB;
    protected int startD;
    protected int stepD;
    protected int startF;
    protected int stepF;
    public int count;
    final FightMap game;
    public Ladder(FightMap fightMap) {
        game = fightMap;
    }
    public void setCount(final int count) {
        this.count = count;
    }
    /**
     * Adds stepD count-1 times, one step fewer than sumF, so a count of 1 or less returns startD.
     */
    public int sumD() {
        int startD = this.startD;
        for (int i = 0; i < this.count - 1; ++i) {
            startD += this.stepD;
        }
        return startD;
    }
    public int sumF() {
        int startF = this.startF;
        for (int i = 0; i < this.count; ++i) {
            startF += this.stepF;
        }
        return startF;
    }

    /**
     * Gold for a won run: the B series after count steps. A lost run gets half (getReward).
     */
    public int getTotal() {
        int startB = this.startB;
        for (int i = 0; i < this.count; ++i) {
            startB += this.stepB;
        }
        return startB;
    }

    /**
     * Integer division rounds down for positive totals: 161 gives 80.
     */
    public int getReward() {
        return getTotal() / 2;
    }
}
