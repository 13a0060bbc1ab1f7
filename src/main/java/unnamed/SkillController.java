/*
 * Runs a companion's shots for a skill from PetBulletData, at a right and a left point offset from
 * the given position. When the skill's speeds entry is negative, each pattern row launches a
 * special bullet on the right and a mirrored one on the left. Otherwise a template projectile
 * chooses between two persistent sprites that follow the two points and a pair of plain bullets
 * fired per row. Stage plus a 360-update boost picks the table, and PetBulletData.getCount sets
 * the top index. reset must run before start, since it creates both position vectors.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

public class SkillController {

    private Plane world;
    private BulletLayer2 painter;
    private SpineActor listener;

    private int skillId;
    private int stage;
    private int level;
    private int extraStage;
    private int shotCooldown;
    private int totalFrames;
    private int selectedFrame;
    private boolean active;
    private boolean swingReverse;
    private boolean hasSprite;
    private int[] spriteIds;
    private int[][] frames;
    private int[] frameDelays;
    private Projectile spriteA;
    private Projectile spriteB;
    private Projectile spriteC;
    private Vector2 rightPos;
    /**
     * These vectors are passed to the sprites built in rebuild and refreshFrames, and update
     * rewrites them in place.
     */
    private Vector2 leftPos;

    /**
     * Acts as the firing switch: update stops after the position step unless it is true, and
     * refreshFrames enables the persistent sprites from it.
     */
    private boolean flipped = false;

    public void reset() {
        setFlipped(false);
        shotCooldown = 0;
        stage = 0;
        extraStage = 0;
        swingReverse = false;
        hasSprite = false;
        rightPos = new Vector2();
        leftPos = new Vector2();
    }

    public void release() {

    }

    public void setPainter(BulletLayer2 painter) {
        this.painter = painter;
    }

    public void setEventHandler(SpineActor handler) {
        this.listener = handler;
    }

    public void setWorld(Plane world) {
        this.world = world;
    }

    /**
     * Old sprites are marked not alive first. spriteA and spriteC are always created together, so
     * checking spriteA covers spriteC. A negative skillId leaves the controller inactive, and
     * rebuild, update's firing and the stage methods then do nothing.
     */
    public void start(int skillId, int stage, int level) {
        if (spriteA != null) {
            spriteA.alive = false;
            spriteA = null;
            spriteC.alive = false;
            spriteC = null;
        }

        if (spriteB != null) {
            spriteB.alive = false;
            spriteB = null;
        }

        if (skillId < 0) {
            active = false;
            return;
        }

        active = true;
        this.skillId = skillId;
        // A negative speeds entry selects the special-bullet path. Otherwise spriteIds, indexed by
        // stage plus extraStage, supplies the projectile data.
        if (((Integer) PetBulletData.speeds.get(skillId)).intValue() < 0) {
            hasSprite = false;
        } else {
            hasSprite = true;
            spriteIds = PetBulletData.getRate(skillId);
        }

        this.stage = stage;
        this.level = level;
        rebuild();
    }

    /**
     * Loads the table for the plain stage, ends any boost and restarts all row delays. Here
     * selectedFrame holds the sum of column 1, and totalFrames is (1000 / (largest delay + 2))
     * times that sum.
     */
    public void rebuild() {
        if (active) {
            frames = PetBulletData.getPattern(skillId, stage);

            extraStage = 0;
            rageTimer = 0;
            selectedFrame = 0;
            totalFrames = 0;

            int maxDelay = 0;
            for (int i = 0; i < frames.length; i++) {
                selectedFrame += frames[i][1];
                if (frames[i][8] > maxDelay) {
                    maxDelay = frames[i][8];
                }
            }

            if (maxDelay == 0) {
                maxDelay = 2;
            } else {
                maxDelay += 2;
            }

            totalFrames = (1000 / maxDelay) * selectedFrame;

            frameDelays = new int[frames.length];
            for (int i = 0; i < frameDelays.length; i++) {
                frameDelays[i] = frames[i][8];
            }
            if (hasSprite) {
                if (spriteA != null) {
                    spriteA.alive = false;
                    spriteA = null;
                    spriteC.alive = false;
                    spriteC = null;
                }
                if (spriteB != null) {
                    spriteB.alive = false;
                    spriteB = null;
                }

                // spriteB is not added to the bullet list. It only supplies data.persistent, which
                // decides whether two live sprites are created at the right and left points.
                spriteB = new Projectile();
                spriteB.init(spriteIds[stage + extraStage], level, rightPos);
                if (spriteB.data.persistent) {
                    spriteA = new Projectile();
                    spriteA.init(spriteIds[stage + extraStage], level, rightPos);
                    spriteC = new Projectile();
                    spriteC.init(spriteIds[stage + extraStage], level, leftPos);
                    world.bullets.addBullet(spriteA);
                    world.bullets.addBullet(spriteC);
                }
            }
        }
    }

    /**
     * Persistent sprites stay disabled while dashing, regardless of the flag.
     */
    public void setFlipped(boolean flag) {
        flipped = flag;
        if (spriteA != null) {
            if (world.getBattleState().isDashing()) {
                spriteA.setEnabled(false);
                spriteC.setEnabled(false);
            } else {
                spriteA.setEnabled(flag);
                spriteC.setEnabled(flag);
            }
        }
    }

    public void update(float x, float y) {
        // Positions move on every call, even while firing is gated. With x 100 and an offsetX of
        // 30, the right point is at 130 and the left at 70. y is raised by 15 with sprites and by
        // 20 without.
        if (rightPos != null) {
            if (!hasSprite) {
                rightPos.set(Wingman.offsetX() + x, Wingman.offsetY() + y + 20.0f);
                leftPos.set(x - Wingman.offsetX(), Wingman.offsetY() + y + 20.0f);
            } else {
                rightPos.set(Wingman.offsetX() + x, Wingman.offsetY() + y + 15.0f);
                leftPos.set(x - Wingman.offsetX(), Wingman.offsetY() + y + 15.0f);
            }
        }

        if (world.getBattleState().locked || !active || world.isStopped() || !flipped) {
            return;
        }

        boolean done;

        // Same row countdown as RageController: each row fires when its delay hits 0. After every
        // row reaches -1, there is a two-update pause before the delays reload.
        if (shotCooldown <= 0) {
            done = true;
            for (int i = 0; i < frames.length; i++) {
                if (frameDelays[i] >= 0) {
                    if (frameDelays[i] == 0) {
                        fire(frames[i], x, y);
                    }
                    frameDelays[i]--;
                    done = false;
                }
            }

            // Once every frame has fired, pause briefly and restart the pattern
            if (done) {
                shotCooldown = 2;
                for (int i = 0; i < frameDelays.length; i++) {
                    frameDelays[i] = frames[i][8];
                }
            }
        } else {
            shotCooldown--;
        }

        updateTimer();
    }

    private void fire(int[] pattern, float x, float y) {
        if (hasSprite) {
            // Persistent sprites fire nothing here; non-persistent data fires one bullet at each
            // side point per row.
            if (!spriteB.data.persistent) {
                world.bullets.fireBullet(spriteIds[stage + extraStage], level, rightPos);
                world.bullets.fireBullet(spriteIds[stage + extraStage], level, leftPos);
            }
        } else {
            Projectile2 bullet = painter.obtainSpecial();
            int level = this.level;
            bullet.setLayer(world);
            bullet.setPool(painter);
            // Bullets get half the level by integer division, so level 5 launches at 2. Skills 4
            // and 5 override the bullet state.
            bullet.launch(pattern, pattern[2] + x + Wingman.offsetX(), pattern[3] + y + Wingman.offsetY(), level / 2);
            if (skillId == 4) {
                bullet.setState(2);
            } else if (skillId == 5) {
                bullet.setState(4);
            }
            painter.addSpecial(bullet);
            // Mirrored shot on the opposite side
            if (!swingReverse) {
                bullet = painter.obtainSpecial();
                bullet.setLayer(world);
                bullet.setPool(painter);
                // The left copy mirrors the angle as 180 minus column 4 and reflects the x offset
                // around x. With column 2 at 10, x at 100 and offsetX at 30, the right shot lands
                // at 140 and the left at 60. Its state falls back to column 10.
                bullet.init(pattern[1], 180 - pattern[4], pattern[5], pattern[6], pattern[7], x - pattern[2] - Wingman.offsetX(), pattern[3] + y + Wingman.offsetY(), pattern[9], level / 2);
                if (skillId == 4) {
                    bullet.setState(2);
                } else if (skillId == 5) {
                    bullet.setState(4);
                } else {
                    bullet.setState(pattern[10]);
                }
                painter.addSpecial(bullet);
            }
        }
    }

    /**
     * Stage raise for N = getCount entries: stage rises to N-2, then a boost sets extraStage 1 for
     * 360 updates to reach index N-1. During a boost, a raise below N-2 trades extraStage for
     * stage to keep the total at N-1, and at N-2 it restarts the timer. With N = 4 this matches
     * the 0 to 2 plus 3 scheme.
     */
    public void nextFrame() {
        if (!active) {
            return;
        }

        if (stage + extraStage < PetBulletData.getCount(skillId) - 1) {
            if (stage < PetBulletData.getCount(skillId) - 2) {
                stage++;
            } else {
                extraStage = 1;
                rageTimer = 360;
                listener.queueAnimation("action_1", "action_2", true);
            }
            refreshFrames();
        } else if (stage < PetBulletData.getCount(skillId) - 2) {
            stage++;
            extraStage = ((PetBulletData.getCount(skillId) - 1) - stage);
            refreshFrames();
        } else {
            extraStage = 1;
            rageTimer = 360;
            refreshFrames();
        }
    }

    /**
     * Sets extraStage so the total is N-1, queuing the start animation only when not already at
     * the top index.
     */
    public void jumpToEnd() {
        if (!active) {
            return;
        }

        if (stage + extraStage < PetBulletData.getCount(skillId) - 1) {
            listener.queueAnimation("action_1", "action_2", true);
        }
        extraStage = ((PetBulletData.getCount(skillId) - 1) - stage);
        rageTimer = 360;
        refreshFrames();
    }

    /**
     * Ignored when inactive, boosted or at stage 0.
     */
    public void prevFrame() {
        if (active && stage + extraStage < PetBulletData.getCount(skillId) - 1 && stage > 0) {
            stage--;
            refreshFrames();
        }
    }

    public void resetFrames() {
        if (!active) {
            return;
        }

        stage = 0;
        extraStage = 0;
        refreshFrames();
    }

    /**
     * Unlike rebuild, the lookup uses stage plus extraStage, and the sprites' enabled state
     * follows flipped alone.
     */
    private void refreshFrames() {
        frames = PetBulletData.getPattern(skillId, stage + extraStage);
        frameDelays = new int[frames.length];
        for (int i = 0; i < frameDelays.length; i++) {
            frameDelays[i] = frames[i][8];
        }

        if (hasSprite) {
            if (spriteA != null) {
                spriteA.alive = false;
                spriteA = null;
                spriteC.alive = false;
                spriteC = null;
            }
            if (spriteB != null) {
                spriteB.alive = false;
                spriteB = null;
            }

            spriteB = new Projectile();
            spriteB.init(spriteIds[stage + extraStage], level, rightPos);

            if (spriteB.data.persistent) {
                spriteA = new Projectile();
                spriteA.init(spriteIds[stage + extraStage], level, rightPos);
                spriteC = new Projectile();
                spriteC.init(spriteIds[stage + extraStage], level, leftPos);

                world.bullets.addBullet(spriteA);
                world.bullets.addBullet(spriteC);
            }

            if (spriteA != null) {
                if (flipped) {
                    spriteA.setEnabled(true);
                    spriteC.setEnabled(true);
                } else {
                    spriteA.setEnabled(false);
                    spriteC.setEnabled(false);
                }
            }
        }
    }

    // Drops back to the base stage when the boost timer runs out
    private void updateTimer() {
        // The boost ends when the timer reaches 1, so from 360 it lasts 359 counted updates; the
        // timer is then zeroed.
        if (rageTimer > 1) {
            rageTimer--;
            if (rageTimer <= 1) {
                rageTimer = 0;
                extraStage = 0;
                refreshFrames();
                listener.queueAnimation("action_3", "action_0", true);
            }
        }
    }

    /**
     * Boost countdown used by rebuild, the stage methods and updateTimer; zero means no boost.
     */
    private int rageTimer;
}
