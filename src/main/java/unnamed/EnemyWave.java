/*
 * A single scripted wave built from table data. The constructor scales the start delay, prepares
 * per-kind state and optionally builds a repeating trap group. Each update can first be held by an
 * active pause, an open menu or a running shop animation, or, for kinds other than 4, by stones
 * still on the field. It may then start a one-time 120-tick slow-scroll pause and runs the
 * one-time onStart setup. After that it counts down delayCounter and calls the kind's spawn
 * routine every tick. The trap rain missiles run on each update that gets past the pause step,
 * whatever delayCounter holds. isFinished combines the row markers with the kind flags.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * One scripted wave. kind selects which fields are used and which spawn routine runs once the delay
 * runs out.
 */
public class EnemyWave {
    private int[][] nextPattern;
    private int patternDelay;
    private int patternInterval;
    private float elapsed;
    private float currentTime;
    private boolean done;
    int[][] spawnRows;
    Array frames;
    Array frames2;
    int[] sequence;
    int sequenceIndex;
    float timer;
    boolean started;
    SoundId sound;
    private boolean ready = true;
    private int delay = 0;
    private boolean done2 = true;
    private int countdown = 0;
    private int tick = 0;
    private boolean cleared = false;
    private boolean waiting = true;
    private int pause = 0;
    int delayCounter;
    public final float volume;
    public final int kind;
    private final int patternId;
    private final int typeId;
    public boolean mirrored;
    private final int trapType;
    int originX;
    int originY;
    int mirrorIndex;
    int spacing;
    private int gemScore;
    private int dropId;
    boolean needsInit;
    boolean pausing;
    boolean pauseDone;
    int pauseTicks;
    public boolean active;
    private boolean pending;

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public EnemyWave(int delay, int volume, int kind, int patternId, int typeId, int mirrorFlag, int trapType,
                     int originX, int originY, int mirrorStart, int spacing, int gemScore, int dropId) {
        // delayCounter counts down in update, and the kind routine runs only once it has gone
        // below zero.
        this.delayCounter = delay;
        this.volume = volume;
        this.kind = kind;
        this.patternId = patternId;
        this.typeId = typeId;
        this.mirrored = mirrorFlag == 1;
        this.trapType = trapType;
        this.originX = originX;
        this.originY = originY;
        // mirrorIndex takes mirrorStart only for mirrored waves. Otherwise it is 0.
        this.mirrorIndex = mirrored ? mirrorStart : 0;
        this.spacing = spacing;
        this.gemScore = gemScore;
        this.dropId = dropId;
        applyDifficulty(kind);
        initByKind();
        buildPattern();
        this.needsInit = true;
        this.pausing = false;
        this.pauseDone = false;
        this.pauseTicks = 0;
        this.active = true;
        this.pending = false;
    }

    private void applyDifficulty(int kind) {
        switch (kind) {
            case 0:
                // Only kind 0 scales its delay by the score factor, and a negative result is
                // clamped to 0.
                delayCounter = (int) (delayCounter * GameModeData.instance.getScoreFactor());
                if (delayCounter < 0) {
                    delayCounter = 0;
                }
                break;
            default:
                break;
        }
    }

    private void initByKind() {
        switch (kind) {
            case 0:
                // Rows are cloned because the spawn routines overwrite entries with -1 and count
                // down delays. Without the clone, the shared RoundData tables would be changed.
                spawnRows = new int[RoundData.bomberGroups[patternId].length][];
                for (int i = 0; i < spawnRows.length; i++) {
                    spawnRows[i] = RoundData.bomberGroups[patternId][i].clone();
                }
                break;
            case 1:
                spawnRows = new int[RoundData.bossGroups[patternId].length][];
                for (int i = 0; i < spawnRows.length; i++) {
                    spawnRows[i] = RoundData.bossGroups[patternId][i].clone();
                }
                break;
            case 3:
                sequenceIndex = 0;
                // timer starts at one full grid height, so the first formation row spawns on the
                // first run of updateFormation.
                timer = MazeData.gridH;
                sequence = RoundData.moneyRows[patternId].clone();
                frames = (Array) MazeData.moneyLayers.get(sequence[sequenceIndex]);
                started = false;
                break;
            case 4:
                // ready is cleared so that spawnStones can spawn its group once and set it back.
                ready = false;
                delay = StoneData.stoneWeights[patternId];
                break;
            case 5:
                done2 = false;
                countdown = 900;
                tick = 0;
                break;
            case 6:
                spawnRows = new int[RoundData.bomberGroups[patternId].length][];
                for (int i = 0; i < spawnRows.length; i++) {
                    spawnRows[i] = RoundData.bomberGroups[patternId][i].clone();
                }
                break;
            case 7:
                spawnRows = new int[RoundData.bomberGroups[patternId].length][];
                for (int i = 0; i < spawnRows.length; i++) {
                    spawnRows[i] = RoundData.bomberGroups[patternId][i].clone();
                }
                break;
            case 8:
                waiting = false;
                // The attack lasts (patternId + 1) * 60 ticks, for example 180 for patternId 2.
                pause = (patternId + 1) * 60;
                break;
            default:
                break;
        }
    }

