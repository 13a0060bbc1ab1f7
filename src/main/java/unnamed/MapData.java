/*
 * Parses mapdown.txt into a row list searchable by id and two public grids; load must run before
 * findRowById.
 */
package unnamed;

public class MapData {
    private static int[][] rows;
    public static int[][] moneyMap = {{}};
    public static int[][] mazeMap = {{}};

    public static void load() {
        String[] sections = StringUtil.split(StringUtil.readFile("Xplane2/mapdown.txt").trim(), "#");
        String[] mapRows = StringUtil.split(sections[0].trim(), "\r\n");
        // The first line of section 0 is skipped, so rows holds one entry fewer than the section
        // has lines.
        rows = new int[mapRows.length - 1][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = parseRow(mapRows[i + 1].trim());
        }
        moneyMap = parseTable(sections[1].trim());
        mazeMap = parseTable(sections[2].trim());
    }

    private static int[] parseRow(String s) {
        String[] cells = s.split("\t");
        int[] values = new int[cells.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = Integer.parseInt(cells[i].trim());
        }
        return values;
    }

    public static int[][] parseTable(String s) {
        String[] lines = StringUtil.split(s, "\r\n");
        // Also drops the block's first line; a block of one line yields an empty table.
        int[][] table = new int[lines.length - 1][];
        for (int i = 0; i < lines.length - 1; i++) {
            String[] cells = StringUtil.split(lines[i + 1].trim(), "\t");
            table[i] = new int[cells.length];
            for (int j = 0; j < cells.length; j++) {
                table[i][j] = Integer.parseInt(cells[j].trim());
            }
        }
        return table;
    }

    /**
     * Returns the first row whose column 1 equals id, or null when none does.
     */
    public static int[] findRowById(int id) {
        for (int[] row : rows) {
            if (row[1] == id) {
                return row;
            }
        }
        return null;
    }
}
