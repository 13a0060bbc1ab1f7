/*
 * Stage settings filled by FightMap, with count set through setMapLevel; two linear series derive
 * from them.
 */
package unnamed;

public class PatternStage {

	final FightMap owner;
	
	protected int index;
	
	protected int firstStart;
	
	protected int firstStep;
	
	protected int secondStart;
	
	protected int secondStep;
	
	protected int count;
	
	public PatternStage(FightMap fightMap) {
		this.owner = fightMap;
	}
	
	public int getCount() {
		return count;
	}
	
	public int computeFirst() {
		// Adds firstStep count-1 times: start 10, step 5 and count 3 give 20. A count of 0 or less
		// returns the start.
		int first = firstStart;
		int i = 0;
		while (i < count - 1) {
			first += firstStep;
			i++;
		}
		return first;
	}
	
	public int computeSecond() {
		// Adds secondStep count times, one more step than computeFirst.
		int second = secondStart;
		int i = 0;
		while (i < count) {
			second += secondStep;
			i++;
		}
		return second;
	}

	/**
	 * Gold for a won run is the second series; a lost run gets half (calcReward).
	 */
	public int getCycle() {
		return computeSecond();
	}

	public int calcReward() {
		return computeSecond() / 2;
	}
	
}
