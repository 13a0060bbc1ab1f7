/*
 * Loads stage tuning values and a pick table from text files, and chooses bullet types from game
 * state. loadMaps builds the four stage objects, fills each from the tab fields of the second '#'
 * section of its file, then reads the pick table. pickBullet and getPickValue read static tables
 * that stay null until loadMaps has run.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class FightMap {

	/**
	 * Shared instance; pickBullet uses it for the cycle lookups.
	 */
	public static FightMap instance = new FightMap();
		
	private static int[][] pickTable = null;
	
	private static int[] weightTable = null;
	
	public ScrollStage map0;
	
	public PatternStage map1;
	
	public Ladder map2;
	
	public Spread map3;
	
	public void loadMaps() {
		// Stages are created before parsing, since each parse writes into them.
		map0 = new ScrollStage(this);
		map1 = new PatternStage(this);
		map2 = new Ladder(this);
		map3 = new Spread(this);
		
		String rawFile = StringUtil.readTextFile("Xplane2/lv_fightMap0.txt");
		parseMap0(rawFile);
		
		rawFile = StringUtil.readTextFile("Xplane2/lv_fightMap1.txt");
		parseMap1(rawFile);
		
		rawFile = StringUtil.readTextFile("Xplane2/lv_fightMap2.txt");
		parseMap2(rawFile);
		
		rawFile = StringUtil.readTextFile("Xplane2/lv_fightMap3.txt");
		parseMap3(rawFile);
		
		rawFile = StringUtil.readTextFile("Xplane2/blackwhitenum.txt");
		parseColorTable(rawFile);
	}
	
	public void setMapLevel(int map, int level) {
		// Map ids 0, 3 and 4 set map0.level, map2.count and map1.count; any other id is ignored.
		switch (map) {
		case 0:
			map0.level = level;
			break;
		case 3:
			map2.count = level;
			break;
		case 4:
			map1.count = level;
			break;
		}
	}
	
	private void parseMap0(String list) {
		String rawTrim = list.trim();
		String[] replaceSplit = StringUtil.splitTokens(rawTrim, "#");
		String[] mapSplit = StringUtil.splitTokens(replaceSplit[1], "\t");
		map0.baseIndex = Integer.parseInt(mapSplit[0]);
		map0.startValue = Integer.parseInt(mapSplit[1]);
		map0.stepValue = Integer.parseInt(mapSplit[2]);
		map0.startFloat = Float.parseFloat(mapSplit[3]);
		map0.stepFloat = Float.parseFloat(mapSplit[4]);
		map0.startCount = Integer.parseInt(mapSplit[5]);
		map0.stepCount = Integer.parseInt(mapSplit[6]);
	}

	private void parseMap1(String list) {
		String rawTrim = list.trim();
		String[] replaceSplit = StringUtil.splitTokens(rawTrim, "#");
		String[] mapSplit = StringUtil.splitTokens(replaceSplit[1], "\t");
		map1.index = Integer.parseInt(mapSplit[0]);
		map1.firstStart = Integer.parseInt(mapSplit[1]);
		map1.firstStep = Integer.parseInt(mapSplit[2]);
		map1.secondStart = Integer.parseInt(mapSplit[3]);
		map1.secondStep = Integer.parseInt(mapSplit[4]);
	}
	
	private void parseMap2(String list) {
		String rawTrim = list.trim();
		String[] replaceSplit = StringUtil.splitTokens(rawTrim, "#");
		String[] mapSplit = StringUtil.splitTokens(replaceSplit[1], "\t");
		map2.offsetA = Integer.parseInt(mapSplit[0]);
		map2.startB = Integer.parseInt(mapSplit[1]);
		map2.stepB = Integer.parseInt(mapSplit[2]);
		map2.startD = Integer.parseInt(mapSplit[3]);
		map2.stepD = Integer.parseInt(mapSplit[4]);
		map2.startF = Integer.parseInt(mapSplit[5]);
		map2.stepF = Integer.parseInt(mapSplit[6]);
	}
	
	private void parseMap3(String list) {
		String rawTrim = list.trim();
		String[] replaceSplit = StringUtil.splitTokens(rawTrim, "#");
		String[] mapSplit = StringUtil.splitTokens(replaceSplit[1], "\t");
		map3.offsetA = Integer.parseInt(mapSplit[0]);
		map3.startB = Integer.parseInt(mapSplit[1]);
		map3.stepB = Integer.parseInt(mapSplit[2]);
		map3.startD = Float.parseFloat(mapSplit[3]);
		map3.stepD = Float.parseFloat(mapSplit[4]);
		map3.startF = Integer.parseInt(mapSplit[5]);
		map3.stepF = Integer.parseInt(mapSplit[6]);
	}
	
	private void parseColorTable(String list) {
		String rawTrim = list.trim();
		String[] replaceSplit = StringUtil.splitTokens(rawTrim, "#");
		String colorTrim = replaceSplit[1].trim();
		String[] colorTokens = StringUtil.splitTokens(colorTrim, "\r\n");
		// Each line holds four tab-separated integers: the first three go to pickTable and the
		// fourth to weightTable.
		pickTable = new int[colorTokens.length][3];
		weightTable = new int[colorTokens.length];
		int i = 0;
		while (i < pickTable.length) {
			String[] valueTokens = StringUtil.splitTokens(colorTokens[i].trim(), "\t");
			int z = 0;
			while (z < 3) {
				pickTable[i][z] = Integer.parseInt(valueTokens[z].trim());
				z++;
			}
			weightTable[i] = Integer.parseInt(valueTokens[3].trim());
			i++;
		}
	}
	
	public static int getPickValue(int i, int j) {
		// A j of 0 or 1 returns column 1 or 2 of row i; any j above 1 yields -1.
		if (j > 1) return -1;
		return pickTable[i][j + 1];
	}
	
	public static int pickBullet() {
		int p = 0;
		// Combo 0 or 1 uses the loaded weight at the fire target index. Combos 4 and 2 use the
		// fixed cycle, and 3 picks evenly from 0, 1 and 3. Any other combo picks 0 to 4 inclusive.
		if (GameState2.instance.getCombo() == 0 || GameState2.instance.getCombo() == 1) {
			p = weightTable[GameState2.instance.getFireTarget()];
		} else if (GameState2.instance.getCombo() == 4) {
			p = instance.getCycleByMap();
		} else if (GameState2.instance.getCombo() == 2) {
			p = instance.getCycleByIndex();
		} else if (GameState2.instance.getCombo() == 3) {
			int[] choices = {0, 1, 3};
			p = choices[MathUtils.random(choices.length - 1)];
		} else {
			p = MathUtils.random(4);
		}
		return p;
	}
	
	/**
	 * Type order walked by the two cycle lookups; indexes wrap by modulo 5.
	 */
	final int[] cycle = {0, 1, 3, 4, 2};
		
	public int getCycleByMap() {
		int p = 0;
		// Multipliers 0, 2 and 3 read map0.level, map3.count and map2.count; other values return
		// 0. Example: level 7 gives 7 % 5 = 2, so cycle[2] = 3.
		switch (GameState2.instance.getMultiplier()) {
		case 0:
			p = cycle[map0.level % cycle.length];
			break;
		case 2:
			p = cycle[map3.count % cycle.length];
			break;
		case 3:
			p = cycle[map2.count % cycle.length];
			break;
		}
		return p;
	}
	
	public int getCycleByIndex() {
		// Fire target 6 gives 6 % 5 = 1, returning cycle[1] = 1.
		return cycle[GameState2.instance.getFireTarget() % cycle.length];
	}
}
