/*
 * Parses six tab-separated text resources into static int tables, once, through loadAll; until
 * then every table is empty. Each file is split on "#" into sections, and the text before the
 * first "#" is ignored. Sections split on "@" into blocks, blocks split on "\r\n" into lines, and
 * lines split on tabs. Grouped tables share parseGroupBlock and keep every column, while the
 * two-column bomber tables and the trap list skip field 0. A missing section or field throws an
 * index exception, and a non-numeric field throws NumberFormatException.
 */
package unnamed;

public class RoundData {
   /**
    * True until loadAll first runs; later calls then skip loading.
    */
   private static boolean initialized = true;
   public static int[][] bomberSpawns = new int[0][];
   public static int[][] bomberPaths = new int[0][];
   public static int[][][] bomberGroups = new int[0][][];
   public static int[][][] smallGroups = new int[0][][];
   public static int[][][] normalGroups = new int[0][][];
   public static int[][][] bossGroups = new int[0][][];
   public static int[][] moneyRows = new int[0][];
   public static int[][][] trapGroups = new int[0][][];
   public static int[][] trapPositions = new int[0][];
   public static int[] trapTimes = new int[0];

   public RoundData() {
   }

   public static void loadAll() {
      if(initialized) {
         initialized = false;
         loadBomber("Xplane2/round_bomber.txt");
         loadSmall("Xplane2/round_small.txt");
         loadNormal("Xplane2/round_normal.txt");
         loadMoney("Xplane2/round_money.txt");
         loadBoss("Xplane2/round_boss.txt");
         loadTrap("Xplane2/round_trap.txt");
      }

   }

   /**
    * Reads sections 1 to 3: the spawn table, the path table and the "@"-separated groups.
    */
   private static void loadBomber(String path) {
      String text = StringUtil.readText(path).trim();
      String[] sections = StringUtil.split(text, "#");
      String firstTable = sections[1].trim();
      parseSpawnTable(firstTable);
      String secondTable = sections[2].trim();
      parseSecondTable(secondTable);
      String groupSection = sections[3].trim();
      parseGroups(groupSection);
   }

   /**
    * Keeps fields 1 and 2 of each line, so "7\t120\t40" gives {120, 40}; field 0 is read past.
    */
   private static void parseSpawnTable(String text) {
      String[] lines = StringUtil.split(text.trim(), "\r\n");
      bomberSpawns = new int[lines.length][2];

      for(int y = 0; y < lines.length; ++y) {
         String line = lines[y].trim();
         String[] fields = StringUtil.split(line, "\t");
         bomberSpawns[y][0] = Integer.parseInt(fields[1].trim());
         bomberSpawns[y][1] = Integer.parseInt(fields[2].trim());
      }

   }

   /**
    * Same layout as the spawn table, stored in bomberPaths.
    */
   private static void parseSecondTable(String text) {
      String[] lines = StringUtil.split(text.trim(), "\r\n");
      bomberPaths = new int[lines.length][2];

      for(int y = 0; y < lines.length; ++y) {
         String line = lines[y].trim();
         String[] fields = StringUtil.split(line, "\t");
         bomberPaths[y][0] = Integer.parseInt(fields[1].trim());
         bomberPaths[y][1] = Integer.parseInt(fields[2].trim());
      }

   }

   private static void parseGroups(String text) {
      String[] blocks = StringUtil.split(text.trim(), "@");
      bomberGroups = new int[blocks.length][][];

      for(int i = 0; i < bomberGroups.length; ++i) {
         String block = blocks[i].trim();
         bomberGroups[i] = parseGroupBlock(block);
      }

   }

   /**
    * Rows keep their own lengths, so lines "3\t4\t5" and "6\t7" give the jagged array
    * {{3,4,5},{6,7}}.
    */
   private static int[][] parseGroupBlock(String text) {
      String[] lines = StringUtil.split(text.trim(), "\r\n");
      int[][] group = new int[lines.length][];

      for(int y = 0; y < group.length; ++y) {
         String line = lines[y].trim();
         String[] fields = StringUtil.split(line, "\t");
         group[y] = new int[fields.length];

         for(int x = 0; x < fields.length; ++x) {
            group[y][x] = Integer.parseInt(fields[x].trim());
         }
      }

      return group;
   }

