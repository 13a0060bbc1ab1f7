/*
 * Loads enemy definitions from tab- and comma-separated text files into static lists, at most once
 * while needsLoad stays false. loadEnemies creates every list, then reads numbered files per enemy
 * kind. parseEntry handles five-section files that yield a Formation plus stats, times and
 * patterns, while parseTriple and parsePair handle files made of three or two single-line int
 * rows. Each parse call appends exactly one entry to each of its output lists, so index i in
 * sibling lists describes the same file.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public class EnemyData {
    /**
     * All lists stay null until loadEnemies first runs; afterwards entry i of a list comes from
     * file i of its kind, e.g. bombers, bomberStats, bomberTimes and bomberPatterns all hold file
     * bomber3 at index 3.
     */
    public static Array bombers;
    public static Array bomberStats;
    public static Array bomberTimes;
    public static Array bosses;
    public static Array bossStats;
    public static Array bossTimes;
    public static Array smalls;
    public static Array smallStats;
    public static Array smallPatterns;
    public static Array normals;
    public static Array normalStats;
    public static Array normalTimes;
    public static Array stones;
    public static Array stonePatterns;
    public static Array bomberPatterns;
    public static Array bossPatterns;
    /**
     * Cleared only after every file parsed, so a load that throws is redone in full, lists
     * included, by the next loadEnemies call.
     */
    private static boolean needsLoad;

    static {
        needsLoad = true;
    }

    /**
     * Text before the first '#' is dropped; sections 1 to 5 are stats, times, units, moves and
     * patterns, reordered here into parseEnemy's parameter order, and a file with fewer than six
     * sections throws ArrayIndexOutOfBoundsException.
     */
    private static void parseEntry(String s, Array out1, Array out2, Array out3, Array out4) {
        String[] sections = StringUtil.split(StringUtil.readFile(s), "#");
        parseEnemy(sections[1], sections[3], sections[4], sections[2], sections[5], out1, out2, out3, out4);
    }

    /**
     * Appends stats to out2, patterns to out4, a Formation to out1 and times to out3, in that
     * order, so a parse error after the first add leaves the lists unequal in length.
     */
    private static void parseEnemy(String statsLine, String unitsBlock, String movesBlock, String timesLine, String patternsBlock, Array out1, Array out2, Array out3, Array out4) {
        String[] statCells = StringUtil.split(statsLine.trim(), "\t");
        int[] stats = new int[statCells.length];
        for (int i = 0; i < stats.length; i++) {
            stats[i] = Integer.parseInt(statCells[i].trim());
        }
        out2.add(stats);
        // Each moves line gives one group: its first four tab cells are counts and every later
        // cell is a comma list forming one move, so the tab cells 1, 2, 3, 4, "5,6", 7 yield
        // counts {1,2,3,4} and moves {{5,6},{7}}; a line with fewer than four cells leaves the
        // missing counts at 0.
        String[] initialCountsLines = StringUtil.split(movesBlock.trim(), "\r\n");
        Array moveGroups = new Array();
        int[][] initialCounts = new int[initialCountsLines.length][4];
        for (int i = 0; i < initialCountsLines.length; i++) {
            String[] counts = StringUtil.split(initialCountsLines[i].trim(), "\t");
            Array moves = new Array();
            for (int j = 0; j < counts.length; j++) {
                if (j >= 4) {
                    String[] moveCells = StringUtil.split(counts[j].trim(), ",");
                    int[] move = new int[moveCells.length];
                    for (int k = 0; k < move.length; k++) {
                        move[k] = Integer.parseInt(moveCells[k].trim());
                    }
                    moves.add(move);
                    continue;
                }
                initialCounts[i][j] = Integer.parseInt(counts[j].trim());
            }
            moveGroups.add(moves);
        }
        // Copies the Array of Arrays into a jagged int[][][] for Formation.init, keeping group
        // order and move order.
        int[][][] moves = new int[moveGroups.size][][];
        for (int i = 0; i < moves.length; i++) {
            moves[i] = new int[((Array) moveGroups.get(i)).size][];
            for (int j = 0; j < moves[i].length; j++) {
                moves[i][j] = (int[]) ((Array) moveGroups.get(i)).get(j);
            }
        }
        String[] unitLines = StringUtil.split(unitsBlock.trim(), "\r\n");
        int[][] unitCells = new int[unitLines.length][];
        BulletSpawner[] spawners = new BulletSpawner[unitLines.length];
        for (int i = 0; i < unitCells.length; i++) {
            // Cell 0 of a unit line is parsed but not passed on; cells 1 to 23 go to configure by
            // position, so a line with fewer than 24 cells throws.
            String[] params = StringUtil.split(unitLines[i].trim(), "\t");
            spawners[i] = new BulletSpawner();
            unitCells[i] = new int[params.length];
            for (int j = 0; j < unitCells[i].length; j++) {
                unitCells[i][j] = Integer.parseInt(params[j].trim());
            }
            spawners[i].configure(unitCells[i][1], unitCells[i][2], unitCells[i][3], unitCells[i][4], unitCells[i][5], unitCells[i][6], unitCells[i][7], unitCells[i][8], unitCells[i][9], unitCells[i][10], unitCells[i][11], unitCells[i][12], unitCells[i][13], unitCells[i][14], unitCells[i][15], unitCells[i][16], unitCells[i][17], unitCells[i][18], unitCells[i][19], unitCells[i][20], unitCells[i][21], unitCells[i][22], unitCells[i][23]);
        }
        String[] patternLines = StringUtil.split(patternsBlock.trim(), "\r\n");
        int[][][] patterns = new int[patternLines.length][][];
        for (int i = 0; i < patterns.length; i++) {
            // The first tab cell of a pattern line is skipped and each remaining cell is a comma
            // list, so the tab cells x, "1,2", 3 give {{1,2},{3}}.
            String[] lines = StringUtil.split(patternLines[i].trim(), "\t");
            patterns[i] = new int[lines.length - 1][];
            for (int j = 0; j < lines.length - 1; j++) {
                String[] moveCells = StringUtil.split(lines[j + 1].trim(), ",");
                patterns[i][j] = new int[moveCells.length];
                for (int k = 0; k < patterns[i][j].length; k++) {
                    patterns[i][j][k] = Integer.parseInt(moveCells[k].trim());
                }
            }
        }
        out4.add(patterns);
        Formation formation = new Formation();
        // Reads stats[1] and stats[2], so the stats line needs at least three cells.
        formation.init(stats[1], stats[2], moves, initialCounts, spawners);
        out1.add(formation);
        String[] timeCells = StringUtil.split(timesLine.trim(), "\t");
        int[] times = new int[timeCells.length];
        for (int i = 0; i < times.length; i++) {
            times[i] = Integer.parseInt(timeCells[i].trim());
        }
        out3.add(times);
    }

    /**
     * Reads sections 1 to 3 after splitting on '#', each a tab-separated line of ints, and appends
     * them to out1, out2 and out3 respectively.
     */
    private static void parseTriple(String s, Array out1, Array out2, Array out3) {
        String[] sections = StringUtil.split(StringUtil.readFile(s), "#");
        String[] cells1 = StringUtil.split(sections[1].trim(), "\t");
        int[] stats = new int[cells1.length];
        for (int i = 0; i < stats.length; i++) {
            stats[i] = Integer.parseInt(cells1[i].trim());
        }
        out1.add(stats);
        String[] cells2 = StringUtil.split(sections[2].trim(), "\t");
        int[] times = new int[cells2.length];
        for (int i = 0; i < times.length; i++) {
            times[i] = Integer.parseInt(cells2[i].trim());
        }
        out2.add(times);
        String[] cells3 = StringUtil.split(sections[3].trim(), "\t");
        int[] weights = new int[cells3.length];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = Integer.parseInt(cells3[i].trim());
        }
        out3.add(weights);
    }

    /**
     * Same layout as parseTriple, but with sections 1 and 2 only.
     */
    private static void parsePair(String s, Array out1, Array out2) {
        String[] sections = StringUtil.split(StringUtil.readFile(s), "#");
        String[] cells1 = StringUtil.split(sections[1].trim(), "\t");
        int[] stats = new int[cells1.length];
        for (int i = 0; i < stats.length; i++) {
            stats[i] = Integer.parseInt(cells1[i].trim());
        }
        out1.add(stats);
        String[] cells2 = StringUtil.split(sections[2].trim(), "\t");
        int[] weights = new int[cells2.length];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = Integer.parseInt(cells2[i].trim());
        }
        out2.add(weights);
    }

    public static void loadEnemies() {
        if (needsLoad) {
            bombers = new Array();
            bomberStats = new Array();
            smalls = new Array();
            normals = new Array();
            stones = new Array();
            bosses = new Array();
            bossStats = new Array();
            bomberTimes = new Array();
            bossTimes = new Array();
            smallStats = new Array();
            normalStats = new Array();
            stonePatterns = new Array();
            smallPatterns = new Array();
            normalTimes = new Array();
            bomberPatterns = new Array();
            bossPatterns = new Array();
            // Pauses 100 ms before reading files; an interrupt only prints its stack trace and
            // loading continues.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // File counts per kind are fixed here: 7 bomber, 8 boss, 3 small, 2 normal and 3 stone
            // files, each numbered from 0.
            for (int i = 0; i < 7; i++) {
                parseEntry("Xplane2/bomber" + i + ".txt", bombers, bomberStats, bomberTimes, bomberPatterns);
            }
            for (int i = 0; i < 8; i++) {
                parseEntry("Xplane2/boss" + i + ".txt", bosses, bossStats, bossTimes, bossPatterns);
            }
            for (int i = 0; i < 3; i++) {
                // smallPatterns and normalTimes receive the third section of their files, the slot
                // parseTriple calls weights.
                parseTriple("Xplane2/small" + i + ".txt", smalls, smallStats, smallPatterns);
            }
            for (int i = 0; i < 2; i++) {
                parseTriple("Xplane2/normal" + i + ".txt", normals, normalStats, normalTimes);
            }
            for (int i = 0; i < 3; i++) {
                parsePair("Xplane2/stone" + i + ".txt", stones, stonePatterns);
            }
            needsLoad = false;
        }
    }
}
