/*
 * Holds two difference-to-power tables read from fightpower.txt and maps a pair of values to a
 * power figure. load rebuilds both tables on every call. powerAt then uses the left table when the
 * first argument is larger and the right one when the second is, looking up the positive
 * difference.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class FightPowerData {
    private static Array leftPowers;
    private static Array rightPowers;
    public static int defaultPower;

    static {
        defaultPower = 100;
    }

    /**
     * Each line becomes one int row, and parseRight reads the same format; lookupPower reads cells
     * 0 to 2, so rows need at least three cells.
     */
    private static void parseLeft(String s) {
        String[] lines = StringUtil.split(s.trim(), "\r\n");
        for (int i = 0; i < lines.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            int[] values = new int[cells.length];
            for (int j = 0; j < values.length; j++) {
                values[j] = Integer.parseInt(cells[j].trim());
            }
            leftPowers.add(values);
        }
    }

    private static void parseRight(String s) {
        String[] lines = StringUtil.split(s.trim(), "\r\n");
        for (int i = 0; i < lines.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            int[] values = new int[cells.length];
            for (int j = 0; j < values.length; j++) {
                values[j] = Integer.parseInt(cells[j].trim());
            }
            rightPowers.add(values);
        }
    }

    // Value of the first row whose range (min, max] holds n, else the last row's value
    private static int lookupPower(Array table, int n) {
        // An empty table returns 0.
        int result = 0;
        for (int[] value : (Iterable<int[]>) table) {
            if (value[0] < n && value[1] >= n) {
                result = value[2];
                break;
            }
            result = value[2];
        }
        return result;
    }

    private static void loadTables() {
        String[] sections = StringUtil.split(StringUtil.readFile("Xplane2/fightpower.txt").trim(), "#");
        parseLeft(sections[1]);
        parseRight(sections[2]);
    }

    public static void load() {
        // Lists are reused and cleared rather than replaced, so a repeat call does not append the
        // rows twice.
        if (leftPowers == null) {
            leftPowers = new Array();
        }
        leftPowers.clear();
        if (rightPowers == null) {
            rightPowers = new Array();
        }
        rightPowers.clear();
        loadTables();
    }

    public static int powerAt(int n, int n2) {
        int result;
        // Example: powerAt(150, 100) looks up 50 in leftPowers; equal arguments return 100 without
        // touching either table, so they work even before load.
        if (n > n2) {
            result = lookupPower(leftPowers, n - n2);
        } else if (n < n2) {
            result = lookupPower(rightPowers, n2 - n);
        } else {
            result = 100;
        }
        return result;
    }
}
