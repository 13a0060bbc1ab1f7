package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * The menu's new-player guide (Tutorial is the one inside a battle). The menu's code moves `step`
 * on as the player does what a step asks; stepTable[step][column] above -1 locks that menu control
 * meanwhile. A talk step shows its text and moves on when the text is closed; a walk step moves on
 * once its page is reached; a rest step locks nothing and waits for the menu's code.
 */
public class TutorialGuide extends Group {

	private static TutorialGuide instance;
	/** The step after the last one; from here on nothing is locked. */
	public static final int END = 29;
	public static int step = 0;
	/** 1 picks the second level at step 3 and skips the equipment steps. */
	public static int variant = 0;
	/** While set, the guide shows nothing; a shop dialog clears it as it closes. */
	public static boolean hidden = false;
	/** Columns of the locked controls, see the panels' draw(): 0-7 top bar, 8-15 hangar, 16-19
	 *  hangar bottom bar, 20 level map back, 21-23 level map, 24-25 level info, 26-28 backpack
	 *  rows, 29 backpack close, 30-32 challenges, 33 challenge back, 34-37 treasure hunt, 38 its
	 *  back, 39-41 the box offers. */
	public static int[][] stepTable = new int[END + 1][42];

	static final int TALK = 0, POINT = 1, WALK = 2, REST = 3;
	/** Per step: kind, the column left open (-1 none), the page a walk step waits for. */
	static final int[][] STEPS = {
			{ TALK, -1, 0 }, { TALK, -1, 0 }, { POINT, 18, 0 }, { POINT, 23, 0 }, { POINT, 24, 0 },
			{ TALK, -1, 0 }, { TALK, -1, 0 }, { TALK, -1, 0 }, { TALK, -1, 0 }, { POINT, 13, 0 },
			{ POINT, 26, 0 }, { POINT, 29, 0 }, { REST, -1, 0 }, { TALK, -1, 0 }, { TALK, -1, 0 },
			{ POINT, 20, 0 }, { TALK, -1, 0 }, { WALK, 16, 29 }, { TALK, -1, 0 }, { POINT, 30, 0 },
			{ TALK, -1, 0 }, { WALK, 33, -1 }, { POINT, 7, 0 }, { POINT, 34, 0 }, { TALK, -1, 0 },
			{ REST, -1, 0 }, { REST, -1, 0 }, { POINT, 20, 0 }, { WALK, 19, 11 }, { REST, -1, 0 } };
	static final String[] TEXTS = { "长官，欢迎来到机库！这里可以查看、升级和装备您的战机。",
			"战场正等着您，让我们先从闯关模式开始吧！", "点击“闯关”进入关卡地图。", "选择第一关。", "点击“开始战斗”出击！",
			"欢迎回来，长官！战斗中获得的装备可以让战机更强大。", "每架战机有四个装备栏，装上装备即可提升战斗力。",
			"装备还可以用金币升级，等级越高属性越强。", "下面我们来装备一件武器。", "点击第二个装备栏。", "点击“装备”。",
			"装备完成，关闭背包。", "", "挑战模式已开启！挑战可获得大量奖励。", "每天都有免费的挑战次数。", "点击返回。",
			"从机库的挑战按钮进入挑战模式。", "点击“挑战”。", "这里列出了全部挑战，难度越高奖励越多。", "点击“挑战”开始第一场挑战。",
			"挑战完成！试试用寻宝卷轴寻宝吧。", "点击返回。", "点击“寻宝”。", "点击卷轴寻宝。",
			"寻宝可以获得装备和各种道具，每天都来试试手气吧！", "", "", "BOSS模式已开启！返回机库挑战BOSS吧。", "点击“BOSS”。",
			"" };

	static {
		for (int i = 0; i < stepTable.length; i++) {
			for (int j = 0; j < stepTable[i].length; j++) {
				stepTable[i][j] = STEPS[i][0] == REST ? -1 : 0;
			}
			if (STEPS[i][1] > -1) {
				stepTable[i][STEPS[i][1]] = -1;
			}
		}
	}

	/** Set once a page has arrived; the guide acts only then. */
	public boolean active;
	/** The step whose text was shown last. */
	int shownStep = -1;
	private SpineActor arrow, rightArrow;
	private final Vector2 point = new Vector2();

	public TutorialGuide() {
		setTouchable(Touchable.disabled);
	}

	public static TutorialGuide getInstance() {
		if (instance == null) {
			instance = new TutorialGuide();
		}
		return instance;
	}

	/** Shows the text of step s. */
	public void showStep(int s) {
		shownStep = s;
		if (s < TEXTS.length && TEXTS[s].length() > 0) {
			TypewriterDialog.instance.show(TEXTS[s]);
		}
	}

	public void nextStep() {
		setStep(step + 1);
	}

	/** The step a saved step goes on at after a restart, which opens on the hangar: a step on another
	 *  page goes back to the hangar step that leads there (3, 4 to 2; 10 to 9; 18-20 to 17; 23 to
	 *  22), or on where that page's work is done (11 to 12; 13-15, on the level map, to 16; 21 to 22;
	 *  26, 27, on the level map once the boss is open, to 28). */
	static final int[] RESUME = { 0, 1, 2, 2, 2, 5, 6, 7, 8, 9, 9, 12, 12, 16, 16, 16, 16, 17, 17, 17, 17, 22, 22,
			22, 24, 25, 28, 28, 28, 29 };

	public static int resumeStep(int s) {
		return RESUME[s];
	}

	public void setStep(int s) {
		step = s > END ? END : s;
	}

	public void hide() {
		active = false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!active || hidden || step >= END || TypewriterDialog.instance.showing) {
			return;
		}
		switch (STEPS[step][0]) {
		case TALK:
			if (shownStep != step) {
				showStep(step);
			} else {
				nextStep();
			}
			break;
		case WALK:
			if (GameController.currentStage == STEPS[step][2]) {
				nextStep();
			}
			break;
		}
		if (arrow != null) {
			arrow.act(delta);
			rightArrow.act(delta);
		}
	}

	/** The control a step points at, null when it has none on the menu. */
	Actor target() {
		GameController c = GameController.instance;
		switch (step) {
		case 2: return c.activityPanel.guanqiaButton;
		case 4: return c.levelInfo.startButton;
		case 9: return c.planeSelect.slotButtons[1];
		case 15:
		case 27: return c.boxPanel.backButton;
		case 17: return c.activityPanel.tiaozhanButton;
		case 22: return c.topBar.scrollButton;
		case 23: return c.xunbaoPanel.jinbiButton;
		case 28: return c.activityPanel.bossButton;
		}
		return null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!active || hidden || step >= END || STEPS[step][0] == TALK || TypewriterDialog.instance.showing) {
			return;
		}
		Actor target = target();
		if (target == null) {
			return;
		}
		if (arrow == null) {
			arrow = new SpineActor(GameAssets.jiantouSpine);
			arrow.setAnimation("action_3", true);
			rightArrow = new SpineActor(GameAssets.jiantouSpine);
			rightArrow.setAnimation("action_4", true);
		}
		// The arrow sits at the right edge of the control, half way up, pointing left. Where the
		// screen has no room for its 64 px and 8 px swing, it points right from the left edge.
		target.localToStageCoordinates(point.set(target.getWidth(), target.getHeight() / 2));
		SpineActor shown = arrow;
		if (point.x + 72 > 480) {
			target.localToStageCoordinates(point.set(-64, target.getHeight() / 2));
			shown = rightArrow;
		}
		shown.setPosition(point.x, point.y);
		shown.draw(batch, parentAlpha);
	}
}
