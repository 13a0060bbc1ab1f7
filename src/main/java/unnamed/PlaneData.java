/*
 * Reads planeData.txt on each load: section 1 becomes planeStats, one int row per line, and
 * section 2 becomes planeShapes.
 */
package unnamed;

public class PlaneData {
    public static int[][] planeStats;
    public static int[][][] planeShapes;

    private static void parseShapes(String s) {
        // Shape blocks are separated by '@'; each line keeps exactly its first three tab cells, so
        // extra cells are ignored and fewer throw.
        String[] blocks = StringUtil.split(s, "@");
        planeShapes = new int[blocks.length][][];
        for (int i = 0; i < planeShapes.length; i++) {
            String[] lines = StringUtil.split(blocks[i].trim(), "\r\n");
            planeShapes[i] = new int[lines.length][3];
            for (int j = 0; j < lines.length; j++) {
                String[] cells = StringUtil.split(lines[j].trim(), "\t");
                for (int k = 0; k < 3; k++) {
                    planeShapes[i][j][k] = Integer.parseInt(cells[k].trim());
                }
            }
        }
    }

    private static void loadPlanes() {
        String[] sections = StringUtil.split(StringUtil.readFile("Xplane2/planeData.txt"), "#");
        String[] lines = StringUtil.split(sections[1].trim(), "\r\n");
        // planeStats rows keep every cell, so rows may differ in length.
        planeStats = new int[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            planeStats[i] = new int[cells.length];
            for (int j = 0; j < cells.length; j++) {
                planeStats[i][j] = Integer.parseInt(cells[j].trim());
            }
        }
        parseShapes(sections[2].trim());
    }

    public static void load() {
        loadPlanes();
    }
}
