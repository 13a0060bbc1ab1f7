/*
 * Reads one '#'-sectioned text file of float tables once and serves points from it. load parses an
 * origin from section 1 and four four-column tables from sections 2 to 5. Every getter reads those
 * static fields, so load must run first.
 */
package unnamed;

public class CheatCodeData {

	private static float originX, originY;
	
	private static float[][] spawnTable; 
	
	private static float[][] enemyTable;
	
	private static float[][] bulletTable;
	
	private static float[][] itemTable;
	
	public static boolean loaded = true;
	
	public static void load() {
		// loaded starts true and is cleared here, so only the first call reads the file.
		if(loaded) {
			loaded = false;
			String rawFile = StringUtil.readTextFile("Xplane2/tjCheatCode.txt");
			String[] cheatCodes = StringUtil.split(rawFile.trim(), "#");
			
			float[] origin = parseOrigin(cheatCodes[1]);
			originX = origin[0];
			originY = origin[1];
			
			spawnTable = parseTable(cheatCodes[2]);
			enemyTable = parseTable(cheatCodes[3]);
			bulletTable = parseTable(cheatCodes[4]);
			itemTable = parseTable(cheatCodes[5]);
		}
	}
	
	private static float[] parseOrigin(String list) {
		float[] floats = new float[2];
		// Only the first line's first two tab fields are used.
		String[] points = StringUtil.split(list.trim(), "\r\n");
		String[] pointData = StringUtil.split(points[0].trim(), "\t");
		for (int i = 0; i < floats.length; i++) {
			floats[i] = Float.parseFloat(pointData[i].trim());
		}
		return floats;
	}
	
	private static float[][] parseTable(String list) {
		String[] points = StringUtil.split(list.trim(), "\r\n");
		// Each line must have at least four tab fields; extra fields are ignored.
		float[][] floats = new float[points.length][4];
		String[] pointData;
		for (int i = 0; i < floats.length; i++) {
			pointData = StringUtil.split(points[i].trim(), "\t");
			for (int j = 0; j < 4; j++) {
				floats[i][j] = Float.parseFloat(pointData[j].trim());
			}
		}
		return floats;
	}

	public static float getOriginX() {
		return originX;
	}
	
	public static float getOriginY() {
		return originY;
	}
	
	/**
	 * Getters return columns 2 and 3 of row i; columns 0 and 1 are parsed but not read here.
	 */
	public static float getSpawnX(int i) {
		return spawnTable[i][2];
	}
	
	public static float getSpawnY(int i) {
		return spawnTable[i][3];
	}
	
	public static float getEnemyX(int i) {
		return enemyTable[i][2];
	}
	
	public static float getEnemyY(int i) {
		return enemyTable[i][3];
	}
	
	public static float getBulletX(int i) {
		return bulletTable[i][2];
	}
	
	public static float getBulletY(int i) {
		return bulletTable[i][3];
	}
	
	public static float getItemX(int i) {
		return itemTable[i][2];
	}
	
	public static float getItemY(int i) {
		return itemTable[i][3];
	}
}
