/*
 * Loads four bullet pattern files into shared static lists and answers clamped lookups into them.
 * load clears patterns, rates, counts and speeds, then parses bullet-p0 to bullet-p3 in order.
 * Each parse appends one entry to every list, so index k in each list describes file k.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class BulletData2 {

	public static Array patterns;
	
	public static Array rates;
	
	public static Array counts;
	
	public static Array speeds;
	
	public static void load() {
		if (patterns == null)
			patterns = new Array();
		patterns.clear();
		
		if (rates == null)
			rates = new Array();
		rates.clear();
		
		if (counts == null)
			counts = new Array();
		counts.clear();
		
		if (speeds == null)
			speeds = new Array();
		speeds.clear();
		
		int i = 0;
		while (i < 4) {
			patterns.add(parsePattern("Xplane2/bullet-p" + i + ".txt"));
			i++;
		}
		onLoaded((int[][][])patterns.get(0));
	}
	
	public static void onLoaded(int[][][] firstPattern) {
	}
	
	public static int[][] getPattern(int patternIndex, int step) {
		int[][][] group = (int[][][])patterns.get(patternIndex);
		// A step past the end is clamped: with three groups, step 5 returns group 2.
		return group[step > group.length - 1 ? group.length - 1 : step];
	}
	
	public static int[] getRate(int i) {
		// Indexes past the end read the last entry, which is null if that file's speed was
		// negative.
		int j = i > rates.size - 1 ? rates.size - 1 : i;
		return (int[])rates.get(j);
	}
	
	/**
	 * After splitting on '#', section 1 holds the speed, section 2 the group count and the number
	 * of columns kept per row, and section 3 the tab-separated rows.
	 */
	private static int[][][] parsePattern(String path) {
		String rawFile = StringUtil.readTextFile(path);
		String[] rawParse = StringUtil.split(rawFile, "#");
		String pattern = rawParse[2].trim();
		String[] patternTokens = StringUtil.split(pattern, "\t");
		int countVal = Integer.parseInt(patternTokens[0].trim());
		int i = Integer.parseInt(patternTokens[1].trim());
		counts.add(countVal);
		String bulletList = rawParse[3].trim();
		String[] bulletTokens = StringUtil.split(bulletList, "\r\n");
		int[][] bulletTemp = new int[bulletTokens.length][];
		int[][][] bullets = new int[countVal][][];
		int b = 0;
		while (b < bulletTemp.length) {
			String row = bulletTokens[b];
			String[] cellTokens = StringUtil.split(row, "\t");
			bulletTemp[b] = new int[cellTokens.length];
			int c = 0;
			while (c < bulletTemp[b].length) {
				bulletTemp[b][c] = Integer.parseInt(cellTokens[c].trim());
				c++;
			}
			b++;
		}
		// Count the consecutive rows belonging to each pattern index
		int[] bulletCounts = new int[countVal];
		int count = 0;
		int b2 = 0;
		b = 0;
		// Rows must be grouped in ascending first-column order. For example, first columns
		// 0,0,1,1,1 with two groups give counts 2 and 3, and the copy below then takes rows 0-1
		// and rows 2-4.
		while (b < bulletTemp.length && bulletTemp[b][0] <= countVal - 1) {
			if (bulletTemp[b][0] == b2) {
				count++;
				if (b + 1 > bulletTemp.length - 1 || bulletTemp[b + 1][0] != b2) {
					bulletCounts[b2] = count;
					b2++;
					count = 0;
				}
			}
			b++;
		}
		int pos = 0;
		b = 0;
		while (b < bulletCounts.length) {
			bullets[b] = new int[bulletCounts[b]][i];
			int newPos = 0;
			int c = pos;
			while (c < bulletCounts[b] + pos) {
				int c2 = 0;
				while (c2 < i) {
					bullets[b][newPos][c2] = bulletTemp[c][c2];
					c2++;
				}
				c++;
				newPos++;
			}
			pos += bulletCounts[b];
			b++;
		}
		int rawSpeed = Integer.parseInt(rawParse[1].trim());
		speeds.add(rawSpeed);
		int[] rateArray = null;
		if (rawSpeed >= 0) {
			rateArray = new int[countVal];
			i = 0;
			while (i < countVal) {
				// Each rate is column 6 of a group's first row, so each group needs at least one
				// row.
				rateArray[i] = bullets[i][0][6];
				i++;
			}
		}
		rates.add(rateArray);
		return bullets;
	}
}
