/*
 * Keeps one projectile sprite in the world's bullet list, whose look comes from an int table for a
 * skill, indexed by stage plus a temporary boost. start loads the table and builds the sprite, and
 * each stage change re-initialises that same sprite from the new entry. update writes the new
 * point into the position vector given to the sprite and counts the boost down. reset must run
 * before start, because it creates that position vector. setWorld must also come before start, and
 * setEventHandler before any stage change.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.game.particle.EffManager;
import com.game.particle.EffManager.EffType;

public class AuraController {

    public void reset() {
        position = new Vector2();
        setEnabled(false);
        frameIndex = 0;
        stage = 0;
        extraStage = 0;
        timer = 0;
    }

    public void release() {

    }

    /**
     * Goes through rebuildFrames, so the stage starts at 0 with no boost.
     */
    public void start(int skillId, int unused, int bulletLevel) {
        this.skillId = skillId;
        frames = BulletData2.getRate(skillId);
        stage = 0;
        level = bulletLevel;
        rebuildFrames();
    }

    public void setWorld(Plane world) {
        this.world = world;
    }

    public void setEventHandler(SpineActor handler) {
        this.eventHandler = handler;
    }

    public void rebuildFrames() {
        extraStage = 0;
        timer = 0;

        frameDelay = 0;
        spawnCount = 0;
        frameDelay = spawnCount * 500;

        // The previous sprite is marked not alive before a new one is created and added to the
        // world's bullets.
        if (sprite != null) {
            sprite.alive = false;
            sprite = null;
        }

        sprite = new Projectile();
        sprite.init(frames[stage + extraStage], level, position);
        world.bullets.addBullet(sprite);
    }

    /**
     * The sprite stays disabled while the battle state reports dashing, whatever the flag.
     */
    public void setEnabled(boolean flag) {
        enabled = flag;
        if (sprite != null) {
            if (world.getBattleState().isDashing()) {
                sprite.setEnabled(false);
            } else {
                sprite.setEnabled(flag);
            }
        }
    }

    /**
     * The position is written even when frozen; only the boost countdown stops.
     */
    public void update(float x, float y) {
        position.set(x, y);

        if (world.getBattleState().locked || world.isStopped() || !enabled) {
            return;
        }

        updateTimer();
    }

    /**
     * stage runs from 0 to 2, and stage plus extraStage never exceeds 3, so the table needs at
     * least four entries. From stage 2 with no boost, extraStage becomes 1 for 360 ticks. During a
     * boost, a raise moves stage up while extraStage shrinks to keep the total at 3: stage 1 with
     * extra 2 becomes stage 2 with extra 1. At stage 2 a raise only restarts the timer.
     */
    public void increaseStage() {
        int total = stage + extraStage;
        if (total < 3) {
            if (stage < 2) {
                stage++;
            } else {
                extraStage = 1;
                timer = 360;
                if (!world.isPaused()) {
                    EffManager.showParticleEffect(EffType.baozou, 240, 400, true);
                    AudioManager.playSound(SoundId.sound_ingame_figher_transform);
                }
                eventHandler.queueAnimation("action_1", "action_2", true);
            }
            refreshSprite();
        } else if (stage < 2) {
            stage++;
            extraStage = 3 - stage;
            refreshSprite();
        } else {
            extraStage = 1;
            timer = 360;
            if (!world.isPaused()) {
                EffManager.showParticleEffect(EffType.baozou, 240, 400, true);
                AudioManager.playSound(SoundId.voice_thrill);
            }
            refreshSprite();
        }
    }

    /**
     * Sets extraStage so the total is exactly 3, e.g. stage 0 gets extraStage 3, and restarts the
     * 360-tick boost.
     */
    public void maxStage() {
        int total = stage + extraStage;
        if (total < 3) {
            eventHandler.queueAnimation("action_1", "action_2", true);
        } else {
            AudioManager.playSound(SoundId.voice_thrill);
        }
        if (!world.isPaused()) {
            EffManager.showParticleEffect(EffType.baozou, 240, 400, true);
            AudioManager.playSound(SoundId.sound_ingame_figher_transform);
        }
        extraStage = 3 - stage;
        timer = 360;
        refreshSprite();
    }

    /**
     * Ignored during a boost, so a decrease never drops the boost entry.
     */
    public void decreaseStage() {
        int total = stage + extraStage;
        if (total < 3 && stage > 0) {
            stage--;
            refreshSprite();
        }
    }

    public void resetStage() {
        stage = 0;
        extraStage = 0;
        refreshSprite();
    }

    private void refreshSprite() {
        sprite.init(frames[stage + extraStage], level, position);
        if (world.getBattleState().isDashing()) {
            sprite.setEnabled(false);
        } else {
            sprite.setEnabled(enabled);
        }
    }

    /**
     * Counts one tick per unfrozen update. At zero the boost ends and the sprite falls back to the
     * plain stage entry.
     */
    private void updateTimer() {
        if (timer > 0) {
            timer--;
            if (timer <= 0) {
                extraStage = 0;
                refreshSprite();
                eventHandler.queueAnimation("action_3", "action_0", true);
            }
        }
    }

    private int skillId = -1;
    private int[] frames;
    private int frameIndex;
    private int frameDelay;
    private Projectile sprite;
    private Plane world;
    private SpineActor eventHandler;
    private int spawnCount;
    private int level;
    private Vector2 position;
    private boolean enabled = false;

    private int stage = 0;
    private int extraStage = 0;
    private int timer = 0;
}
