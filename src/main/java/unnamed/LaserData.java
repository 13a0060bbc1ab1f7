/*
 * Reads laser definitions from one text file into a shared list of BulletData, once. load creates
 * lasers and parses the file only while the list is null. Each line of the second '#' section
 * becomes one entry, in file order.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class LaserData {

	public static Array lasers;
	
	public static void load() {
		if (lasers == null) {
			lasers = new Array();
			
			String rawFile = StringUtil.readTextFile("Xplane2/laser_data.txt");

			parseLasers(rawFile);
		}
	}
	
	/**
	 * Called directly, this appends to lasers without clearing it, so lasers must already exist
	 * and a repeat call adds duplicates.
	 */
	public static void parseLasers(String list) {
		String[] tempLaserTokens = StringUtil.splitTokens(list, "#");
		String[] laserTokens = StringUtil.splitTokens(tempLaserTokens[1].trim(), "\r\n");
		int i = 0;
		while (i < laserTokens.length) {
			// Each line needs 11 tab fields. The last one is a comma-separated list of frames.
			String[] valueTokens = StringUtil.splitTokens(laserTokens[i].trim(), "\t");
			BulletData laser = new BulletData();
			laser.type = laser.targetMode = Integer.parseInt(valueTokens[0].trim());
			laser.bodyAnim = Integer.parseInt(valueTokens[1].trim());
			// Any nonzero value counts as true for looping and followsOwner.
			laser.looping = Integer.parseInt(valueTokens[2].trim()) != 0;
			laser.followsOwner = laser.persistent = Integer.parseInt(valueTokens[3].trim()) != 0;
			laser.damage = Integer.parseInt(valueTokens[4].trim());
			laser.headAnim = Integer.parseInt(valueTokens[5].trim());
			laser.tailAnim = Integer.parseInt(valueTokens[6].trim());
			laser.hitInterval = Integer.parseInt(valueTokens[7].trim());
			laser.angle = Integer.parseInt(valueTokens[8].trim());
			laser.lifetime = Integer.parseInt(valueTokens[9].trim());
			String targets = valueTokens[10].trim();
			String[] targetTokens = StringUtil.splitTokens(targets, ",");
			// Field 10 holding "3,4,5" gives frames {3, 4, 5}.
			laser.frames = new int[targetTokens.length];
			int t = 0;
			while (t < laser.frames.length) {
				laser.frames[t] = Integer.parseInt(targetTokens[t].trim());
				t++;
			}
			lasers.add(laser);
			i++;
		}
	}
}
