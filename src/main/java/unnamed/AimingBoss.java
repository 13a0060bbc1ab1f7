/*
 * Runs a two-stage boss that tracks the player, fires timed bullet patterns and moves around the
 * arena through scene2d actions. spawn moves the boss in, and AimingBossEnterTask starts stage
 * one. When takeDamage drops health below 70%, the boss goes back to its base and
 * AimingBossFinishTask starts stage two. orbit reads phase5 to choose between starting an attack
 * and picking a new move; the action callbacks and AimingBossListener write phase5 back when a
 * move or animation ends. act re-aims each frame and steps the bullet patterns in initAttack, and
 * explode plays the death sequence and drops gems.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;

public class AimingBoss extends BossBase {

    /**
     * Gates takeDamage: it is false during entry and the stage change, and set true by the enter
     * task and when action_1 completes.
     */
    boolean active;
    private TextureRegion  bodyRegion;
    /**
     * Angle in degrees between the player and the boss; it sets bullet directions and the rotation
     * of the body sprite.
     */
    private float aimAngle;
    /**
     * Mode read by orbit: 0 waits on an animation or action, 1 starts an attack, 2 counts down and
     * picks a move, 3 is set while a move runs, and 4 marks a side sweep that onPhaseEnd leaves
     * alone.
     */
    int phase5;
    private final int modeIdle = 0;
    private final int modeAim = 1;
    private final int modeSweep = 2;
    private final int modeBurst = 3;
    private final int modeRetreat = 4;
    private float spareX = 0;
    private float spareY = 0;
    private float targetX = 0;
    private float targetY = 0;
    private float targetDist = 0;
    /**
     * Ticks left before the next move in mode 2; it starts at 10 and is re-rolled to 60..100 only
     * while health is at or above 60%.
     */
    private int cooldown = 0;
    private final String animStart = "action_1";
    private final String animWindup = "action_3";
    private final String animSwing = "action_4";
    private final String animHit = "action_5";
    private final String animFinish = "action_6";
    private final String animIdle = "action_7";
    /**
     * Stage: stepNone before entry, stepFirst in stage one, stepSecond while retreating after the
     * 70% threshold, and stepThird in stage two; the tasks write the raw numbers 1 and 3.
     */
    int attackState;
    private final int stepNone = 0;
    private final int stepFirst = 1;
    private final int stepSecond = 2;
    private final int stepThird = 3;
    /**
     * Makes the first stage-two attack the windup, finishAttack(0); later attacks are random.
     */
    private boolean hasShot = false;
    /**
     * When false, act neither re-aims nor steps the bullet patterns; only the centring roll in
     * startMove turns it off.
     */
    private boolean autoAim = true;
    int animState;
    /**
     * Shots fired in the current pattern, ticks until the next shot, frames of rest after a
     * pattern, and which of the four patterns runs next.
     */
    int burstCount;
    int burstCooldown;
    int restTimer;
    int patternIndex;

    /**
     * Resets the boss for a new appearance in mode 2 with cooldown 10. It moves to the destination
     * over duration seconds with ease-out, and AimingBossEnterTask then begins stage one. The
     * listener is created only on the first spawn and reused afterwards.
     */
    @Override
    public void spawn(int index, int id, int startX, int startY, int destX, int destY, int duration) {
        super.spawn(index, id, startX, startY, destX, destY, duration);
        bodyRegion = GameAssets.bossOtherAtlas.findRegion("boss2-other", 0);
        // Aims from the start point so draw has an angle before act first recomputes it from the
        // live position.
        aimAngle = (float) MathHelper.angleBetween(PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY(), startX, startY);
        attack.setCallback(this);
        phase5 = 2;
        cooldown = 10;
        if (listener == null) {
            listener = new AimingBossListener(this);
        }
        skeleton.setAnimationListener(listener);
        addAction(Actions.sequence(
                Actions.moveTo((float) destX, (float) destY, (float) duration, Interpolation.pow2Out),
                Actions.run(new AimingBossEnterTask(this))));
        skeleton.setScale(scale);
        attackState = stepNone;
        // Hits are ignored until the entry move finishes.
        active = false;
        hasShot = false;
    }

    /**
     * Draws the body region on top of the base drawing, centred on the actor and rotated about its
     * centre by aimAngle - 90, so an aim of 270 draws at 180 degrees. Half sizes use integer
     * division, so a 101-pixel-wide region gets an origin of 50.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(bodyRegion,
                getX() - bodyRegion.getRegionWidth() / 2,
                getY() - bodyRegion.getRegionHeight() / 2,
                (float) (bodyRegion.getRegionWidth() / 2),
                (float) (bodyRegion.getRegionHeight() / 2),
                (float) bodyRegion.getRegionWidth(),
                (float) bodyRegion.getRegionHeight(),
                scale,
                scale,
                aimAngle - 90.0F);
    }

    /**
     * Hands the integer from an animation event to the attack as its route;
     * AimingBossListener.onEvent calls it.
     */
    final void applyDamage(int damageType) {
        attack.setRoute(damageType);
    }

    /**
     * While autoAim is on, re-aims at the player every frame and advances the bullet patterns; the
     * centring roll freezes both.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (autoAim) {
            aimAngle = (float) MathHelper.angleBetween(
                    PlayerLayer.getPlane().getX(),
                    PlayerLayer.getPlane().getY(),
                    getX(), getY());
            initAttack();
        }
    }

    // Below 70% health in the first stage the boss retreats to its base position and enters the next stage.
    @Override
    public void takeDamage(long amount) {
        // Before entry ends and during the retreat, hits do nothing.
        if (active) {
            super.takeDamage(amount);
            // The threshold uses long integer math: with maxHp 1000 it is 700, so hp 699 triggers
            // it. The stepFirst check stops it from firing again in this stage.
            if (hp > 0L &&
                    attackState == stepFirst &&
                    hp < maxHp * 70L / 100L) {
                attack.setIndex(1);
                attackState = stepSecond;
                // Mode 0 and a stopped attack keep orbit and the patterns idle during the retreat.
                // clearActions drops any move in progress so the retreat is the only action.
                phase5 = 0;
                active = false;
                attack.reset();
                attack.setRunning(false);
                clearActions();
                AudioManager.playSound(SoundId.s_bz);
                EffManager.showParticleEffect(EffManager.EffType.bz, getX(), getY(), true);
                // Enemy spawning and the player stay off until action_1 completes in
                // AimingBossListener.
                BattleField.instance.spawner.setEnabled(false);
                PlayerLayer.getPlane().setActive(false);
                addAction(Actions.sequence(
                        Actions.moveTo(baseX, baseY, 1.0F, Interpolation.pow2Out),
                        Actions.run(new AimingBossFinishTask(this))));
            }
        }
    }

    /**
     * Turns a percentage of max health into damage, multiplying before dividing: 25 with maxHp
     * 1000 gives 250.
     */
    @Override
    public void onHitPercent(int percent) {
        takeDamage(percent * maxHp / 100L);
    }

    /**
     * Per-tick decision driven by phase5. Modes 0, 3 and 4 do nothing here and wait for a task or
     * an animation to change the mode.
     */
    @Override
    public void orbit() {
        switch (phase5) {
            case modeAim:
                // In stage one, only the attack is kept running; movement comes from mode 2.
                if (attackState == stepFirst) {
                    attack.setRunning(true);
                } else if (attackState == stepThird) {
                    if (!hasShot) {
                        finishAttack(0);
                        hasShot = true;
                    } else {
                        // MathUtils.random(4) is inclusive, so any of the five finishAttack cases
                        // can follow.
                        finishAttack(MathUtils.random(4));
                    }
                }
                break;
            case modeSweep:
                // Counts cooldown down each tick; at zero it picks a random point inside the boss
                // bounds.
                if (--cooldown <= 0) {
                    targetX = MathUtils.random(getMinX(), getMaxX());
                    targetY = MathUtils.random(getMinY(), getMaxY());
                    targetDist = Vector2.len(targetX - getX(), targetY - getY());
                    // Mode 3 stops orbit from picking again until the move's end task sets a new
                    // mode.
                    phase5 = modeBurst;
                    float moveTime;
                    // Lower health means faster moves with no wait. With maxHp 1000, hp 350 is
                    // under 400 but not under 200, so the move takes 0.8 s. At 600 or more, the
                    // move takes 1.5 s and the next one waits 60..100 ticks.
                    if (hp < maxHp * 20L / 100L) {
                        moveTime = 0.5F;
                        cooldown = 0;
                    } else if (hp < maxHp * 40L / 100L) {
                        moveTime = 0.8F;
                        cooldown = 0;
                    } else if (hp < maxHp * 60L / 100L) {
                        moveTime = 1.0F;
                        cooldown = 0;
                    } else {
                        cooldown = MathUtils.random(60, 100);
                        moveTime = 1.5F;
                    }
                    // Drops any running move so the new one starts from the current position.
                    clearActions();
                    startMove(moveTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Queues the move for the current stage. stepSecond matches no case, so nothing is queued for
     * it.
     */
    private void startMove(float duration) {
        switch (attackState) {
            case 1:
                // Stage one: move to the target, then AimingBossMoveEndTask sets mode 1 to attack.
                addAction(Actions.sequence(
                        Actions.moveTo(targetX, targetY, duration, Interpolation.pow2),
                        Actions.run(new AimingBossMoveEndTask(this))));
                break;
            case 3:
                // Inclusive 0..8: six of the nine rolls are a plain move, and one each sweeps left
                // to right, sweeps right to left, or centres.
                int mode = MathUtils.random(8);
                switch (mode) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // Ends in mode 1 through AimingBossIdleTask.
                        addAction(Actions.sequence(
                                Actions.moveTo(targetX, targetY, duration, Interpolation.pow2),
                                Actions.run(new AimingBossIdleTask(this))));
                        break;
                    case 6:
                        // Goes to x 100 in 1 s, starts the action_5 attack in mode 4, sweeps to x
                        // 380 over 3 s, then sets mode 1.
                        addAction(Actions.sequence(
                                Actions.moveTo(100.0F, baseY, 1.0F, Interpolation.pow2),
                                Actions.run(new AimingBossSideTaskA(this)),
                                Actions.moveTo(380.0F, baseY, 3.0F, Interpolation.pow2),
                                Actions.run(new AimingBossSideEndTaskA(this))));
                        break;
                    case 7:
                        // Mirror of case 6, starting at x 380 and playing action_4.
                        addAction(Actions.sequence(
                                Actions.moveTo(380.0F, baseY, 1.0F, Interpolation.pow2),
                                Actions.run(new AimingBossSideTaskB(this)),
                                Actions.moveTo(100.0F, baseY, 3.0F, Interpolation.pow2),
                                Actions.run(new AimingBossSideEndTaskB(this))));
                        break;
                    case 8:
                        // Centres at x 240, fires the laser in mode 0, waits 3 s, then
                        // AimingBossWakeTask returns to mode 2.
                        addAction(Actions.sequence(
                                Actions.moveTo(240.0F, baseY, 0.5F, Interpolation.pow2),
                                Actions.run(new AimingBossResetTask(this)),
                                Actions.delay(3.0F),
                                Actions.run(new AimingBossWakeTask(this))));
                        break;
                }
                // While centred, the boss stops tracking the player and faces straight down
                if (mode == 8) {
                    autoAim = false;
                    aimAngle = 270.0F;
                } else {
                    // Every roll other than 8 resumes tracking, which also lets act step the
                    // patterns again.
                    autoAim = true;
                }
                break;
        }
    }

    /**
     * Starts a stage-two attack. Cases 0 to 3 queue an animation followed by action_2 and wait in
     * mode 0 until AimingBossListener sees it complete: action_3 returns to mode 1, action_6 and
     * action_7 to mode 2. Cases 0 and 1 behave the same. Case 4 restarts the attack with no
     * animation, so nothing queued here moves it out of mode 0.
     */
    private void finishAttack(int n) {
        switch (n) {
            case 0:
                skeleton.queueAnimation(animWindup, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase5 = 0;
                break;
            case 1:
                skeleton.queueAnimation(animWindup, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase5 = 0;
                break;
            case 2:
                skeleton.queueAnimation(animFinish, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase5 = 0;
                break;
            case 3:
                skeleton.queueAnimation(animIdle, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase5 = 0;
                break;
            case 4:
                attack.setRunning(true);
                attack.restart();
                phase5 = 0;
                break;
        }
    }

    /**
     * Runs once per act while the attack is running. It first counts restTimer down, then steps
     * the pattern chosen by patternIndex. Each pattern fires on its own cooldown and calls
     * damagePlayerOnContact when its count is reached.
     */
    private void initAttack() {
        if (attack.isRunning()) {
            if (restTimer <= 0) {
                switch (patternIndex) {
                    case 0:
                        initStats();
                        break;
                    case 1:
                        checkBulletHits();
                        break;
                    case 2:
                        shootIfOnScreen();
                        break;
                    case 3:
                        updateHitbox();
                        break;
                }
            } else {
                restTimer--;
            }
        }
    }

    /**
     * Pattern 0: five single aimed shots. Each shot sets burstCooldown to 10, which takes ten
     * calls to count down, so shots come 11 calls apart.
     */
    private void initStats() {
        if (burstCount < 5) {
            if (burstCooldown <= 0) {
                fireBullet(aimAngle, 10.0F, 10.0F, 65, 0, getX(), getY(), 60);
                // The count advances even when fireBullet skips because the plane is stopped.
                burstCount++;
                burstCooldown = 10;
            } else {
                burstCooldown--;
            }
        } else {
            damagePlayerOnContact();
        }
    }

    /**
     * Pattern 1: three aimed shots with 0 as the third argument, bullet pattern 1 and type 100.
     */
    private void checkBulletHits() {
        if (burstCount < 3) {
            if (burstCooldown <= 0) {
                fireBullet(aimAngle, 10.0F, 0.0F, 31, 1, getX(), getY(), 100);
                burstCount++;
                burstCooldown = 10;
            } else {
                burstCooldown--;
            }
        } else {
            damagePlayerOnContact();
        }
    }

    /**
     * Pattern 2: three volleys of five bullets at offsets -15, -9, -3, +3 and +9 degrees from the
     * aim.
     */
    private void shootIfOnScreen() {
        if (burstCount < 3) {
            if (burstCooldown <= 0) {
                float angle = aimAngle - 15.0F;
                for (int i = 0; i < 5; i++) {
                    fireBullet(angle + (float) (i * 6), 10.0F, 1.0F, 31, 0, getX(), getY(), 60);
                }
                burstCount++;
                burstCooldown = 10;
            } else {
                burstCooldown--;
            }
        } else {
            damagePlayerOnContact();
        }
    }

    /**
     * Pattern 3: the same five-bullet fan, with 1 and 8 as the second and third arguments instead
     * of 10 and 1.
     */
    private void updateHitbox() {
        if (burstCount < 3) {
            if (burstCooldown <= 0) {
                float angle = aimAngle - 15.0F;
                for (int i = 0; i < 5; i++) {
                    fireBullet(angle + (float) (i * 6), 1.0F, 8.0F, 31, 0, getX(), getY(), 60);
                }
                burstCount++;
                burstCooldown = 10;
            } else {
                burstCooldown--;
            }
        } else {
            damagePlayerOnContact();
        }
    }

    /**
     * Ends a pattern, whatever its name says. It clears the counters, rests 240 frames and rolls
     * the next pattern from 0..3 inclusive, which may repeat the last one.
     */
    private void damagePlayerOnContact() {
        burstCount = 0;
        burstCooldown = 0;
        restTimer = 240;
        patternIndex = MathUtils.random(3);
    }

    /**
     * Spawns one bullet 50 units from the boss centre along angle - 180. The bullet is obtained
     * from and added to bulletLayer2, and only while the player plane is not stopped.
     */
    private void fireBullet(float angle, float speed, float damage, int charId, int patternId,
                             float x, float y, int type) {
        if (!PlayerLayer.getPlane().isStopped()) {
            float rad = angle - 180.0F;
            float bx = getX() + MathHelper.offsetX(rad, 50.0F);
            float by = getY() + MathHelper.offsetY(rad, 50.0F);
            Bullet b = PlayerLayer.getPlane().bulletLayer2.obtainBullet();
            b.setup(score, rad, 10, speed, damage, charId, 0, bx, by, 20, type);
            b.setPattern(patternId);
            PlayerLayer.getPlane().bulletLayer2.addBullet(b);
        }
    }

    /**
     * Death sequence, run while dead. For 180 frames it plays a small blast at a random point
     * within 190 by 150 units every 8th frame (22 blasts) and calls retireBullets. At 180 it hides
     * the boss, plays the big blast and shake, drops the gems and moves the music to the next
     * track.
     */
    @Override
    protected void explode() {
        if (dead) {
            if (frameCount >= 180) {
                setVisible(false);
                EffManager.showParticleEffect(EffManager.EffType.boom, getX(), getY(), true);
                PlayerLayer.getPlane().retireBullets();
                AudioManager.playSound(SoundId.s_bz);
                GameScreen.instance.shake(30);
                // gems[0..2] are the counts of each gem type in gemScore.
                int[] gems = decomposeScore(gemScore);
                for (int i = 0; i < gems[0]; i++) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 1, getX(), getY());
                }
                for (int i = 0; i < gems[1]; i++) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem1, 1, getX(), getY());
                }
                for (int i = 0; i < gems[2]; i++) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem2, 1, getX(), getY());
                }
                AudioManager.nextTrack();
            } else {
                frameCount++;
                if (frameCount % 8 == 0) {
                    AudioManager.playSound(SoundId.s_bz);
                    EffManager.showParticleEffect(EffManager.EffType.bz,
                            getX() + (float) MathUtils.random(-190, 190),
                            getY() + (float) MathUtils.random(-150, 150), true);
                    PlayerLayer.getPlane().retireBullets();
                }
            }
        }
    }

    /**
     * Returns to mode 2 so the boss moves again, except during a side sweep (mode 4), which its
     * end task finishes.
     */
    @Override
    public void onPhaseEnd() {
        if (phase5 != 4) {
            phase5 = 2;
        }
    }
}
