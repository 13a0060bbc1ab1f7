/*
 * Loads six pet bullet pattern files into shared static lists and answers clamped lookups into
 * them. load clears patterns, rates, counts and speeds, then parses bullet-pet0 to bullet-pet5 in
 * order. Each parse appends to every list, so index k everywhere describes file k.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class PetBulletData {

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
		while (i < 6) {
			patterns.add(parsePattern("Xplane2/bullet-pet" + i + ".txt"));
			i++;
		}
	}
	
	public static int[][] getPattern(int patternIndex, int step) {
		int[][][] group = (int[][][])patterns.get(patternIndex);
		// Steps beyond the last group are clamped: a group of four entries returns entry 3 for
		// step 9.
		return group[step > group.length - 1 ? group.length - 1 : step];
	}
	
	public static int getCount(int i) {
		// Returns the group count from file i's header; i must be below the number of loaded
		// files.
		return (Integer)counts.get(i);
	}
	
	/**
	 * After the '#' split, section 1 is the speed, section 2 gives the group count and how many
	 * leading columns each row keeps, and section 3 lists the rows.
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
		// Counting assumes rows grouped by ascending first column and stops at any first value
		// beyond the last group. For example, 0,1,1 with two groups yields counts 1 and 2.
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
		// A negative speed stores null instead of a rate array; otherwise each rate is column 6 of
		// its group's first row.
		if (rawSpeed >= 0) {
			rateArray = new int[countVal];
			i = 0;
			while (i < countVal) {
				rateArray[i] = bullets[i][0][6];
				i++;
			}
		}
		rates.add(rateArray);
		return bullets;
	}
	
	public static int[] getRate(int i) {
		// Clamped like getPattern, so a large index returns the last file's rates.
		int j = i > rates.size - 1 ? rates.size - 1 : i;
		return (int[])rates.get(j);
	}
}
