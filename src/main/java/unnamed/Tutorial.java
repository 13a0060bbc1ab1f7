/*
 * Runs the scripted tutorials as a stage group built around one integer step. setStep performs a
 * step's entry action: pausing GameScreen, showing TypewriterDialog text, building overlays. act
 * calls updateStep to decide when to move on, and draw calls drawStep to render the dimmed
 * background, hint images and pointing animation. The main tutorial starts at 0, and the bullet,
 * power, charge and shield demos start at 1001, 2000, 3000 and 4000. The static flags record which
 * sequences have completed.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.main.JalneTorGame;

public class Tutorial extends Group {

	private static Tutorial instance;
	public static boolean finished = false;
	public static boolean studyShieldDone = false;
	public static boolean studyBulletDone = false;
	public static boolean studyMissileDone = false;
	public static boolean studyChargeDone = false;
		
	
	private CloseButton cursor;
	private TextureRegion background;
	private TextureRegion hintRegion;
	private ImageButton okButton;
	private Image overlay;
	private SpineActor animation;
	/**
	 * Counts drawn frames for step 7. drawStep increments it and setStep zeroes it, so step 7's
	 * timing follows draw calls rather than act calls.
	 */
	private int frameCount;
	/**控制当前教学时间*/
	private int stepTimer = 0;
	public boolean visible = false;
	public int getStep() {
		return step;
	}

	/**
	 * -1 before any start method runs; no case matches it, so nothing is drawn or advanced.
	 */
	private int step = -1;
	
    public Tutorial() {
    }

    public static Tutorial getInstance() {
        // Created on first use, with assets loaded once here.
        if (instance == null) {
            instance = new Tutorial();
            instance.loadAssets();
        }
        return instance;
    }

    public void loadAssets() {
        // The null check lets loadAssets be called again without reloading the background or
        // creating another arrow animation.
        if (background == null) {
            background = GameAssets.publicResAtlas.findRegion("tm");
            animation = new SpineActor(GameAssets.jiantouSpine);
        }
    }

    public void startTutorial() {
        // Adds the static instance to the game stage. Step 0 is assigned directly, so it has no
        // entry action and its first transition comes from updateStep.
        JalneTorGame.getGameStage().addActor(instance);
        this.step = 0;
        visible = true;
    }

    public void startShieldDemo() {
        JalneTorGame.getGameStage().addActor(instance);
        // Also set without setStep; the shield demo begins by counting in updateStep before its
        // first dialog.
        this.step = 4000;
        visible = true;
    }
    public void startBulletDemo() {
        JalneTorGame.getGameStage().addActor(instance);
        this.step = 1001;
        // Runs the entry action of the start step, pausing and showing the first dialog.
        setStep(step);
        visible = true;
    }
    public void startPowerDemo() {
        JalneTorGame.getGameStage().addActor(instance);
        step = 2000;
        setStep(step);
        visible = true;
    }
    public void startChargeDemo() {
        JalneTorGame.getGameStage().addActor(instance);
    	step = 3000;
    	setStep(step);
    	visible = true;
    }
    public boolean isStep(int step) {
        return step == this.step;
    }

    public void nextStep() {
        setStep(step + 1);
    }

    /**
     * 设置教学阶段
     */
    public void setStep(int step) {
        this.step = step;
        // Every step change zeroes both counters, so each step's timing is measured from its own
        // start.
        this.stepTimer = 0;
        this.frameCount = 0;

        switch (this.step) {
            case 1:
                // Step 1 only pauses; updateStep moves it to 11 on the second act call.
                GameScreen.paused = true;
                break;
            case 2:
                TypewriterDialog.instance.show("长官，在我们出战之前，先进行一下操作演习，请您按照需要对敌机进行规避操作。");
                break;
            case 3:
                TypewriterDialog.instance.show("长官，请注意前方模拟敌机来袭！");
                break;
            case 4:
                GameScreen.paused = false;
                break;
            //3s后暂停，触屏提示
            case 5:
                GameScreen.paused = true;
                break;
            case 6:
                TypewriterDialog.instance.show("长官，模拟敌机对我方展开的攻击，请在3秒后滑动屏幕移动敌机，进行规避操作！");
                break;
            case 8:
                MainStage.instance.showBattleEnd();
                break;
            case 9:
                //比较好
                GameScreen.paused = true;
                TypewriterDialog.instance.show("做的好，长官，您娴熟的操作技巧依然不能让敌人伤你分毫。");
                break;
            case 10:
                //没有躲过
                GameScreen.paused = true;
                TypewriterDialog.instance.show("很遗憾，长官，我们并没有躲过敌人的攻击，但强大的战机依然能够自如作战。");
                break;
            case 11:
                TypewriterDialog.instance.show("武器系统已就绪，准备作战!");
                AudioManager.playSound(SoundId.voice_tutorial_2);
                break;
            case 12:
                GameScreen.paused = false;
                break;
            case 13:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("前方出现大量密集火力，请立刻使用我们最新研发的聚能核弹！");
                break;
            case 14:
                cursor = MainStage.instance.bottomBar.bombButton;
                animation.setAnimation("action_3", true);
                break;
            case 15:
                GameScreen.paused = false;
                // Unpauses and at once re-enters setStep with 18, which resets the counters again;
                // the step left set is 18.
                setStep(18);
                break;
            case 16:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("敌人火力太过密集，快使用离子护盾撞击敌人！");
                break;
            case 17:
                cursor = MainStage.instance.bottomBar.shieldButton;
                animation.setAnimation("action_3", true);
                break;
            case 18:
                GameScreen.paused = false;
                break;
            case 20:
                finished = true;
                visible = false;
                ActivityManager.ActionSound.play();
                break;
            case 1001:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("长官,小心四周炮台发出的子弹,坚持一段时间后便可通过.");
                break;
            case 1002:
                MainStage.instance.showBattleEnd();
                studyBulletDone = true;
                visible = false;
                // startShieldDemo sets step to 4000 and visible back to true, overriding the
                // values just set here.
                if (!studyShieldDone) {
                	startShieldDemo();
				}
                break;
        	//护盾引导
            case 2000:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("不好，敌人的电波干扰了我们的武器系统，能量转换已开启，吸收敌人的火力来进行反击！");
                break;
            case 2001:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("请注意战机能量盾的颜色，吸收对应颜色的子弹，可积攒能量进行反击！");
                break;
            case 2002:
                // Builds a full-screen 480x800 overlay and a button centred on x 240. The button's
                // listener calls nextStep, reaching 2003, which removes both.
                hintRegion = GameResources.uiAtlas.findRegion("study-hb");
                okButton = new ImageButton(
                		new TextureRegionDrawable(GameResources.uiAtlas.findRegion("iknow", 0)),
                        new TextureRegionDrawable(GameResources.uiAtlas.findRegion("iknow", 1)));
                overlay = new Image(GameAssets.publicResAtlas.findRegion("alpha0"));
                overlay.setSize(480,800);
                okButton.setPosition(240 - okButton.getWidth() / 2, 288);
                okButton.addListener(new StudyHbListener(this));
                this.addActor(overlay);
                this.addActor(okButton);
                break;
            case 2003:
                overlay.remove();
                okButton.remove();
                MainStage.instance.showBattleEnd();
                break;
            case 2004:
                studyMissileDone = true;
                visible = false;    
                break;
            //武器演习
            case 3000:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("长官，前方出现陨石带，红色陨石极不稳定，请优先攻击！");
                break;
            case 3001:
                hintRegion = GameResources.uiAtlas.findRegion("study-ys");
                okButton = new ImageButton(
                		new TextureRegionDrawable(GameResources.uiAtlas.findRegion("iknow", 0)),
                        new TextureRegionDrawable(GameResources.uiAtlas.findRegion("iknow", 1)));
                overlay = new Image(GameAssets.publicResAtlas.findRegion("alpha0"));
                overlay.setSize(480,800);
                // Same layout as 2002 with the button 40 units higher; its click reaches 3002.
                okButton.setPosition(240 - okButton.getWidth() / 2, 328);
                okButton.addListener(new StudyYsListener(this));
                this.addActor(overlay);
                this.addActor(okButton);
                break;
            case 3002:
            	//执行单机按钮动作
            	overlay.remove();
            	okButton.remove();
            	studyChargeDone = true;
        		MainStage.instance.showBattleEnd();
        		visible = false;
                break;
            case 4001:
                GameScreen.paused = true;
                TypewriterDialog.instance.show("敌人火力太过密集,快使用粒子护盾抵抗所有攻击!");
                break;
            case 4002:
                cursor = MainStage.instance.bottomBar.shieldButton;
                animation.setAnimation("action_3", true);
                break;
            case 4003:
            	GameScreen.paused = false;
            	break;
            case 4004:
                System.out.println("isStudyFight_HuDunfinish教学完毕");
                studyShieldDone = true;
                visible = false;   
                ActivityManager.ActionSound.play();
                break;
        }
    }

    public boolean isEarlyTutorial() {
        // Also true at step -1, before any tutorial starts, unless finished is set.
        return !finished && step < 11;
    }

    public boolean isNotFinished() {
        return !finished;
    }

    public boolean isChargeStep() {
        return step == 13;
    }

    public boolean isWaitingForHit() {
        // True only while the step 12 clock has not passed 220, and that clock advances only at
        // shield 2.
        return step == 12 && stepTimer<220 && GameState.instance.shield == 2;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawStep(batch, parentAlpha);
        // The background and hint are drawn first, so the group's children, such as the overlay
        // and button, land on top of them.
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The arrow animation is not a child of the group, so it is advanced here by hand.
        if (animation != null) {
            animation.act(delta);
        }
        updateStep();
    }

    private void drawCursor(Batch batch, float parentAlpha, float x, float y) {
        // Callers pass the cursor button's position plus a fixed offset so the arrow points at it.
        animation.setPosition(x, y);
        animation.draw(batch, parentAlpha);
    }

    private void drawStep(Batch batch, float parentAlpha) {
        float offset = 0;
        switch (step) {
            case 7:
                if (PlayerLayer.getPlane().getY() < 240) {
                    offset = (frameCount % 30) * 5;
                } else {
                    offset = -(frameCount % 30) * 5;
                }
                // Advanced once per drawn frame; updateStep leaves step 7 after this passes 60.
                frameCount++;
                batch.draw(background, 0, 0, 480, 800);
                break;
            case 14:
            	batch.draw(background, 0, 0, 480, 800);
                // The target button is drawn again above the dimmed background so it stays
                // visible, then the arrow is placed 65 right and 11 up from it.
                cursor.draw(batch, parentAlpha);
                drawCursor(batch, parentAlpha, cursor.getX()+65, cursor.getY()+11);
                break;
            case 17:
                batch.draw(background, 0, 0, 480, 800);
                cursor.draw(batch, parentAlpha);
                drawCursor(batch, parentAlpha, cursor.getX()+65, cursor.getY()+13);
                break;
            case 2002:
                batch.draw(background, 0, 0, 480, 800);
                // Centred horizontally on 240 and vertically on 400, then raised 100 units.
                batch.draw(hintRegion, 240 - hintRegion.getRegionWidth() / 2, 400 - hintRegion.getRegionHeight() / 2+100);
                break;
            case 3001:
            	batch.draw(background, 0, 0, 480, 800);
            	batch.draw(hintRegion, 240 - hintRegion.getRegionWidth() / 2, 400 - hintRegion.getRegionHeight() / 2+100);
                break;
            case 4002:
            	batch.draw(background, 0, 0, 480, 800);
                cursor.draw(batch, parentAlpha);
                drawCursor(batch, parentAlpha, cursor.getX()+65, cursor.getY()+13);  
                break;
        }
    }

    private void updateStep() {
        // No step advances while PauseMenu.sliding is set.
        if (!PauseMenu.sliding) {
            switch (step) {
                //gameScreen show时
                case 0:
                    // Post-increment compares the old value, so the step moves on during the 132nd
                    // act call, when the counter read 131.
                    if (stepTimer++ > 130) {
                        this.nextStep();
                    }
                    break;
                case 1:
                    // The counter is 0 on the first call, so the jump to 11 happens on the second.
                    if (stepTimer++ > 0) {
                        this.setStep(11);
                    }
                    break;
                case 2:
                    // Waits at least one call and for the dialog to close, then skips step 3 by
                    // jumping to 4.
                    if (stepTimer++ > 0 && !TypewriterDialog.instance.showing) {
                        this.setStep(4);
                    }
                    break;
                case 3:
                    // Dialog-driven steps advance on the first act call after TypewriterDialog
                    // stops showing.
                    if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                    break;
                case 4:
                    if (stepTimer++ > 200) {
                        this.nextStep();
                    }
                    break;
                case 5:
                    if (stepTimer++ > 10) {
                        this.nextStep();
                    }
                    break;
                case 6:
                    if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                    break;
                case 7:
                    if (frameCount > 60) {
                        this.nextStep();
                    }
                    break;
                case 8:
                    if (stepTimer++ > 185) {
                        this.nextStep();
                    }
                    break;
                case 9:
                    // Both outcome messages, steps 9 and 10, lead to 12 once they close.
                    if (!TypewriterDialog.instance.showing) {
                        this.setStep(12);
                    }
                    break;
                case 10:
                    if (!TypewriterDialog.instance.showing) {
                        this.setStep(12);
                    }
                    break;
                //攻击敌人教学
                case 12:
                    // The clock only runs while shield is 2. Bombers spawn once, when the counter
                    // reads 60, and the step ends when the counter passes 220.
                    if (GameState.instance.shield == 2) {
                        if (stepTimer == 60){
                            spawnBombers();
                        }
                        stepTimer++;
                        if (stepTimer > 220){
                            this.nextStep();
                        }
                    }
                    break;
                case 13:
                    if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                    break;
                case 15:
                    if (GameState.instance.shield == 5) {
                        if (stepTimer == 60){
                            spawnBombers();
                        }
                        stepTimer++;
                        if (stepTimer > 220){
                            this.nextStep();
                        }
                    }
                    break;
                case 16:
                    if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                    break;
                case 1001:
                    if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                    break;
                case 2000:
                    if (!TypewriterDialog.instance.showing) {
                        // Skips 2001 and opens the hint screen once the dialog closes.
                        this.setStep(2002);
                    }
                    break;
                case 2001:
                	if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                	break;
                case 3000:
                	if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                	break;
                case 4000:
                	stepTimer++;
                	// The counter is incremented before the test, so the shield demo reaches 4001
                	// on the 211th act call.
                	if (stepTimer> 210) {
                		this.nextStep();
					}
                	
                	break;
                case 4001:
                	if (!TypewriterDialog.instance.showing) {
                        this.nextStep();
                    }
                    break;
            }
        }
    }

    private void spawnBombers() {
        // Spawns one bomber per row of bomberPositions, which is four per call.
        for (int i = 0; i < bomberPositions.length; i++) {
            BattleField.instance.spawnBomber(0, 6, bomberPositions[i][0], bomberPositions[i][1], 30, 10, -1);
        }
    }

    /**
     * Each row is passed as the third and fourth arguments of spawnBomber.
     */
    final int[][] bomberPositions = {
            {1, 3},
            {2, 5},
            {3, 0},
            {4, 2},
    };

}
