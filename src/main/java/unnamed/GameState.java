/*
 * Shared run-wide player state: counters, power-up flags and a score stored digit by digit. reset
 * zeroes the counters for a new run and takes the life buff value from GameData. addScore goes
 * through getScore and setScore, so the digit array is the only place the score is kept.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

public class GameState {
	public static GameState instance = new GameState();
	
	public int stage;
	public int combo;
	public int kills;
	// score kept as decimal digits, least significant first
	private int[] scoreDigits;
	public int speedLevel;
	public int coins;
	public int hits;
	public int shield;
	public int weaponLevel;
	public int comboCount;
	public int multiplier;
	public boolean hasShield;
	public boolean doubleScore;
	public int lifeBuffPower;
	public int extraLives = 0;
	
	public GameState() {
		this.scoreDigits = new int[10];
	}
	
	/**
	 * multiplier restarts at 1 while the other counters go to 0, and extraLives is left as it is.
	 */
	public void reset() {
		this.scoreDigits = new int[10];
		this.speedLevel = 0;
		this.comboCount = 0;
		this.stage = 0;
		this.combo = 0;
		this.kills = 0;
		this.coins = 0;
		this.hits = 0;
		this.shield = 0;
		this.weaponLevel = 0;
		this.multiplier = 1;
		this.lifeBuffPower = GameData.newLifeBuffPower_val;
		this.hasShield = false;
		this.doubleScore = false;
	}
	
	public void setWeaponLevel(int level) {
		this.weaponLevel = level;
	}
	
	public void setShield(int value) {
		this.shield = value;
	}
	
	public void setSpeedLevel(int value) {
		this.speedLevel = value;
	}
	
	public void setCombo(int value) {
		this.comboCount = value;
	}
	
	public void addScore(int points) {
		setScore(getScore() + points);
	}
	
	/**
	 * Writes every slot, so higher slots are cleared. A negative score stores its digits with
	 * the minus sign on each slot.
	 */
	public void setScore(int score) {
		for (int i = 0; i < this.scoreDigits.length; i++) {
			// Example: 1234 stores 4, 3, 2 and 1 in slots 0 to 3, with zeros above.
			this.scoreDigits[i] = score % 10;
			score /= 10;
		}
	}
	
	/**
	 * Rebuilds the number as the sum of each slot times its power of ten; digits 4, 3, 2, 1 give 4
	 * + 30 + 200 + 1000 = 1234.
	 */
	public int getScore() {
		int multiplier = 1;
		int points = 0;
		int i = 0;
		for (int len = this.scoreDigits.length; i < len; i++) {
			points += this.scoreDigits[i] % 10 * multiplier;
			multiplier *= 10;
		}
		return points;
	}
	
	public void incrementMultiplier() {
		this.multiplier += 1;
	}
	
	public void setHasShield(boolean value) {
		this.hasShield = value;
	}
	
	public void setDoubleScore(boolean b) {
		this.doubleScore = b;
	}
}
