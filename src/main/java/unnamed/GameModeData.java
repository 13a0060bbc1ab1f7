/*
 * Holds per-level tuning factors read from a text table. The constructor parses the table once,
 * when the shared instance is created. load copies one row into the fields, and reset puts neutral
 * values back.
 */
package unnamed;

public class GameModeData {
	public static GameModeData instance = new GameModeData();
	private float speedMultiplier;
	private float spawnRate;
	private float bulletSpeed;
	private float fireInterval;
	private float healthFactor;
	private float scoreFactor;
	private float difficultyOffset;
	private float bossChance;
	private float itemDrop;
	private float[][] table;
	
	/**
	 * Keeps only the text between the first and second '#', splits it into rows on '@' and splits
	 * each row into floats on tabs. A missing section or a token that is not a number throws here.
	 */
	GameModeData() {
		String tmp = StringUtil.readText("Xplane2/gamemodedata.txt");
		String section = StringUtil.split(tmp, "#")[1];
		String[] lines = StringUtil.split(section.trim(), "@");
		this.table = new float[lines.length][];
		for (int i = 0; i < this.table.length; i++) {
			String[] toks = StringUtil.tokenize(lines[i], "\t");
			this.table[i] = new float[toks.length];
			for (int j = 0; j < this.table[i].length; j++) {
				this.table[i][j] = Float.parseFloat(toks[j].trim());
			}
		}
	}
	
	/**
	 * The factors set here become 1 and the offset becomes 0.
	 */
	public void reset() {
		this.speedMultiplier = 1.0F;
		this.spawnRate = 1.0F;
		this.fireInterval = 1.0F;
		this.healthFactor = 1.0F;
		this.scoreFactor = 1.0F;
		this.difficultyOffset = 0.0F;
		this.bossChance = 1.0F;
		this.itemDrop = 1.0F;
	}
	
	/**
	 * level is a row index, and that row needs at least nine columns, read in order from 0 to 8;
	 * for example, row 2 column 3 becomes fireInterval.
	 */
	public void load(int level) {
		this.speedMultiplier = this.table[level][0];
		this.spawnRate = this.table[level][1];
		this.bulletSpeed = this.table[level][2];
		this.fireInterval = this.table[level][3];
		this.healthFactor = this.table[level][4];
		this.scoreFactor = this.table[level][5];
		this.difficultyOffset = this.table[level][6];
		this.bossChance = this.table[level][7];
		this.itemDrop = this.table[level][8];
	}
	
	public float getSpeedMultiplier() {
		return this.speedMultiplier;
	}
	
	public float getSpawnRate() {
		return this.spawnRate;
	}
	
	public float getFireInterval() {
		return this.fireInterval;
	}
	
	public float getHealthFactor() {
		return this.healthFactor;
	}
	
	public float getScoreFactor() {
		return this.scoreFactor;
	}
	
	public float getDifficultyOffset() {
		return this.difficultyOffset;
	}
	
	public float getBulletSpeed() {
		return this.bulletSpeed;
	}

	public float getBossChance() {
		return this.bossChance;
	}
	
	public float getItemDrop() {
		return this.itemDrop;
	}
}
