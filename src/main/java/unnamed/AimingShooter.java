package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;

/**
 * Spawns a random small group of ships aimed at the player, then picks a new group.
 */
public class AimingShooter implements Disposable {
    private float aimAngle;
    private int power;
    private int[][] pattern;
    private int[] activeFlags;
    private int[] cooldowns;
    private int interval = 600;
    private int timer = 600;
    private boolean enabled = false;
    private boolean active = false;
    private int spawnIndex = 0;
    private ItemType shipItem = null;

    public AimingShooter() {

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
        // A positive interval turns shooting on with the timer at 0, so it starts on the next
        // update. Zero or below turns it off.
        if (this.interval > 0) {
            active = true;
            timer = 0;
        } else {
            active = false;
        }
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void update() {
        if (!active){
            return;
        }
        if (PlayerLayer.getPlane().isStopped() || Tutorial.getInstance().isNotFinished()) {
            return;
        }
        if (MainStage.instance.sideMenu.isActive()) {
            return;
        }
        if (!enabled) {
            return;
        }
        // After the wait, each ship counts down its own cooldown and spawns once that reaches
        // zero.
        if (timer-- < 0) {
            int count = 0;
            for (int i = 0; i < pattern.length; i++) {
                if (activeFlags[i] != -1) {
                    if (cooldowns[i]-- <= 0) {
                        BattleField.instance.spawnShip(pattern[i][0], pattern[i][3], spawnIndex, pattern[i][1], pattern[i][2],
                                aimAngle, shipItem, power);
                        // Only the first ship of a pattern carries the item.
                        shipItem = null;
                        activeFlags[i] = -1;
                    }
                } else {
                    count++;
                    // count reaches the length only when every ship has spawned. A new pattern
                    // then resets the wait.
                    if (count == pattern.length) {
                        pickPattern();
                        break;
                    }
                }
            }
        }
    }

    private void pickPattern() {
        timer = interval;
        int index = MathUtils.random(RoundData.smallGroups.length - 1);
        pattern = RoundData.smallGroups[index];
        activeFlags = new int[pattern.length];
        cooldowns = new int[pattern.length];
        // aim from the first spawn point at the player
        aimAngle = (float) MathHelper.angleBetween(pattern[0][1], pattern[0][2],
                PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
        for (int i = 0; i < pattern.length; i++) {
            activeFlags[i] = pattern[i][0];
            cooldowns[i] = pattern[i][4];
        }
        // random(100) includes 100, so 15 of 101 rolls give the item, about 14.9%.
        int roll = MathUtils.random(100);
        if (roll < 15) {
            shipItem = ItemType.bulletlv2;
        } else {
            shipItem = null;
        }
    }

    @Override
    public void dispose() {

    }
}
