/*
 * Loads six frame tables, one per missile-p file, and serves single frames from them; load clears
 * and refills the list on each call.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class MissileData {
    public static Array missiles;

    private static int[][] parseFrames(String s) {
        String[] sections = StringUtil.split(StringUtil.readFile(s), "#");
        String[] lines = StringUtil.split(sections[1].trim(), "\r\n");
        // One row per tab-separated line of section 1.
        int[][] frames = new int[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            frames[i] = new int[cells.length];
            for (int j = 0; j < frames[i].length; j++) {
                frames[i][j] = Integer.parseInt(cells[j].trim());
            }
        }
        return frames;
    }

    public static int[] getFrame(int n, int n2) {
        int[][] array = (int[][]) missiles.get(n);
        int n3;
        // Indices past the end clamp to the last frame, e.g. 4 frames and n2 = 9 return frame 3; a
        // negative n2 is not clamped and throws.
        if (n2 > array.length - 1) {
            n3 = array.length - 1;
        } else {
            n3 = n2;
        }
        return ((int[][]) missiles.get(n))[n3];
    }

    public static void load() {
        if (missiles == null) {
            missiles = new Array();
        }
        missiles.clear();
        for (int i = 0; i < 6; i++) {
            missiles.add(parseFrames("Xplane2/missile-p" + i + ".txt"));
        }
    }
}