    private void buildPattern() {
        nextPattern = null;
        // A negative trapType means the wave has no trap group.
        if (trapType < 0) {
            return;
        }
        int index = trapType;
        // With more than one alternative, one is picked at random (the upper bound is inclusive).
        // Otherwise the trapType row itself is used.
        if (RoundData.trapPositions[index].length - 1 > 0) {
            int pick = MathUtils.random(RoundData.trapPositions[index].length - 1);
            index = RoundData.trapPositions[index][pick];
        }
        // The table time becomes the wait between groups. The first group gets no wait, because
        // patternDelay is reset to 0.
        patternDelay = RoundData.trapTimes[trapType];
        patternInterval = patternDelay;
        patternDelay = 0;
        nextPattern = new int[RoundData.trapGroups[index].length][];
        for (int i = 0; i < nextPattern.length; i++) {
            nextPattern[i] = RoundData.trapGroups[index][i].clone();
        }
    }

    private void checkSpecial() {
        // The pause starts at most once per wave, since pauseDone stays set after it ends. Kinds 5
        // and 6 always pause, and kind 4 pauses only while RoundController.active is set.
        if (pauseDone || pausing) {
            return;
        }
        if (kind == 5) {
            pausing = true;
        }
        if (kind == 4 && RoundController.active) {
            pausing = true;
        }
        if (kind == 6) {
            pausing = true;
        }
        if (pausing) {
            // During the pause the background speeds toward 20. When the pause ends, update sets
            // the target speed back to volume.
            BackgroundGroup2.instance.setTargetSpeed(20.0f);
            pauseTicks = 120;
        }
    }

    private void onStart() {
        // needsInit makes the setup below run only on the first update that gets this far.
        if (!needsInit) {
            return;
        }
        needsInit = false;
        if (pending) {
            pending = false;
            MainStage.instance.showShop(LoopState.getCounter());
        }
        if (kind == 3) {
            BackgroundGroup2.instance.startSlide(sequence.length);
            currentTime = 0.0f;
            // The formation ends after the background has scrolled one grid height per row plus
            // 800. For example, 5 rows of 100 give 1300.
            elapsed = MazeData.gridH * sequence.length + 800;
            done = false;
        }
        if (kind == 1) {
            MainStage.instance.showSideMenu(0);
            // The normal spawner stays off until spawnBosses spawns a boss and enables it again.
            BattleField.instance.spawner.setEnabled(false);
            PlayerLayer.getPlane().setActive(false);
        }
        if (kind == 5) {
            PlayerLayer.getPlane().setActive(false);
            MainStage.instance.showSideMenu(1);
            BackgroundGroup2.instance.setTargetSpeed(0);
            // With combo 4 and multiplier 2, the countdown comes from the map sum and is shown
            // right away. With combo 4 and any other multiplier, it keeps its earlier value.
            if (GameState2.instance.combo == 4) {
                if (GameState2.instance.multiplier == 2) {
                    countdown = FightMap.instance.map3.sumB();
                    HudTimer.show(countdown);
                }
            } else {
                countdown = 900;
            }
        }
        if (kind == 4 && RoundController.active) {
            // The flag is cleared here, so side menu 2 opens only once while
            // RoundController.active stays false.
            RoundController.active = false;
            MainStage.instance.showSideMenu(2);
        }
        if (kind == 6) {
            if (!GameState2.instance.getPaused()) {
                GameState2.instance.setShieldTime(FightMap.getPickValue(GameState2.instance.getFireTarget(), GameState2.instance.getCombo()));
            }
            MainStage.instance.bottomBar.setBulletType(2);
            MainStage.instance.bottomBar.setBulletInterval(780);
            MainStage.instance.bottomBar.resetShieldTimer();
            GameState2.instance.setPaused(true);
            PlayerLayer.getPlane().setActive(true);
            MainStage.instance.showSideMenu(4);
            // Kind 6 leaves the plane inactive after this setup, and kind 7 below leaves it
            // active.
            PlayerLayer.getPlane().setActive(false);
        }
        if (kind == 7) {
            MainStage.instance.bottomBar.setBulletType(0);
            MainStage.instance.bottomBar.setBulletInterval(600);
            GameState2.instance.setPaused(false);
            PlayerLayer.getPlane().setActive(false);
            PlayerLayer.getPlane().setActive(true);
        }
    }

