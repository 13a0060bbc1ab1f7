/*
 * Fires a timed pattern of special bullets for a skill around a given point. The pattern is a
 * table of rows from BulletData2.getPattern, in which column 8 is each row's delay in updates and
 * columns 2 and 3 are its offset. update counts each row down and fires it through the painter
 * when it reaches zero. Once all rows have fired, it pauses two updates and starts again. Stage
 * plus a 360-update boost choose which table is used. setWorld, setPainter and setEventHandler
 * must be called before start or update.
 */
package unnamed;

import com.game.particle.EffManager;
import com.game.particle.EffManager.EffType;

public class RageController {

    public void reset() {
        enabled = false;
        pauseCounter = 0;
        stage = 0;
        extraStage = 0;
        rageTimer = 0;
    }

    public void release() {

    }

    public void setPainter(BulletLayer2 painter) {
        this.painter = painter;
    }

    public void setEventHandler(SpineActor handler) {
        this.eventHandler = handler;
    }

    public void setWorld(Plane world) {
        this.world = world;
    }

    public void start(int skillId, int unused, int bulletLevel) {
        this.skillId = skillId;
        stage = 0;
        // bulletLevel becomes the level handed to every launched bullet.
        this.size = bulletLevel;
        rebuildFrames();
    }

    /**
     * Loads the table for the plain stage and restarts the delays. totalTime is (1000 / (largest
     * delay + 2)) times the sum of column 1, in integer arithmetic: a largest delay of 8 and a sum
     * of 5 give 100 * 5 = 500.
     */
    public void rebuildFrames() {
        extraStage = 0;
        rageTimer = 0;

        frames = BulletData2.getPattern(skillId, stage);

        totalFrames = 0;
        totalTime = 0;
        int len = frames.length;
        int maxDelay = 0;
        for (int i = 0; i < len; i++) {
            totalFrames += frames[i][1];
            if (frames[i][8] > maxDelay) {
                maxDelay = frames[i][8];
            }
        }

        // A largest delay of 0 yields a divisor of 2 either way, so the divisor is never zero.
        if (maxDelay == 0) {
            maxDelay = 2;
        } else {
            maxDelay += 2;
        }

        totalTime = (1000 / maxDelay) * totalFrames;
        frameDelays = new int[frames.length];
        len = frameDelays.length;
        for (int i = 0; i < len; i++) {
            frameDelays[i] = frames[i][8];
        }
    }

    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    public void update(float x, float y) {
        if (world.getBattleState().locked || world.isStopped() || !enabled) {
            return;
        }

        boolean done;

        if (pauseCounter <= 0) {
            done = true;
            // Timing for delays 0 and 3: the first row fires on the first pass and the second on
            // the fourth. The fifth pass finds both at -1 and sets the pause, two updates count it
            // down, and the eighth update fires the first row again. Rows with a negative delay
            // never fire.
            for (int i = 0, len = frames.length; i < len; i++) {
                if (frameDelays[i] >= 0) {
                    if (frameDelays[i] == 0) {
                        draw(frames[i], frames[i][2] + x, frames[i][3] + y);
                    }
                    frameDelays[i]--;
                    done = false;
                }
            }

            // Once every frame has fired, pause briefly and restart the pattern
            if (done) {
                pauseCounter = 2;
                for (int i = 0, len = frameDelays.length; i < len; i++) {
                    frameDelays[i] = frames[i][8];
                }
            }
        } else {
            pauseCounter--;
        }

        updateTimer();
    }

    /**
     * Takes a bullet from the painter's pool, links it to the world and the painter, launches it
     * with the row data at (x, y) and registers it.
     */
    private void draw(int[] pattern, float x, float y) {
        Projectile2 bullet = painter.obtainSpecial();
        int level = size;
        bullet.setLayer(world);
        bullet.setPool(painter);
        bullet.launch(pattern, x, y, level);
        painter.addSpecial(bullet);
    }

    /**
     * Stage steps from 0 to 2; from stage 2, a raise starts a 360-update boost with extraStage 1.
     * During a boost, a raise below stage 2 lowers extraStage so the total stays 3, and at stage 2
     * it restarts the timer.
     */
    public void increaseStage() {
        int total = stage + extraStage;
        if (total < 3) {
            if (stage < 2) {
                stage++;
            } else {
                extraStage = 1;
                rageTimer = 360;
                if (!world.isPaused()) {
                    EffManager.showParticleEffect(EffType.baozou, 240, 400, true);
                    AudioManager.playSound(SoundId.sound_ingame_figher_transform);
                }

                eventHandler.queueAnimation("action_1", "action_2", true);
            }
            refreshFrames();
        } else if (stage < 2) {
            stage++;
            extraStage = 3 - stage;
        } else {
            extraStage = 1;
            rageTimer = 360;
            refreshFrames();
            if (!world.isPaused()) {
                EffManager.showParticleEffect(EffType.baozou, 240, 400, true);
                AudioManager.playSound(SoundId.voice_thrill);
            }
        }
    }

    /**
     * Forces the total to 3 and restarts the boost; e.g. stage 1 gets extraStage 2.
     */
    public void maxStage() {
        int total = stage + extraStage;
        if (total < 3) {
            eventHandler.queueAnimation("action_1", "action_2", true);
        } else {
            AudioManager.playSound(SoundId.voice_thrill);
        }

        extraStage = 3 - stage;
        rageTimer = 360;
        refreshFrames();
        if (!world.isPaused()) {
            EffManager.showParticleEffect(EffType.baozou, 240, 400, true);
            AudioManager.playSound(SoundId.sound_ingame_figher_transform);
        }
    }

    /**
     * Has no effect during a boost or at stage 0.
     */
    public void decreaseStage() {
        int total = stage + extraStage;
        if (total < 3 && stage > 0) {
            stage--;
            refreshFrames();
        }
    }

    public void resetStage() {
        stage = 0;
        extraStage = 0;
        refreshFrames();
    }

    private void refreshFrames() {
        int total = stage + extraStage;
        // The total is capped at 3 before the lookup; this local shadows the stage field.
        int stage = total > 3 ? 3 : total;
        frames = BulletData2.getPattern(skillId, stage);
        frameDelays = new int[frames.length];
        for (int i = 0, len = frameDelays.length; i < len; i++) {
            frameDelays[i] = frames[i][8];
        }
    }

    /**
     * Runs only on unfrozen updates. When it reaches zero, the boost table is dropped and the end
     * animation is queued.
     */
    private void updateTimer() {
        if (rageTimer > 0) {
            rageTimer--;
            if (rageTimer <= 0) {
                extraStage = 0;
                refreshFrames();
                eventHandler.queueAnimation("action_3", "action_0", true);
            }
        }
    }

    public boolean isRaging() {
        return rageTimer > 0;
    }

    private int skillId = -1;
    private Plane world;
    private SpineActor eventHandler;
    private BulletLayer2 painter;
    private int[][] frames;
    private int[] frameDelays;
    private int pauseCounter;
    private int totalFrames;
    private int totalTime;
    private boolean enabled;
    private int size;

    private int stage;
    private int extraStage;
    private int rageTimer;
}
