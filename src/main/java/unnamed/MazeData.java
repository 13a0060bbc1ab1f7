/*
 * Loads a money-layer file and a maze grid file into static fields, rebuilding both on every load.
 * Each '@' section of the money file after the header yields one point list and one wall list,
 * added to moneyLayers and mazeWalls at the same index.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class MazeData {
    public static Array moneyLayers;
    public static Array mazeWalls;
    public static int[][] mazeGrid;
    public static int tileW;
    public static int tileH;
    public static int cols;
    public static int gridH;
    public static int gridW;

    private static void parseMoney(String s) {
        String[] sections = StringUtil.readFile(s).split("@");
        String[] header = sections[0].trim().split(",");
        tileW = Integer.parseInt(header[0].trim());
        tileH = Integer.parseInt(header[1].trim());
        cols = Integer.parseInt(header[2].trim());
        // gridW is fixed by the header, but gridH is recomputed for each section and keeps the
        // last section's value.
        gridW = cols * tileW;
        for (int i = 0; i < sections.length - 1; i++) {
            String[] parts = sections[i + 1].split("~");
            String[] cells = parts[0].trim().split(",");
            String[] entries = parts[1].trim().split("\r\n");
            int[] values = new int[cells.length];
            gridH = values.length / cols * tileH;
            Array layer = new Array();
            Array walls = new Array();
            for (int j = 0; j < values.length; j++) {
                values[j] = Integer.parseInt(cells[j].trim());
                // Cells of 0 or below add nothing; a positive cell stores its value minus 1 with a
                // centre point. Example: tileW = tileH = 40, cols = 10 and 30 cells give gridH
                // 120; cell 13, at column 3 and row 1, yields x 140 and y 100.
                if (values[j] - 1 >= 0) {
                    layer.add(new int[]{values[j] - 1, j % cols * tileW + tileW / 2, gridH - j / cols * tileH + tileH / 2});
                }
            }
            for (int j = 0; j < entries.length; j++) {
                String[] fields = entries[j].trim().split(",");
                // Each entry line needs three comma fields; the second is stored plus 1.
                walls.add(new int[]{Integer.parseInt(fields[0].trim()), Integer.parseInt(fields[1].trim()) + 1, Integer.parseInt(fields[2].trim())});
            }
            moneyLayers.add(layer);
            mazeWalls.add(walls);
        }
    }

    private static void parseMaze(String s) {
        String[] sections = StringUtil.split(StringUtil.readFile(s), "#");
        String[] lines = StringUtil.split(sections[1].trim(), "\r\n");
        mazeGrid = new int[lines.length][];
        for (int i = 0; i < mazeGrid.length; i++) {
            String[] cells = StringUtil.split(lines[i].trim(), "\t");
            mazeGrid[i] = new int[cells.length];
            for (int j = 0; j < cells.length; j++) {
                mazeGrid[i][j] = Integer.parseInt(cells[j].trim());
            }
        }
    }

    public static void load() {
        moneyLayers = new Array();
        mazeWalls = new Array();
        parseMoney("Xplane2/moneyMap.txt");
        parseMaze("Xplane2/mazeData.txt");
    }
}
