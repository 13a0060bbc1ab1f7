/*
 * A boss that enters, fights in two phases and draws a pair of arms that follow the player.
 * BossBase.act calls orbit on every phase-1 frame, and orbit runs a small state machine. State 2
 * counts down and then starts a move to a random point. The end of that move sets state 1, which
 * either keeps the formation running in the first phase or queues a row of arm animations in the
 * second. Boss0Listener moves each row forward through state 4. Falling below 70% health in the
 * first phase makes takeDamage pull the boss back to its base, where Boss0ReturnRunnable begins
 * the second phase; state, attackTimer, moveStage and attacking are shared with the listener and
 * runnables.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;

public class Boss0
extends BossBase {
    /**
     * Gates takeDamage, so hits are ignored while it is false. Boss0StartRunnable sets it, and so
     * does the listener when action_1 completes; it is cleared during the return to base.
     */
    boolean attacking;
    private TextureRegion armRegion;
    private TextureRegion bodyRegion;
    private TextureRegion flippedBodyRegion;
    private int attackPattern;
    private int attackStep;
    /**
     * The values in use are 0 (waiting for an arm animation to finish), 1 (ready after a move), 2
     * (counting attackTimer down to a new move), 3 (moving) and 4 (counting down to the next
     * pattern step).
     */
    int state;
    private final int stateIdle = 0;
    private final int stateWarn = 1;
    private final int stateAttack = 2;
    private final int stateMove = 3;
    private final int stateFinish = 4;
    private float unusedA = 0.0f;
    private float startX = 0.0f;
    private float targetX = 0.0f;
    private float targetY = 0.0f;
    private float travelDist = 0.0f;
    /**
     * Frame countdown shared by states 2 and 4. The listener sets it to 1, so the next orbit tick
     * brings it to 0.
     */
    int attackTimer = 0;
    private final String animArmIdle = "action_1";
    private final String animArmRaise = "action_3";
    private final String animArmStrike = "action_4";
    private final String animArmSwing = "action_5";
    private final String animArmRest = "action_6";
    /**
     * 0 while entering, 1 in the first phase, 2 while flying back to base, 3 in the second phase.
     */
    int moveStage = 0;
    private final int stageZero = 0;
    private final int stageOne = 1;
    private final int stageTwo = 2;
    private final int stageThree = 3;
    /**
     * Shoulder offset from the boss centre: drawArms and updateArmAim place the left shoulder at
     * (x-60, y-40) and mirror it to (x+60, y-40).
     */
    private final int armOffsetX = -60;
    private final int armOffsetY = -40;
    private float leftArmX = 0.0f;
    private float leftArmY = 0.0f;
    private float rightArmX = 0.0f;
    private float rightArmY = 0.0f;
    /**
     * Makes the first second-phase attack always action_5 before random pattern rows take over.
     */
    private boolean secondPhaseDone = false;
    private int shotInterval = 8;
    /**
     * Each row is one attack sequence. Every entry is an arm animation whose completion the
     * listener turns into state 4, so a row plays from left to right.
     */
    private String[][] attackPatterns = new String[][]{{"action_3", "action_4", "action_5"}, {"action_4", "action_3", "action_4"}, {"action_3", "action_4", "action_3", "action_4", "action_5"}, {"action_3", "action_4", "action_3", "action_4", "action_6"}};

    @Override
    public void spawn(int index, int level, int x, int y, int destX, int destY, int moveDuration) {
        super.spawn(index, level, x, y, destX, destY, moveDuration);
        this.attackPattern = 0;
        this.attackStep = 0;
        this.attack.setCallback(this);
        // Starts in state 2 with a 10-frame countdown, but orbit only runs once BossBase is in
        // phase 1 after the entry move.
        this.state = 2;
        this.attackTimer = 10;
        // The listener is created once and reused across respawns.
        if (this.listener == null) {
            this.listener = new Boss0Listener(this);
        }
        this.skeleton.setAnimationListener(this.listener);
        // Entry flight: the boss eases to the destination over moveDuration seconds, then
        // Boss0StartRunnable records the base position and starts phase 1.
        this.addAction(Actions.sequence(Actions.moveTo((float)destX, (float)destY, (float)moveDuration, Interpolation.pow2Out), Actions.run(new Boss0StartRunnable(this))));
        this.moveStage = 0;
        this.armRegion = GameAssets.bossOtherAtlas.findRegion("boss0-other", 1);
        this.bodyRegion = GameAssets.bossOtherAtlas.findRegion("boss0-other", 0);
        // A flipped copy lets the right side mirror the left. Flipping the shared body region
        // itself would mirror both sides.
        this.flippedBodyRegion = new TextureRegion(this.bodyRegion);
        this.flippedBodyRegion.flip(true, false);
        this.attacking = false;
        this.secondPhaseDone = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Arms are drawn before the skeleton so the skeleton covers them.
        this.drawArms(batch, this.getX(), this.getY());
        super.draw(batch, parentAlpha);
    }

    private void drawArms(Batch batch, float x, float y) {
        // Each region is centred on its point by subtracting half its size with integer division,
        // so a width of 41 shifts by 20.
        batch.draw(this.bodyRegion, x + -60.0f - (float)(this.bodyRegion.getRegionWidth() / 2), y + -40.0f - (float)(this.bodyRegion.getRegionHeight() / 2));
        batch.draw(this.flippedBodyRegion, x - -60.0f - (float)(this.bodyRegion.getRegionWidth() / 2), y + -40.0f - (float)(this.bodyRegion.getRegionHeight() / 2));
        // Arm positions add the offsets from updateArmAim to the shoulder points.
        batch.draw(this.armRegion, x + -60.0f + this.leftArmX - (float)(this.armRegion.getRegionWidth() / 2), y + -40.0f + this.leftArmY - (float)(this.armRegion.getRegionHeight() / 2));
        batch.draw(this.armRegion, x - -60.0f + this.rightArmX - (float)(this.armRegion.getRegionWidth() / 2), y + -40.0f + this.rightArmY - (float)(this.armRegion.getRegionHeight() / 2));
    }

    final void handleEvent(int eventValue) {
        // An animation event carrying 1000 fires a laser from 150 units below the boss, with twice
        // the boss's score as an argument. Any other value selects a formation route.
        if (eventValue == 1000) {
            PlayerLayer.getPlane().bullets.fireLaser(8, this.score * 2, this.getX(), this.getY() - 150.0f);
            return;
        }
        this.attack.setRoute(eventValue);
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);
        // Aim is recomputed every frame, after BossBase.act has moved the boss.
        this.updateArmAim();
    }

    // Arms aim at the player, but angles in the upper half snap to horizontal.
    private void updateArmAim() {
        float rightAngle = 0.0f;
        // Adding 360 and taking the remainder moves the left angle into 0–360, so -30 becomes 330
        // and keeps its aim, while 120 falls in the snapped range and becomes 180.
        float leftAngle = ((float)MathHelper.angleBetween(this.getX() + -60.0f, this.getY() + -40.0f, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY()) + 360.0f) % 360.0f;
        if (leftAngle >= 0.0f && leftAngle <= 180.0f) {
            leftAngle = leftAngle < 90.0f ? 0.0f : 180.0f;
        }
        // Both arms sit at radius 15 from their shoulder along the chosen angle, through
        // MathHelper.offsetX/offsetY.
        this.leftArmX = MathHelper.offsetX(leftAngle, 15.0f);
        this.leftArmY = MathHelper.offsetY(leftAngle, 15.0f);
        // The right angle is used exactly as returned, without that normalisation: 45 snaps to 0,
        // while 250 is kept.
        float aimAngle = (float)MathHelper.angleBetween(this.getX() - -60.0f, this.getY() + -40.0f, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
        if (aimAngle >= 0.0f && aimAngle <= 180.0f) {
            rightAngle = aimAngle < 90.0f ? 0.0f : 180.0f;
        } else {
            rightAngle = aimAngle;
        }
        this.rightArmX = MathHelper.offsetX(rightAngle, 15.0f);
        this.rightArmY = MathHelper.offsetY(rightAngle, 15.0f);
    }

    @Override
    public void takeDamage(long amount) {
        // Damage is ignored outside the attacking windows, which includes the return to base and
        // the time before action_1 completes.
        if (this.attacking) {
            super.takeDamage(amount);
            // Runs once, because moveStage then leaves 1. With maxHp 1000 the limit is 700, so a
            // hit that leaves 699 starts the switch.
            if (this.hp > 0L && this.moveStage == 1 && this.hp < this.maxHp * 70L / 100L) {
                // Switches to formation index 1, stops and empties the current formation, halts
                // the spawner and the player, then flies back to the base recorded at entry;
                // Boss0ReturnRunnable continues from there.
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
                this.addAction(Actions.sequence(Actions.moveTo(this.baseX, this.baseY, 1.0f, Interpolation.pow2Out), Actions.run(new Boss0ReturnRunnable(this))));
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
        // States 0 and 3 do nothing here: 0 waits for the listener, and 3 waits for the move
        // action's runnable.
        switch (this.state) {
            case 1: {
                // In the first phase, state 1 only keeps the formation running. The boss moves
                // again once onPhaseEnd returns it to state 2.
                if (this.moveStage == 1) {
                    this.attack.setRunning(true);
                    break;
                }
                if (this.moveStage != 3) break;
                if (!this.secondPhaseDone) {
                    this.playAttackAnim(2);
                    this.secondPhaseDone = true;
                    break;
                }
                this.startAttackPattern();
                break;
            }
            case 2: {
                --this.attackTimer;
                if (this.attackTimer > 0) break;
                // The target is drawn from the box given by getMinX..getMaxX and getMinY..getMaxY.
                this.targetX = MathUtils.random(this.getMinX(), this.getMaxX());
                this.targetY = MathUtils.random(this.getMinY(), this.getMaxY());
                this.travelDist = Vector2.len(this.targetX - this.getX(), this.targetY - this.getY());
                this.state = 3;
                float duration = 0.0f;
                // Below 60% health, moves take half the time, and the next state-2 visit moves at
                // once because a timer of 0 decrements to -1. For example, a 150-unit move lasts
                // 150/30 = 5 s at high health and 2.5 s below 60%.
                if (this.hp < this.maxHp * 60L / 100L) {
                    duration = this.travelDist / 30.0f / 2.0f;
                    this.attackTimer = 0;
                    this.shotInterval = 10;
                } else {
                    this.shotInterval = 30;
                    duration = this.travelDist / 30.0f;
                    this.attackTimer = MathUtils.random(60, 100);
                }
                this.clearActions();
                // When the move ends, Boss0IdleRunnable sets state 1.
                this.addAction(Actions.sequence(Actions.moveTo(this.targetX, this.targetY, duration, Interpolation.pow3), Actions.run(new Boss0IdleRunnable(this))));
                break;
            }
            case 4: {
                --this.attackTimer;
                // Reaches 0 one tick after the listener sets the timer to 1.
                if (this.attackTimer != 0) break;
                this.nextAttackStep();
                break;
            }
        }
    }

    private void startAttackPattern() {
        // MathUtils.random(int) is inclusive, so with four rows this yields 0 to 3.
        this.attackPattern = MathUtils.random(this.attackPatterns.length - 1);
        this.attackStep = 0;
        this.skeleton.queueAnimation(this.attackPatterns[this.attackPattern][this.attackStep], "action_2", true);
        this.clearActions();
        // State 0 keeps orbit idle until the listener sees this animation complete.
        this.state = 0;
    }

    private void nextAttackStep() {
        ++this.attackStep;
        // Past the last entry, the step is clamped to the last index and the boss returns to state
        // 2 with a 30-frame wait. A three-entry row ends after step 2, when the step would become
        // 3.
        if (this.attackStep > this.attackPatterns[this.attackPattern].length - 1) {
            this.attackStep = this.attackPatterns[this.attackPattern].length - 1;
            this.state = 2;
            this.attackTimer = 30;
        } else {
            this.skeleton.queueAnimation(this.attackPatterns[this.attackPattern][this.attackStep], "action_2", true);
        }
    }

    private void playAttackAnim(int animIndex) {
        // Each case queues one arm animation together with action_2, clears pending actions so any
        // move stops, and sets state 0 to wait for the listener. Case 3 turns the formation's
        // running flag off instead of on.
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
                this.attack.setRunning(false);
                this.clearActions();
                this.state = 0;
            }
        }
    }

    @Override
    protected void explode() {
        // Does nothing unless dead, so when the BossBase timeout enters phase 3 the boss simply
        // flies off.
        if (this.dead) {
            int index;
            // 180 frames of death bursts, one on every 8th frame: frames 8, 16, ... 176 give 22
            // bursts. Each burst lands at a random offset within ±190 x and ±150 y and retires
            // player bullets.
            if (this.frameCount < 180) {
                ++this.frameCount;
                if (this.frameCount % 8 == 0) {
                    AudioManager.playSound(SoundId.s_bz_s);
                    EffManager.showParticleEffect(EffManager.EffType.bz, this.getX() + (float)MathUtils.random(-190, 190), this.getY() + (float)MathUtils.random(-150, 150), true);
                    PlayerLayer.getPlane().retireBullets();
                }
            } else {
                // Hiding the actor stops BossBase.act, so this branch runs once. It shows a large
                // effect, shakes the screen, drops gems in the three counts from decomposeScore,
                // then moves to the next music track.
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
        // States 4 and 0 belong to an arm pattern in progress and are left alone. Any other state
        // goes back to 2, so a new move starts once attackTimer runs out.
        if (this.state == 4) {
            return;
        }
        if (this.state == 0) {
            return;
        }
        this.state = 2;
    }
}
