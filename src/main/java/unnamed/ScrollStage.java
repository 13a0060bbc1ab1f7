package unnamed;

public class ScrollStage {

	final FightMap owner;
	
	protected int baseIndex;
	
	protected int startValue;
	
	protected int stepValue;
	
	protected float startFloat;
	
	protected float stepFloat;
	
	protected int startCount;
	
	protected int stepCount;
	
	public int level;
	
	public ScrollStage(FightMap owner) {
		this.owner = owner;
	}

	public void setLevel(int i) {
		this.level = i;
	}

	/**
	 * Returns start plus (level-1) steps, and getCount uses level steps. At level 3 the value is
	 * start+2*step and the count is startCount+3*stepCount; levels of 1 or less return the start.
	 */
	public int getValue() {
		int value = startValue;
		int j = 0;
		while (j < level - 1) {
			value += stepValue;
			j++;
		}
		return value;
	}
	
	public float getFloatValue() {
		float value = startFloat;
		int j = 0;
		while (j < level - 1) {
			value += stepFloat;
			j++;
		}
		return value;
	}

	public int getCount() {
		int value = startCount;
		int j = 0;
		while (j < level) {
			value += stepCount;
			j++;
		}
		return value;
	}

	/**
	 * Gold for a won run: baseIndex per level, counting level 0 as 1. A lost run gets half
	 * (calcReward), as in the other challenge stages.
	 */
	public int getCycle() {
		return baseIndex * (level + 1);
	}

	public int calcReward() {
		return getCycle() / 2;
	}
}