    public void update() {
        if (!active) {
            return;
        }
        if (pausing) {
            pauseTicks--;
            if (pauseTicks <= 0) {
                pausing = false;
                pauseDone = true;
                BackgroundGroup2.instance.setTargetSpeed(volume);
            }
            return;
        }
        // While a menu is open or the shop animates, nothing advances, including the delay and the
        // traps.
        if (MainStage.instance.sideMenu.isActive() || MainStage.instance.shopPanel.isAnimating()) {
            return;
        }
        // Waves other than kind 4 wait until no stones remain. The queued sound then plays once.
        if (kind != 4) {
            if (BattleField.instance.getStoneCount() > 0) {
                return;
            }
            if (sound != null) {
                AudioManager.playSound(sound);
                sound = null;
            }
        }
        checkSpecial();
        if (pausing) {
            return;
        }
        onStart();
        // This is a post-decrement, so a delay of 3 fails on the values 3, 2, 1 and 0. The routine
        // first runs on the fifth update that gets this far.
        if (delayCounter-- < 0) {
            switch (kind) {
                case 0:
                    spawnBombers();
                    break;
                case 1:
                    spawnBosses();
                    break;
                case 3:
                    if (!started) {
                        started = true;
                    }
                    updateFormation();
                    break;
                case 4:
                    spawnStones();
                    break;
                case 5:
                    runFunnelStage();
                    break;
                case 6:
                    spawnBombers();
                    break;
                case 7:
                    spawnBombers();
                    break;
                case 8:
                    countdownAttack();
                    break;
                default:
                    break;
            }
        }
        // The traps run on every update that gets past the pause step, whatever delayCounter
        // holds.
        spawnRainMissiles();
    }

    public void setSound(SoundId sound) {
        this.sound = sound;
    }

    public void spawnBombers() {
        // Spawning is held during the tutorial's charge step while the tutorial is unfinished.
        if (!Tutorial.finished && Tutorial.getInstance().isChargeStep()) {
            return;
        }
        if (spawnRows == null) {
            return;
        }
        for (int i = 0; i < spawnRows.length; i++) {
            if (spawnRows[i][0] == -1) {
                continue;
            }
            // Column 4 is the row's own delay in ticks. Rows whose delay has run out spawn in the
            // same tick.
            if (spawnRows[i][4] > 0) {
                spawnRows[i][4]--;
                continue;
            }
            // The gem score is divided among the rows with integer division.
            BattleField.instance.spawnBomber(spawnRows[i][0], typeId, spawnRows[i][1], spawnRows[i][2], spawnRows[i][3],
                    gemScore / spawnRows.length, dropId);
            // A -1 in column 0 marks a row as spawned. isFinished relies on that marker.
            spawnRows[i][0] = -1;
            // Only the first bomber spawned gets the drop id.
            dropId = -1;
        }
    }

    private void updateFormation() {
        if (!done) {
            if (sequenceIndex < sequence.length) {
                // timer adds up the background scroll. Subtracting gridH keeps the remainder, so
                // the rows are exactly one grid height apart in scrolled distance.
                if (timer >= MazeData.gridH) {
                    if (sequenceIndex < sequence.length) {
                        frames = (Array) MazeData.moneyLayers.get(sequence[sequenceIndex]);
                        frames2 = (Array) MazeData.mazeWalls.get(sequence[sequenceIndex]);
                        timer -= MazeData.gridH;
                    }
                    for (int[] item : (Iterable<int[]>) frames) {
                        // Chasing items start 800 above their table y, which is above the visible
                        // area.
                        BattleField.instance.spawnChasingItem(item[0], 21, item[1], item[2] + 800);
                    }
                    for (int[] item : (Iterable<int[]>) frames2) {
                        // Wall entries hold grid cells: column 2 times the tile width gives x, and
                        // column 1 times the tile height, plus 800, gives y.
                        BattleField.instance.spawnBounceItem(item[0], item[2] * MazeData.tileW, item[1] * MazeData.tileH + 800);
                    }
                    sequenceIndex++;
                }
                timer += BackgroundGroup2.instance.getSpeed(0);
            }
            currentTime += BackgroundGroup2.instance.getSpeed(0);
            if (currentTime >= elapsed) {
                done = true;
            }
        }
    }

