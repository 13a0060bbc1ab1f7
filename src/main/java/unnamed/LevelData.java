/*
 * Holds the wave table for the current level and builds random waves and maps. load picks a map
 * file from game-state values, and parseLevelRows replaces levels with one 13-int row per line.
 * randomSpawn and randomLevel return rows of that same 13-int shape. buildMap produces 14-int rows
 * whose stone index needs StoneData.load to have run.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class LevelData {
    public static int[][] levels;
    private static final int[][] spawnTable;

    static {
        // Six empty rows until a load succeeds, so sumScore throws before that.
        levels = new int[][]{new int[0], new int[0], new int[0], new int[0], new int[0], new int[0]};
        // Each entry is three ints copied into positions 7 to 9 of a generated row.
        spawnTable = new int[][]{{120, 7, 300}, {150, 6, 300}, {240, 3, 600}, {240, 3, 300}};
    }

    public static int[] randomSpawn(int n, int n2) {
        // MathUtils.random(int) includes its upper bound, so every spawnTable entry can be picked;
        // the sign at position 10 is 1 for 30 of the 101 values of random(100).
        int random = MathUtils.random(spawnTable.length - 1);
        return new int[]{120, 10, 1, n, n2, 0, 0, spawnTable[random][0], spawnTable[random][1], spawnTable[random][2], MathUtils.random(100) < 30 ? 1 : -1, 1000, -1};
    }

    public static int[] randomLevel(int n, boolean b) {
        int n2 = 50;
        if (b) {
            n2 = 120;
        }
        int random = MathUtils.random(RoundData.bomberGroups.length - 1);
        int random2 = MathUtils.random(1);
        int n3 = -1;
        // Position 6 stays -1 for n up to 3; above that it is 1 when random(100) < n + 20, e.g. n
        // = 10 gives 30 of 101 values, and it is forced to -1 when b is set.
        if (n > 3) {
            if (MathUtils.random(100) < n + 20) {
                n3 = 1;
            } else {
                n3 = 0;
            }
        }
        int random3 = -1;
        int random4 = MathUtils.random(spawnTable.length - 1);
        int n4 = spawnTable[random4][0];
        int n5 = spawnTable[random4][1];
        int n6 = spawnTable[random4][2];
        int n7;
        if (MathUtils.random(100) < 30) {
            n7 = 1;
        } else {
            n7 = -1;
        }
        int random5 = MathUtils.random(100);
        // random3 stays -1 unless random5 is below 50, and also when random6 rolls 100; otherwise
        // 0-9 gives 0, 10-19 gives 1, 20-59 gives 2 and 60-99 gives 3.
        if (random5 < 50) {
            int random6 = MathUtils.random(100);
            if (random6 < 10) {
                random3 = 0;
            } else if (random6 < 20) {
                random3 = 1;
            } else if (random6 < 60) {
                random3 = 2;
            } else if (random6 < 100) {
                random3 = 3;
            }
        }
        return new int[]{n2, 1, 0, random, n, random2, b ? -1 : n3, n4, n5, n6, n7, 200, random3};
    }

    public static void load() {
        final int fireTarget = GameState2.instance.getFireTarget();
        // Combo 0 reads map<bonusA>.txt while getBossAlive is true, else the same map0 file as
        // combo 1; combo 4 selects map100 to map500 by multiplier 0 to 4. Any other combo or
        // multiplier leaves levels unchanged.
        switch (GameState2.instance.getCombo()) {
            case 0: {
                if (GameState2.instance.getBossAlive()) {
                    parseLevels(StringUtil.readFile("Xplane2/map" + GameState2.instance.getBonusA() + ".txt"));
                    break;
                }
                parseLevels(StringUtil.readFile("Xplane2/map0_" + fireTarget + ".txt"));
                break;
            }
            case 1: {
                parseLevels(StringUtil.readFile("Xplane2/map0_" + fireTarget + ".txt"));
                break;
            }
            case 2: {
                parseLevels(StringUtil.readFile("Xplane2/map1_" + fireTarget + ".txt"));
                break;
            }
            case 4: {
                switch (GameState2.instance.getMultiplier()) {
                    case 0: {
                        parseLevels(StringUtil.readFile("Xplane2/map100_" + fireTarget + ".txt"));
                        break;
                    }
                    case 1: {
                        parseLevels(StringUtil.readFile("Xplane2/map200_" + fireTarget + ".txt"));
                        break;
                    }
                    case 2: {
                        parseLevels(StringUtil.readFile("Xplane2/map300_" + fireTarget + ".txt"));
                        break;
                    }
                    case 3: {
                        parseLevels(StringUtil.readFile("Xplane2/map400_" + fireTarget + ".txt"));
                        break;
                    }
                    case 4: {
                        parseLevels(StringUtil.readFile("Xplane2/map500_" + fireTarget + ".txt"));
                        break;
                    }
                }
                break;
            }
        }
    }

    public static int sumScore() {
        int n = 0;
        for (int i = 0; i < LevelData.levels.length; ++i) {
            n += LevelData.levels[i][11];
        }
        return n;
    }

    public static int[][] buildMap(int n) {
        // Example: n = 2 gives 35 rows, 34 from newRow, the first with column 0 set to 180, and
        // one lastRow at the end.
        final int[][] array = new int[n * 5 + 25][];
        for (int i = 0; i < array.length - 1; ++i) {
            array[i] = newRow(n);
            if (i == 0) {
                array[i][0] = 180;
            }
        }
        array[array.length - 1] = lastRow(n);
        return array;
    }

    private static int[] newRow(int n) {
        // Column 3 indexes StoneData.stoneShapes, which must already be loaded; column 9 falls by
        // 6 per n, so n = 2 gives 188 and n above 33 goes negative.
        return new int[]{0, 3, 4, MathUtils.random(StoneData.stoneShapes.size - 1), 0, MathUtils.random(83), -1, -1, 240, 200 - n * 6, 600, -1, 300, -1};
    }

    private static int[] lastRow(int n) {
        return new int[]{60, 3, 1, MathUtils.random(3), 0, -1, -1, -1, 240, -1, 600, 500, 300, -1};
    }

    private static void parseLevels(final String s) {
        // A null file only logs a message and keeps the previous levels.
        if (s == null) {
            System.out.println("\u6587\u4ef6\u9519\u8bef hanzi.txt====null");
        } else {
            parseLevelRows(StringUtil.split(s.trim(), "#")[1]);
        }
    }

    private static void parseLevelRows(final String s) {
        final String[] split = StringUtil.split(s.trim(), "\r\n");
        // Replaces levels wholesale; only the first 13 comma cells of each line are read, and a
        // line with fewer throws.
        LevelData.levels = new int[split.length][13];
        for (int i = 0; i < LevelData.levels.length; ++i) {
            final String[] split2 = StringUtil.split(split[i].trim(), ",");
            for (int j = 0; j < 13; ++j) {
                LevelData.levels[i][j] = Integer.parseInt(split2[j].trim());
            }
        }
        Gdx.app.log("关卡map", "关卡map 初始化完毕 共有===" + LevelData.levels.length+" ==波");

    }
}
