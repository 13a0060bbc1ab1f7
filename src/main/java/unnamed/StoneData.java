/*
 * Reads round_stone.txt once into parallel stone weights and shapes; index i in stoneWeights
 * matches index i in stoneShapes, which LevelData.newRow picks from at random.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class StoneData {
    public static Array stoneShapes;
    public static int[] stoneWeights;
    private static boolean needsLoad;

    static {
        needsLoad = true;
    }

    private static int[][] parseShape(String s) {
        String[] lines = StringUtil.split(s, "\r\n");
        int[][] shape = new int[lines.length][];
        for (int i = 0; i < shape.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            shape[i] = new int[cells.length];
            for (int j = 0; j < cells.length; j++) {
                shape[i][j] = Integer.parseInt(cells[j].trim());
            }
        }
        return shape;
    }

    public static void load() {
        if (needsLoad) {
            String[] blocks = StringUtil.split(StringUtil.split(StringUtil.readFile("Xplane2/round_stone.txt"), "#")[1].trim(), "@");
            stoneWeights = new int[blocks.length];
            stoneShapes = new Array();
            for (int i = 0; i < blocks.length; i++) {
                // Each '@' block splits on the letter s: the text before it is the weight and the
                // part after it is a tab grid of ints; any further s-separated parts are ignored.
                String[] parts = StringUtil.split(blocks[i].trim(), "s");
                stoneWeights[i] = Integer.parseInt(parts[0].trim());
                stoneShapes.add(parseShape(parts[1].trim()));
            }
            needsLoad = false;
        }
    }
}