   /**
    * Only section 1 is read; any later sections are ignored.
    */
   private static void loadSmall(String path) {
      String text = StringUtil.readText(path).trim();
      String[] sections = StringUtil.split(text, "#");
      String groupSection = sections[1].trim();
      parseSmallGroups(groupSection);
   }

   private static void parseSmallGroups(String text) {
      String[] blocks = StringUtil.split(text.trim(), "@");
      smallGroups = new int[blocks.length][][];

      for(int i = 0; i < smallGroups.length; ++i) {
         String block = blocks[i].trim();
         smallGroups[i] = parseGroupBlock(block);
      }

   }

   private static void loadNormal(String path) {
      String text = StringUtil.readText(path).trim();
      String[] sections = StringUtil.split(text, "#");
      String groupSection = sections[1].trim();
      parseNormalGroups(groupSection);
   }

   private static void parseNormalGroups(String text) {
      String[] blocks = StringUtil.split(text.trim(), "@");
      normalGroups = new int[blocks.length][][];

      for(int i = 0; i < normalGroups.length; ++i) {
         String block = blocks[i].trim();
         normalGroups[i] = parseGroupBlock(block);
      }

   }

   private static void loadMoney(String path) {
      String text = StringUtil.readText(path).trim();
      String[] sections = StringUtil.split(text, "#");
      String groupSection = sections[1].trim();
      parseMoneyRows(groupSection);
   }

   /**
    * Treats the whole text as one tab-separated row, so "10\t20\t30" gives {10, 20, 30}.
    */
   private static int[] parseIntLine(String text) {
      String line = text.trim();
      String[] fields = StringUtil.split(line, "\t");
      int[] values = new int[fields.length];

      for(int i = 0; i < fields.length; ++i) {
         values[i] = Integer.parseInt(fields[i].trim());
      }

      return values;
   }

   /**
    * Each "@" block yields one flat row rather than a table of rows.
    */
   private static void parseMoneyRows(String text) {
      String[] blocks = StringUtil.split(text.trim(), "@");
      moneyRows = new int[blocks.length][];

      for(int i = 0; i < moneyRows.length; ++i) {
         String block = blocks[i].trim();
         moneyRows[i] = parseIntLine(block);
      }

   }

   private static void loadBoss(String path) {
      String text = StringUtil.readText(path).trim();
      String[] sections = StringUtil.split(text, "#");
      String groupSection = sections[1].trim();
      parseBossGroups(groupSection);
   }

   private static void parseBossGroups(String text) {
      String[] blocks = StringUtil.split(text.trim(), "@");
      bossGroups = new int[blocks.length][][];

      for(int i = 0; i < bossGroups.length; ++i) {
         String block = blocks[i].trim();
         bossGroups[i] = parseGroupBlock(block);
      }

   }

   /**
    * Section 1 holds the trap groups and section 2 the timed position list.
    */
   private static void loadTrap(String path) {
      String text = StringUtil.readText(path).trim();
      String[] sections = StringUtil.split(text, "#");
      String groupSection = sections[1].trim();
      parseTrapGroups(groupSection);
      String listSection = sections[2].trim();
      parseTrapList(listSection);
   }

   private static void parseTrapGroups(String text) {
      String[] blocks = StringUtil.split(text.trim(), "@");
      trapGroups = new int[blocks.length][][];

      for(int i = 0; i < trapGroups.length; ++i) {
         String block = blocks[i].trim();
         trapGroups[i] = parseGroupBlock(block);
      }

   }

   /**
    * trapTimes and trapPositions share the same index: a line "0\t90\t1,4,7" stores time 90 and
    * positions {1, 4, 7}, with field 0 read past.
    */
   private static void parseTrapList(String text) {
      String[] lines = StringUtil.split(text.trim(), "\r\n");
      trapPositions = new int[lines.length][];
      trapTimes = new int[lines.length];

      for(int y = 0; y < trapPositions.length; ++y) {
         String line = lines[y].trim();
         String[] fields = StringUtil.split(line, "\t");
         trapTimes[y] = Integer.parseInt(fields[1].trim());
         String positionText = fields[2].trim();
         String[] positions = StringUtil.split(positionText, ",");
         trapPositions[y] = new int[positions.length];

         for(int x = 0; x < positions.length; ++x) {
            trapPositions[y][x] = Integer.parseInt(positions[x].trim());
         }
      }

   }
}
