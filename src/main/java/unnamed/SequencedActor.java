/*
 * Boss driven by the state field in orbit together with animation callbacks from StageListener.
 * spawn starts an entry move, after which SavePositionTask enables damage in stage2 1, where state
 * 1 keeps the attack running. The first drop below 70% health sends the boss back to base, and
 * ResumeSequenceTask then opens stage2 3. In stage2 3 the boss roams to random points and plays
 * random rows of sequences. Each finished action_3, action_4 or action_5 sets state 4, and orbit
 * then advances one step; after a row's last step, the boss roams again.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;

public class SequencedActor extends BossBase {

    boolean active;
    private int sequenceIndex;
    private int stepIndex;


    /**
     * 0 waits for an animation, 1 picks the next move, 2 counts down to a roam, 3 is moving, and 4
     * advances the sequence.
     */
    int state;
    private final int phase0 = 0;
    private final int phase1 = 1;
    private final int phase2 = 2;
    private final int phase3 = 3;
    private final int phase4 = 4;
    private float spareA = 0;
    private float spareB = 0;
    private float targetX = 0;
    private float targetY = 0;

    private float targetDistance = 0;
    /**
     * Shared countdown for states 2 and 4; StageListener sets it to 1.
     */
    int frameCounter = 0;


    private final String startAction = "action_1";
    private final String actionA = "action_3";
    private final String actionB = "action_4";
    private final String actionC = "action_5";
    private final String actionD = "action_4";
    private final String actionE = "action_5";


    /**
     * 0 entering, 1 first stage, 2 returning to base, 3 second stage.
     */
    int stage2 = 0;
    private final int mode0 = 0;
    private final int mode1 = 1;
    private final int mode2 = 2;
    private final int mode3 = 3;

    private boolean introDone = false;
    private int delay = 8;
    /**
     * Rows of action names. StageListener catches each step's completion and knows action_3,
     * action_4 and action_5.
     */
    private String[][] sequences = new String[][]{
            {actionA, actionB, actionC},
            {actionB, actionA, actionD},
            {actionA, actionB, actionA, actionB, actionD, actionE},
            {actionA, actionB, actionA, actionD, actionE},
            {actionA, actionB, actionA, actionB, actionD, actionE},
            {actionC, actionC, actionD}
    };

    public SequencedActor() {
    }

    @Override
    public void spawn(int type, int hp, int kind, int drop, int x, int y, int delay) {
        super.spawn(type, hp, kind, drop, x, y, delay);
        this.sequenceIndex = 0;
        this.stepIndex = 0;
        this.attack.setCallback(this);
        this.state = this.phase2;
        this.frameCounter = 10;
        if (this.listener == null) {
            this.listener = new StageListener(this);
        }
        this.skeleton.setAnimationListener(this.listener);
        // The entry move lasts delay seconds, eased by pow2Out, before SavePositionTask runs.
        this.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x, y, delay, Interpolation.pow2Out), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new SavePositionTask(this))));
        this.stage2 = this.mode0;
        this.active = false;
        this.introDone = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    final void playEffect(int code) {
        // Event code 1008 fires two lasers, 44 units to either side and 110 below the centre, at
        // twice score. Any other code becomes the attack's route.
        if (code == 1008) {
            PlayerLayer.getPlane().bullets.fireLaser(9, this.score * 2, this.getX() - 44.0F, this.getY() - 110.0F);
            PlayerLayer.getPlane().bullets.fireLaser(9, this.score * 2, this.getX() + 44.0F, this.getY() - 110.0F);
        } else {
            this.attack.setRoute(code);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void takeDamage(long damage) {
        // The actor is inactive during entry and during the return to base, so hits do nothing
        // then.
        if (this.active) {
            super.takeDamage(damage);
            if (this.hp > 0L) {
                // Triggers only once, because stage2 leaves 1. With maxHp 10000, the switch
                // happens on the first hit that leaves hp under 7000 but above 0.
                if (this.stage2 == mode1 && this.hp < this.maxHp * 70L / 100L) {
                    attack.setIndex(mode1);
                    this.stage2 = this.mode2;
                    state = phase0;
                    this.active = false;
                    this.attack.reset();
                    this.attack.setRunning(false);
                    // Clearing actions drops any roam move, so the return to base runs alone.
                    this.clearActions();
                    AudioManager.playSound(SoundId.s_bz);
                    EffManager.showParticleEffect(EffManager.EffType.bz, this.getX(), this.getY(), true);
                    // The spawner and plane stay off until StageListener sees action_1 complete.
                    BattleField.instance.spawner.setEnabled(false);
                    PlayerLayer.getPlane().setActive(false);
                    this.addAction(Actions.sequence(Actions.moveTo(this.baseX, this.baseY, 1.0F, Interpolation.pow2Out), Actions.run(new ResumeSequenceTask(this))));
                }
            }
        }

    }


    @Override
    public void onHitPercent(int percent) {
        // Deals a percentage of maxHp through takeDamage, so the same gating applies: 5 with maxHp
        // 2000 deals 100.
        this.takeDamage(percent * this.maxHp / 100L);
    }

    @Override
    public void orbit() {
        switch (state) {
            case phase0:

                break;
            case phase1:
                if (this.stage2 == 1) {
                    this.attack.setRunning(true);
                } else if (this.stage2 == 3) {
                    // The first pass plays action_5 while sequenceIndex and stepIndex are still 0
                    // from spawn. The following state 4 steps therefore continue row 0 with
                    // action_4, then action_5, before the first random row.
                    if (!introDone) {
                        playAction(2);
                        introDone = true;
                    } else {
                        initAttack();
                    }
                }
                break;
            case phase2:

                --this.frameCounter;
                if (this.frameCounter <= 0) {
                    // The target lies inside x 170 to 310 and y baseY - 20 to 650.
                    this.targetX = MathUtils.random(this.getMinX(), this.getMaxX());
                    this.targetY = MathUtils.random(this.getMinY(), this.getMaxY());
                    this.targetDistance = Vector2.len(this.targetX - this.getX(), this.targetY - this.getY());
                    this.state = this.phase3;
                    float times;
                    // Below 60% health, moves take half the time: a 120-unit move lasts 2 seconds
                    // instead of 4. The countdown left at 0 makes a return to state 2 through
                    // onPhaseEnd roam on its next call.
                    if (this.hp < this.maxHp * 60L / 100L) {
                        this.frameCounter = 0;
                        this.delay = 10;
                        times = this.targetDistance / 30.0F / 2.0F;
                    } else {
                        this.delay = 30;
                        this.frameCounter = MathUtils.random(60, 100);
                        times = this.targetDistance / 30.0F;
                    }

                    // Only this move runs; ActivateTask switches to state 1 on arrival.
                    this.clearActions();
                    this.addAction(Actions.sequence(Actions.moveTo(this.targetX, this.targetY, times, Interpolation.pow3), Actions.run(new ActivateTask(this))));
                }
                break;
            case phase3:
                break;
            case phase4:
                --this.frameCounter;
                // The listener sets the counter to 1, so this fires on the first call after an
                // action ends.
                if (this.frameCounter == 0) {
                    initStats();
                }
                break;
        }
    }

    private void initAttack() {
        //随机选取一个动作序列，并播放其第一个动作
        this.sequenceIndex = MathUtils.random(sequences.length - 1);
        this.stepIndex = 0;
        this.skeleton.queueAnimation(this.sequences[sequenceIndex][stepIndex], "action_2", true);
        this.clearActions();
        // State 0 parks orbit until StageListener reports the action done.
        this.state = this.phase0;
    }

    /**
     * Called from state 4. It queues the next step; past the row's end, it keeps stepIndex on the
     * last step and counts 30 calls down to a roam.
     */
    private void initStats() {
        this.stepIndex++;
        if (this.stepIndex > this.sequences[sequenceIndex].length - 1) {
            this.stepIndex = this.sequences[sequenceIndex].length - 1;
            this.state = this.phase2;
            this.frameCounter = 30;
        } else {
            this.skeleton.queueAnimation(this.sequences[sequenceIndex][stepIndex], "action_2", true);
        }
    }


    /**
     * Only index 2 is used in this class. Indices 3 and 4 queue action_6 and stop the attack, and
     * StageListener has no completion branch for action_6.
     */
    private void playAction(int index) {
        switch (index) {
            case 0://A
                this.skeleton.queueAnimation(this.actionA, "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = this.phase0;
                break;
            case 1:
                this.skeleton.queueAnimation(this.actionB, "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = this.phase0;
                break;
            case 2:
                this.skeleton.queueAnimation(this.actionC, "action_2", true);
                this.attack.setRunning(true);
                this.clearActions();
                this.state = this.phase0;
                break;
            case 3:
                this.skeleton.queueAnimation("action_6", "action_2", true);
                this.attack.setRunning(false);
                this.clearActions();
                this.state = this.phase0;
                break;
            case 4:
                this.skeleton.queueAnimation("action_6", "action_2", true);
                this.attack.setRunning(false);
                this.clearActions();
                this.state = this.phase0;
                break;

        }

    }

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

    /**
     * Relative to the spot saved by SavePositionTask, so roams go at most 20 below it.
     */
    @Override
    protected float getMinY() {
        return this.baseY - 20.0F;
    }


    /**
     * While dead, each call counts frameCount up. Every 8th call adds a blast at a random offset
     * within 190 by 150 units and clears the plane's bullets, giving 22 blasts before 180. At 180
     * it hides the boss, shows the final blast, shakes the screen, and drops gem0, gem1 and gem2
     * in the counts decomposeScore returns.
     */
    @Override
    protected void explode() {

        int i;
        if (this.dead) {
            if (this.frameCount >= 180) {
                this.setVisible(false);
                EffManager.showParticleEffect(EffManager.EffType.boom, this.getX(), this.getY(), true);
                PlayerLayer.getPlane().retireBullets();
                AudioManager.playSound(SoundId.s_bz);
                GameScreen.instance.shake(30);
                int[] data = this.decomposeScore(this.gemScore);

                for (i = 0; i < data[0]; ++i) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 1, this.getX(), this.getY());
                }

                for (i = 0; i < data[1]; ++i) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem1, 1, this.getX(), this.getY());
                }

                for (i = 0; i < data[2]; ++i) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem2, 1, this.getX(), this.getY());
                }

                AudioManager.nextTrack();

            } else {
                ++this.frameCount;
                if (this.frameCount % 8 == 0) {
                    AudioManager.playSound(SoundId.s_bz);
                    EffManager.showParticleEffect(EffManager.EffType.bz, this.getX() + (float) MathUtils.random(-190, 190), this.getY() + (float) MathUtils.random(-150, 150), true);
                    PlayerLayer.getPlane().retireBullets();
                }

            }
        }
    }

    /**
     * States 0 and 4 belong to the animation sequence, so only other states are sent back to
     * roaming.
     */
    @Override
    public void onPhaseEnd() {

        if (this.state != 4 && this.state != 0) {
            this.state = this.phase2;
        }

    }
}
