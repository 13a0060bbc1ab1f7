/*
 * Runs a two-stage boss that moves around the arena and, in stage two, plays random chains of
 * attack animations. spawn and SequenceBossEnterTask start stage one. When takeDamage drops health
 * below 70%, the boss goes to its base, where SequenceBossFinishTask starts stage two. orbit reads
 * phase: mode 2 picks a move, mode 1 starts an attack and mode 4 steps the current chain.
 * SequenceBossListener sets mode 4 each time a chain animation completes, and animation events
 * either fire paired lasers or route the attack.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;

public class SequenceBoss extends BossBase {

    boolean active;
    /**
     * Which row of sequences is playing, and the index of the current animation within it.
     */
    private int patternIndex;
    private int sequenceStep;
    /**
     * Mode read by orbit: 0 waits on an animation, 1 starts an attack, 2 counts down to a move, 3
     * is set while moving, and 4 advances a chain.
     */
    int phase;
    private final int modeZero = 0;
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    private final int modeFour = 4;
    private float spareA = 0;
    private float spareB = 0;
    private float targetX = 0;
    private float targetY = 0;
    private float targetDist = 0;
    /**
     * Ticks to wait in modes 2 and 4; package-visible because the listener sets it to 1.
     */
    int cooldown = 0;
    private final String animStart = "action_1";
    private final String animWindup = "action_3";
    private final String animSwing = "action_4";
    private final String animHit = "action_5";
    private final String animFinish = "action_6";
    private final String animIdle = "action_7";
    /**
     * Stage: 0 before entry, 1 in stage one, 2 while retreating, 3 in stage two; the tasks write
     * the raw numbers.
     */
    int attackMode = 0;
    private final int attackModeZero = 0;
    private final int attackModeOne = 1;
    private final int attackModeTwo = 2;
    private final int attackModeThree = 3;
    /**
     * Makes the first stage-two attack the action_5 hit; later attacks are random chains.
     */
    private boolean firedFlag = false;
    private int waitFrames = 8;

    /**
     * Each row is a chain of animations played one after another; rows hold three to six entries.
     */
    private String[][] sequences = {
        {animWindup, animSwing, animHit},
        {animSwing, animWindup, animSwing},
        {animWindup, animSwing, animWindup, animSwing, animIdle, animHit},
        {animWindup, animSwing, animWindup, animSwing, animFinish},
        {animWindup, animSwing, animWindup, animSwing, animFinish, animIdle},
        {animHit, animFinish, animIdle}
    };

    /**
     * Resets the chain and stage and moves to the destination with ease-out. SequenceBossEnterTask
     * then starts stage one; damage is ignored until then. The listener is created only on the
     * first spawn and reused.
     */
    @Override
    public void spawn(int index, int id, int startX, int startY, int destX, int destY, int duration) {
        super.spawn(index, id, startX, startY, destX, destY, duration);
        patternIndex = 0;
        sequenceStep = 0;
        attack.setCallback(this);
        phase = 2;
        cooldown = 10;
        if (listener == null) {
            listener = new SequenceBossListener(this);
        }
        skeleton.setAnimationListener(listener);
        addAction(Actions.sequence(
                Actions.moveTo((float) destX, (float) destY, (float) duration, Interpolation.pow2Out),
                Actions.run(new SequenceBossEnterTask(this))));
        attackMode = 0;
        active = false;
        firedFlag = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    // Event 1008 casts a skill from both sides of the boss instead of triggering the attack.
    final void applyDamage(int damageType) {
        if (damageType == 1008) {
            PlayerLayer.getPlane().bullets.fireLaser(9, score * 2, getX() - 58.0F, getY() - 110.0F);
            PlayerLayer.getPlane().bullets.fireLaser(9, score * 2, getX() + 58.0F, getY() - 110.0F);
        } else {
            // Any other event value becomes the attack route.
            attack.setRoute(damageType);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    // Below 70% health in the first stage the boss retreats to its base position and enters the next stage.
    @Override
    public void takeDamage(long amount) {
        if (active) {
            super.takeDamage(amount);
            // With maxHp 1000 the threshold is 700. The attackModeOne check stops it from firing
            // again in this stage.
            if (hp > 0L &&
                    attackMode == attackModeOne &&
                    hp < maxHp * 70L / 100L) {
                attack.setIndex(1);
                attackMode = attackModeTwo;
                // Mode 0 and a stopped attack keep orbit idle during the retreat to baseX/baseY.
                phase = 0;
                active = false;
                attack.reset();
                attack.setRunning(false);
                clearActions();
                AudioManager.playSound(SoundId.s_bz);
                EffManager.showParticleEffect(EffManager.EffType.bz, getX(), getY(), true);
                BattleField.instance.spawner.setEnabled(false);
                PlayerLayer.getPlane().setActive(false);
                addAction(Actions.sequence(
                        Actions.moveTo(baseX, baseY, 1.0F, Interpolation.pow2Out),
                        Actions.run(new SequenceBossFinishTask(this))));
            }
        }
    }

    @Override
    public void onHitPercent(int percent) {
        takeDamage(percent * maxHp / 100L);
    }

    /**
     * Per-tick decision driven by phase. Modes 0 and 3 wait for the listener or for the move's end
     * task.
     */
    @Override
    public void orbit() {
        switch (phase) {
            case 1:
                // Stage one only keeps the attack running.
                if (attackMode == attackModeOne) {
                    attack.setRunning(true);
                } else if (attackMode == attackModeThree) {
                    if (!firedFlag) {
                        finishAttack(2);
                        firedFlag = true;
                    } else {
                        // Later stage-two attacks pick a random chain.
                        initAttack();
                    }
                }
                break;
            case 2:
                // When cooldown reaches zero, picks a random point in the overridden bounds: x
                // 170..310 and y from baseY - 20 to 650.
                if (--cooldown <= 0) {
                    targetX = MathUtils.random(getMinX(), getMaxX());
                    targetY = MathUtils.random(getMinY(), getMaxY());
                    targetDist = Vector2.len(targetX - getX(), targetY - getY());
                    phase = 3;
                    float moveTime;
                    // Move time grows with distance at 30 units per second: 150 units takes 5 s.
                    // Below 60% health it takes half as long (2.5 s), and the next move comes
                    // without waiting.
                    if (hp < maxHp * 60L / 100L) {
                        cooldown = 0;
                        waitFrames = 10;
                        moveTime = targetDist / 30.0F / 2.0F;
                    } else {
                        waitFrames = 30;
                        cooldown = MathUtils.random(60, 100);
                        moveTime = targetDist / 30.0F;
                    }
                    clearActions();
                    addAction(Actions.sequence(
                            Actions.moveTo(targetX, targetY, moveTime, Interpolation.pow3),
                            Actions.run(new SequenceBossMoveEndTask(this))));
                }
                break;
            case 4:
                // The listener sets cooldown to 1, so this reaches 0 on the next tick and advances
                // the chain.
                cooldown--;
                if (cooldown == 0) {
                    initStats();
                }
                break;
        }
    }

    /**
     * Starts a random chain. MathUtils.random(length - 1) is inclusive, so any of the six rows can
     * be chosen, and mode 0 then waits for the listener.
     */
    private void initAttack() {
        patternIndex = MathUtils.random(sequences.length - 1);
        sequenceStep = 0;
        skeleton.queueAnimation(sequences[patternIndex][sequenceStep], "action_2", true);
        clearActions();
        phase = 0;
    }

    /**
     * Advances the chain after each animation completes. Past the last entry, it clamps the step
     * and goes back to mode 2 with a 30-tick wait. For the three-entry first row, the step
     * reaching 3 ends the chain after action_5.
     */
    private void initStats() {
        sequenceStep++;
        if (sequenceStep > sequences[patternIndex].length - 1) {
            sequenceStep = sequences[patternIndex].length - 1;
            phase = 2;
            cooldown = 30;
        } else {
            skeleton.queueAnimation(sequences[patternIndex][sequenceStep], "action_2", true);
        }
    }

    /**
     * Queues one attack animation and waits in mode 0. The cases differ in the animation queued,
     * and case 3 stops the attack where the others run it.
     */
    private void finishAttack(int n) {
        switch (n) {
            case 0:
                skeleton.queueAnimation(animWindup, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase = 0;
                break;
            case 1:
                skeleton.queueAnimation(animSwing, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase = 0;
                break;
            case 2:
                skeleton.queueAnimation(animHit, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase = 0;
                break;
            case 3:
                skeleton.queueAnimation(animFinish, "action_2", true);
                attack.setRunning(false);
                clearActions();
                phase = 0;
                break;
            case 4:
                skeleton.queueAnimation(animIdle, "action_2", true);
                attack.setRunning(true);
                clearActions();
                phase = 0;
                break;
        }
    }

    /**
     * Bounds for the random moves in orbit; the minimum Y follows the base stored on entry.
     */
    @Override
    protected float getMinX() {
        return 170.0F;
    }

    @Override
    protected float getMaxX() {
        return 310.0F;
    }

    @Override
    protected float getMaxY() {
        return 650.0F;
    }

    @Override
    protected float getMinY() {
        return baseY - 20.0F;
    }

    /**
     * Death sequence: 22 small blasts over 180 frames, then the boss is hidden, the big blast and
     * shake play, gems drop from decomposeScore and the music moves to the next track.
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
     * Returns to mode 2 except while waiting on an animation (0) or stepping a chain (4), so a
     * chain is not cut short.
     */
    @Override
    public void onPhaseEnd() {
        if (phase != 4 && phase != 0) {
            phase = 2;
        }
    }
}
