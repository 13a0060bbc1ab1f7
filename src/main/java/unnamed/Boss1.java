/*
 * A boss with a two-phase fight and a timed death sequence, driven by orbit, which BossBase.act
 * calls on every phase-1 frame. State 2 counts down and starts a timed move to a random point, and
 * BossActorResetTask runs when that move ends. State 1 keeps the formation running in the first
 * phase; in the second phase it picks one of five attacks, which set state 0. Falling below 70%
 * health in the first phase pulls the boss back to its base, after which BossActorAttackTask runs.
 * onPhaseEnd sends any state back to 2.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;

public class Boss1
extends BossBase {
    /**
     * Gates takeDamage; it is cleared while the boss flies back to its base.
     */
    boolean attacking;
    /**
     * The values in use are 0 (waiting), 1 (ready after a move), 2 (counting down to a new move)
     * and 3 (moving).
     */
    int state;
    private final int stateIdle = 0;
    private final int stateWarn = 1;
    private final int stateAttack = 2;
    private final int stateMove = 3;
    private float unusedZ = 0.0f;
    private float startX = 0.0f;
    private float targetX = 0.0f;
    private float targetY = 0.0f;
    private float travelDist = 0.0f;
    private int attackTimer = 0;
    private final String animArmIdle = "action_1";
    private final String animArmRaise = "action_3";
    private final String animArmStrike = "action_4";
    private final String animArmSwing = "action_5";
    private final String animArmRest = "action_6";
    /**
     * 0 while entering, 1 in the first phase, 2 while returning to base, 3 in the second phase.
     */
    int moveStage = 0;
    private final int stageZero = 0;
    private final int stageOne = 1;
    private final int stageTwo = 2;
    private final int stageThree = 3;
    /**
     * Makes the first second-phase attack always action_5.
     */
    private boolean secondPhaseDone = false;
    private int shotInterval = 8;

    @Override
    public void spawn(int index, int level, int x, int y, int destX, int destY, int moveDuration) {
        super.spawn(index, level, x, y, destX, destY, moveDuration);
        this.attack.setCallback(this);
        // Starts in state 2 with a 10-frame countdown; orbit runs only while BossBase is in phase
        // 1.
        this.state = 2;
        this.attackTimer = 10;
        if (this.listener == null) {
            this.listener = new BossActorListener(this);
        }
        this.skeleton.setAnimationListener(this.listener);
        this.addAction(Actions.sequence(Actions.moveTo((float)destX, (float)destY, (float)moveDuration, Interpolation.pow2Out), Actions.run(new BossActorEnterTask(this))));
        // Re-applies the skeleton scale using the value initStats derived from the boss stats,
        // replacing the actor scale set in BossBase.spawn.
        this.skeleton.setScale(this.scale);
        this.moveStage = 0;
        this.attacking = false;
        this.secondPhaseDone = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    final void handleEvent(int eventValue) {
        // Every animation event value selects a formation route.
        this.attack.setRoute(eventValue);
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);
    }

    @Override
    public void takeDamage(long amount) {
        if (this.attacking) {
            super.takeDamage(amount);
            // Runs once, because moveStage then leaves 1. With maxHp 2000 the limit is 1400.
            if (this.hp > 0L && this.moveStage == 1 && this.hp < this.maxHp * 70L / 100L) {
                // Switches to formation index 1, stops and empties the current formation, halts
                // the spawner and player, and flies back to the base over 1 s before
                // BossActorAttackTask runs.
                this.attack.setIndex(1);
                this.moveStage = 2;
                this.state = 0;
                this.attacking = false;
                this.attack.clearAll();
                this.attack.setRunning(false);
                this.clearActions();
                AudioManager.playSound(SoundId.s_bz);
                EffManager.showParticleEffect(EffManager.EffType.bz, this.getX(), this.getY(), true);
                BattleField.instance.spawner.setEnabled(false);
                PlayerLayer.getPlane().setActive(false);
                this.addAction(Actions.sequence(Actions.moveTo(this.baseX, this.baseY, 1.0f, Interpolation.pow2Out), Actions.run(new BossActorAttackTask(this))));
            }
        }
    }

    @Override
    public void onHitPercent(int percent) {
        // Converts a percentage into damage: 10 with maxHp 5000 deals 500, still subject to the
        // attacking gate.
        this.takeDamage((long)percent * this.maxHp / 100L);
    }

    @Override
    public void orbit() {
        switch (this.state) {
            case 1: {
                // There is no break here; the moveStage check below ends the case for stage 1.
                if (this.moveStage == 1) {
                    this.attack.setRunning(true);
                }
                if (this.moveStage != 3) break;
                if (!this.secondPhaseDone) {
                    this.playAttackAnim(2);
                    this.secondPhaseDone = true;
                    break;
                }
                // MathUtils.random(4) is inclusive, giving five choices from 0 to 4.
                this.playAttackAnim(MathUtils.random(4));
                break;
            }
            case 2: {
                --this.attackTimer;
                if (this.attackTimer > 0) break;
                this.targetX = MathUtils.random(this.getMinX(), this.getMaxX());
                this.targetY = MathUtils.random(this.getMinY(), this.getMaxY());
                this.travelDist = Vector2.len(this.targetX - this.getX(), this.targetY - this.getY());
                this.state = 3;
                float duration = 0.0f;
                // Move time depends only on health, not on distance. With maxHp 1000 and hp 350,
                // the 20% limit (200) fails and the 40% limit (400) holds, so the move lasts 0.8
                // s. Below 60%, the timer is set to 0 so the next state-2 visit moves at once.
                if (this.hp < this.maxHp * 20L / 100L) {
                    duration = 0.5f;
                    this.attackTimer = 0;
                    this.shotInterval = 10;
                } else if (this.hp < this.maxHp * 40L / 100L) {
                    duration = 0.8f;
                    this.attackTimer = 0;
                    this.shotInterval = 10;
                } else if (this.hp < this.maxHp * 60L / 100L) {
                    duration = 1.0f;
                    this.attackTimer = 0;
                    this.shotInterval = 10;
                } else {
                    duration = 1.5f;
                    this.shotInterval = 50;
                    this.attackTimer = MathUtils.random(60, 100);
                }
                this.clearActions();
                this.addAction(Actions.sequence(Actions.moveTo(this.targetX, this.targetY, duration, Interpolation.pow2), Actions.run(new BossActorResetTask(this))));
            }
        }
    }

    private void playAttackAnim(int animIndex) {
        // Cases 0 to 3 each queue one arm animation with action_2, clear pending actions and set
        // state 0. Case 4 plays no animation; it restarts the formation and leaves any actions in
        // place.
        switch (animIndex) {
            case 0: {
                this.skeleton.queueAnimation("action_3", "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = 0;
                break;
            }
            case 1: {
                this.skeleton.queueAnimation("action_4", "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = 0;
                break;
            }
            case 2: {
                this.skeleton.queueAnimation("action_5", "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = 0;
                break;
            }
            case 3: {
                this.skeleton.queueAnimation("action_6", "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = 0;
                break;
            }
            case 4: {
                this.attack.setRunning(true);
                this.attack.restart();
                this.state = 0;
            }
        }
    }

    @Override
    protected void explode() {
        // After 180 frames with a burst on every 8th frame (22 in all), the actor is hidden. That
        // stops BossBase.act, so the drops, shake and track change happen once.
        if (this.dead) {
            int index;
            if (this.frameCount < 180) {
                ++this.frameCount;
                if (this.frameCount % 8 == 0) {
                    AudioManager.playSound(SoundId.s_bz);
                    // Bursts land at random offsets within ±190 x and ±150 y of the boss.
                    EffManager.showParticleEffect(EffManager.EffType.bz, this.getX() + (float)MathUtils.random(-190, 190), this.getY() + (float)MathUtils.random(-150, 150), true);
                    PlayerLayer.getPlane().retireBullets();
                }
            } else {
                this.setVisible(false);
                EffManager.showParticleEffect(EffManager.EffType.boom, this.getX(), this.getY(), true);
                PlayerLayer.getPlane().retireBullets();
                AudioManager.playSound(SoundId.s_bz);
                GameScreen.instance.shake(30);
                int[] gems = decomposeScore(this.gemScore);
                for (index = 0; index < gems[0]; ++index) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 1, this.getX(), this.getY());
                }
                for (index = 0; index < gems[1]; ++index) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem1, 1, this.getX(), this.getY());
                }
                index = 0;
                while (index < gems[2]) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem2, 1, this.getX(), this.getY());
                    ++index;
                }
                AudioManager.nextTrack();
            }
        }
    }

    @Override
    public void onPhaseEnd() {
        // Sends the boss back to state 2 from any state, including the state 0 that playAttackAnim
        // case 4 leaves.
        this.state = 2;
    }
}
