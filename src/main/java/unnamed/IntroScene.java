/*
 * Plays a three-phase intro on a 480x800 group. Phase one slides in two dialog groups with
 * portraits, phase two slides in two more, and phase three shows a full-screen one; each phase
 * runs as a timed action sequence of helper runnables. Once started is true, act counts frames and
 * then advances from phase 0 or 1. Phase 2 ends only through finish, which FinishIntro, onStep or
 * advancePhase call; finish removes the group and notifies the logo screen unless finished is
 * already true. layout must run before any phase, because it builds the dialog groups.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.main.JalneTorGame;

public class IntroScene extends Group implements Disposable{

    public static TextureRegion background;

    DialogGroup sceneOne;
    DialogGroup sceneTwo;
    DialogGroup sceneThree;
    DialogGroup sceneFour;
    DialogGroup sceneFive;
    Image skipButton;
    boolean finished;
    String[] subtitles = new String[]{
            "人类利用尖端科技探索着外层宇宙，却遭到不明生物的拦截。",
            "当人类试图与外星生物交流时，它们发起了猛烈的进攻。",
            "人类舰队陷入了危机之中，四处弥漫着绝望的气息。",
            "危难时刻人类发出了求救信号，加入我们一起去拯救人类吧！"
    };

    private int phase = 0;
    boolean started = false;
    private int frameCounter = 0;

    public IntroScene() {
    }

    public void onShow() {
    }

    public void layout() {
        this.started = false;
        this.frameCounter = 0;
        // The scene covers a fixed 480x800 area, and the skip button sits at its bottom-right
        // corner.
        setBounds(0.0f, 0.0f, 480.0f, 800.0f);

        background = GameAssets.publicResAtlas.findRegion("tm");

        // Built once and kept across later layouts.
        if (skipButton == null) {
            skipButton = new SkipButton(this, GameAssets.nextTexture);
            skipButton.addListener(new MenuClickListener(this));
            skipButton.setPosition(480.0f - skipButton.getWidth(), 0.0f);
        }

        sceneOne   = new DialogGroup(GameAssets.cgSpine, 8, 420, 464, 400);
        sceneTwo   = new DialogGroup(GameAssets.cgSpine, 8, 20, 464, 380);
        sceneThree = new DialogGroup(GameAssets.cgSpine, 8, 420, 464, 400);
        sceneFour  = new DialogGroup(GameAssets.cgSpine, 8, 20, 464, 400);
        sceneFive  = new DialogGroup(GameAssets.cgSpine, 0, 0, 480, 800);
        sceneFive.setScale(1.0f);

        // playPhaseOne only queues actions, so finished is cleared before any of them runs.
        playPhaseOne();
        this.finished = false;
    }

    /**
     * Returns to phase 0: clear drops child actors and actions before phase one is queued again.
     */
    public void restart() {
        this.phase = 0;
        clear();
        clearActions();
        playPhaseOne();
    }

    /**
     * Each step first removes the previous phase's children; at phase 2 it ends the intro instead.
     */
    final void advancePhase() {
        if (this.phase == 0) {
            clear();
            playPhaseTwo();
            this.phase = 1;
        } else if (this.phase == 1) {
            clear();
            playPhaseThree();
            this.phase = 2;
        } else if (this.phase == 2) {
            finish();
        }
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    private void playPhaseOne() {
        this.started = false;
        this.frameCounter = 0;

        sceneOne.clearText();
        sceneTwo.clearText();

        sceneOne.playPortrait("scene01", true);
        sceneTwo.playPortrait("scene02", true);

        addAction(Actions.sequence(
                Actions.run(new SceneOneSlideRunnable(this)),
                Actions.delay(3.0f), Actions.run(new SceneTwoSlideRunnable(this)),
                Actions.delay(2.0f), Actions.run(new ShowActorRunnable(this))));
    }

    private void playPhaseTwo() {
        this.started = false;
        this.frameCounter = 0;

        sceneThree.clearText();
        sceneFour.clearText();

        sceneThree.playPortrait("scene03", true);
        sceneFour.playPortrait("scene04", true);

        addAction(Actions.sequence(
                Actions.run(new SceneThreeSlideRunnable(this)),
                Actions.delay(2.0f), Actions.run(new SceneFourSlideRunnable(this)),
                Actions.delay(3.0f), Actions.run(new ShowActorRunnableTwo(this))));
    }

    private void playPhaseThree() {

        sceneFive.playPortrait("scene05", true);
        sceneFive.setListener(new ResultListener(this));

        addAction(Actions.sequence(
                Actions.run(new SlideIn(this)),
                Actions.delay(5.0f), Actions.run(new FinishIntro(this))));

    }

    /**
     * Step 100 ends the intro only if finished is already set, in which case finish skips the end
     * notification; step 200 plays the fighter sound.
     */
    void onStep(int step) {
        if (this.finished && step == 100) {
            finish();
        }

        if (step == 200) {
            AudioManager.playSound(SoundId.sound_fighter_appear);
        }
    }

    /**
     * The group is always removed. The logo screen is told the intro ended only when finished is
     * false, which FinishIntro also checks before calling.
     */
    final void finish() {
        remove();
        if (!this.finished) {
            JalneTorGame.jalneTor.logoS.onIntroEnd();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Ending the batch flushes earlier draws before the clear, and restarting it leaves the
        // batch open for the children and the caller.
        batch.end();

        batch.begin();

        Gdx.gl.glClearColor(0.f, 0.f, 0.f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.end();

        batch.begin();
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        // Once started is set, the post-incremented counter passes 120 on the 122nd call.
        // playPhaseTwo then resets started and the counter, and phase 2 never advances from here.
        if (this.started && this.frameCounter++ > 120) {
            if (this.phase == 0) {
                advancePhase();
            } else if (this.phase == 1) {
                advancePhase();
            }
        }
        super.act(delta);
    }

    @Override
    public void dispose() {

    }
}
