/*
 * Spawns random normal formations on a timer. start picks a pattern and enables the spawner. Each
 * update counts down the timer, then spawns the current pattern at a random horizontal offset and
 * picks the next one, which also resets the timer.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;

public class FormationSpawner implements Disposable {
    private int[][] pattern;
    private int interval = 240;
    private int timer = 240;
    private boolean enabled = false;
    private int index = 0;
    private float speed = 3.f;

    public FormationSpawner() {

    }

    public void reset() {

    }

    public void start() {
        pickPattern();
        setEnabled(true);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void update() {
        if (!enabled) {
            return;
        }
        // This is a post-decrement, so an interval of 240 spawns on the 242nd update.
        if (timer-- >= 0) {
            return;
        }
        spawnPattern();
        pickPattern();
        if (PlayerLayer.getPlane().getBattleState().isDashing()) {
            // While the player dashes, the next formation comes after 60 ticks instead of the full
            // interval.
            timer = 60;
        }
    }

    private void pickPattern() {
        timer = interval;
        index = MathUtils.random(RoundData.normalGroups.length - 1);
        pattern = RoundData.normalGroups[index];
    }

    private void spawnPattern() {
        // random horizontal offset that keeps the whole pattern on screen
        int offset = MathUtils.random(30, 450 - pattern[pattern.length - 1][1]);
        for (int i = 0; i < pattern.length; i++) {
            BattleField.instance.spawnAttack(pattern[i][0], index, pattern[i][1] + offset, pattern[i][2] + 800 + 50, speed);
        }
    }

    @Override
    public void dispose() {

    }
}
