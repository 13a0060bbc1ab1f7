/*
 * Reads maptype.txt once, keeping only column 1 of each line of section 1 in mapTypes, in line
 * order; later load calls do nothing.
 */
package unnamed;

public class MapTypeData {
    public static int[] mapTypes;
    private static boolean needsLoad;

    static {
        needsLoad = true;
    }

    private static void parseTypes() {
        String[] lines = StringUtil.split(StringUtil.split(StringUtil.readFile("Xplane2/maptype.txt").trim(), "#")[1].trim(), "\r\n");
        mapTypes = new int[lines.length];
        for (int i = 0; i < lines.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            // Each line needs at least two tab cells.
            mapTypes[i] = Integer.parseInt(cells[1].trim());
        }
    }

    public static void load() {
        if (needsLoad) {
            parseTypes();
            needsLoad = false;
        }
    }
}