    private void spawnStones() {
        // The delay counts down first. ready then makes the stones spawn only once.
        if (delay-- > 0 || ready) {
            return;
        }
        int[][] data = (int[][]) StoneData.stoneShapes.get(patternId);
        int count = data.length;
        for (int i = 0; i < count; i++) {
            // Each shape row gives the stone type, x, y (raised by 800) and speed. typeId is
            // passed as the drop count.
            BattleField.instance.spawnStone(data[i][0], typeId, data[i][1], data[i][2] + 800, data[i][3]);
        }
        ready = true;
    }

    private void runFunnelStage() {
        if (done2) {
            return;
        }
        if (!cleared) {
            // cleared makes the funnels spawn only on the first call.
            BattleField.instance.spawnFunnels(typeId);
            cleared = true;
            PlayerLayer.getPlane().setActive(false);
        }
        countdown--;
        // The funnels retreat exactly when countdown hits 0. The wave finishes about 120 updates
        // later.
        if (countdown == 0) {
            BattleField.instance.funnelSpawner.stopAll();
        }
        if (countdown < 0 && tick++ > 120) {
            done2 = true;
            PlayerLayer.getPlane().setActive(false);
            // The plane is reactivated only if the player survived the stage.
            if (!PlayerLayer.getPlane().getBattleState().isDead()) {
                PlayerLayer.getPlane().setActive(true);
            }
            if (!Tutorial.studyShieldDone) {
                if (Tutorial.getInstance().isStep(4003)) {
                    Tutorial.getInstance().nextStep();
                }
            }
        }
        if (countdown >= 0) {
            // The HUD timer stops updating once the countdown goes negative.
            HudTimer.show(countdown);
        }
    }

    public void countdownAttack() {
        if (waiting) {
            return;
        }
        // With pause 180, volleys come at 160, 140, 120, 100 and 80, which makes five volleys of
        // three ships. A patternId of 0 gives a pause of 60, so no ships spawn.
        pause--;
        if (pause <= 0) {
            waiting = true;
        }
        // While more than 60 ticks remain, three ships appear every 20 ticks, at y 710, 620 and
        // 530.
        if (pause > 60 && pause % 20 == 0) {
            for (int i = 0; i < 3; i++) {
                BattleField.instance.spawnIdleShip(-20, 710 - i * 90);
            }
        }
    }

    /**
     * A wave is finished when every row has spawned, any formation has ended with no chasing
     * items left, and the kind-specific flags are set. Those flags default to true for kinds that
     * don't use them.
     */
    public boolean isFinished() {
        if (spawnRows != null) {
            for (int i = 0; i < spawnRows.length; i ++) {
                if (spawnRows[i][0] != -1) {
                    return false;
                }
            }
        }

        // The trap group in nextPattern is not checked here.
        if (sequence != null && (sequenceIndex < sequence.length || BattleField.instance.getChasingItemCount() > 0 || !done)) {
            return false;
        }
        return ready && done2 && waiting;
    }

    public void spawnBosses() {
        if (spawnRows == null) {
            return;
        }
        for (int i = 0; i < spawnRows.length; i++) {
            if (spawnRows[i][0] == -1) {
                continue;
            }
            // Column 2 is the boss row's delay in ticks.
            if (spawnRows[i][2] > 0) {
                spawnRows[i][2]--;
                continue;
            }
            BattleField.instance.spawnBoss(spawnRows[i][0], typeId, spawnRows[i][1], gemScore);
            spawnRows[i][0] = -1;
            BattleField.instance.spawner.setEnabled(true);
        }
    }

    private void spawnRainMissiles() {
        if (nextPattern == null) {
            return;
        }
        // When patternDelay reaches zero or less, the rows are processed on every call until the
        // group is done.
        patternDelay--;
        if (patternDelay > 0) {
            return;
        }
        int len = nextPattern.length;
        boolean finished = true;
        for (int i = 0; i < len; i++) {
            if (nextPattern[i][0] == -1) {
                continue;
            }
            // Column 3 is each missile's own delay. A row still counting down keeps the group
            // unfinished for this tick.
            if (nextPattern[i][3] > 0) {
                nextPattern[i][3]--;
                finished = false;
                continue;
            }
            BattleField.instance.spawnRainMissile(nextPattern[i][0], trapType, nextPattern[i][1], 800, nextPattern[i][2]);
            nextPattern[i][0] = -1;
        }
        // The group counts as finished in the same tick its last missiles spawn. A new random
        // group is then built and waits the full interval.
        if (finished) {
            buildPattern();
            patternDelay = patternInterval;
        }
    }
}
