/*
 * counter and cycle are static, so every instance shares them, and each new instance resets both.
 * nextPatterns returns seven random levels plus one spawn entry for the current counter, then
 * advances the counter. computeValue scales a base value by the number of batches and cycles.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

public class LoopState {
    // 计数
    private static int counter;
    // 回合
    private static int cycle;

    /**
     * 是否激活
     */
    private boolean active;

    LoopState(boolean active) {
        this.active = active;
        counter = 0;
        cycle = 0;
    }

    public static int getCounter() {
        return counter;
    }

    public boolean isActive() {
        return active;
    }

    public int[][] nextPatterns() {
        int[][] result = new int[8][];
        for (int i = 0; i < 7; i++) {
            // Only the first of the seven levels is requested with the flag set.
            result[i] = LevelData.randomLevel(counter, i == 0);
        }
        result[7] = LevelData.randomSpawn(counter % 5, counter);
        // counter is advanced after use, so cycleOffset's counter - 1 refers to the batch just
        // returned.
        counter++;
        return result;
    }

    private int cycleOffset() {
        return (counter - 1) * JalneTorGame.loopData_l;
    }

    public int computeValue() {
        return (int) ((JalneTorGame.loopData_init + cycleOffset() + cycle * JalneTorGame.loopData_s)
                * buffMultiplier());
    }

    public void advanceCycle() {
        cycle++;
    }

    private float buffMultiplier() {
        int group = cycle / JalneTorGame.loopData_count;
        float buff = JalneTorGame.loopData_buff;
        // The buff is squared. group is cycle divided by the cycle count using integer division,
        // so it rises only after every full group of cycles.
        return (float) Math.pow(group * JalneTorGame.loopData_addbuff + buff, 2.0);
    }
}
