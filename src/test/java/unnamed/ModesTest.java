package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.StatisticsService;

/**
 * The boss fight and the challenges, from their menu pages through the loader, the battle and its
 * end back to the menu, frame by frame as the game's render runs them.
 */
public class ModesTest {

	@BeforeClass
	public static void start() throws Exception {
		GameControllerTest.startHeadless();
		Gdx.gl = Gdx.gl20 = NoGL.create();
		// 60 frames a second in a 480x800 window
		Gdx.graphics = new MockGraphics() {
			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}

			@Override
			public int getWidth() {
				return 480;
			}

			@Override
			public int getHeight() {
				return 800;
			}

			@Override
			public int getBackBufferWidth() {
				return 480;
			}

			@Override
			public int getBackBufferHeight() {
				return 800;
			}
		};
		new JalneTorGame(new StatisticsService(null), null);
		GameControllerTest.setStatic("gameStage", new Stage(new StretchViewport(480, 800)));
		GameControllerTest.setStatic("gameInputMultiplexer", new com.badlogic.gdx.InputMultiplexer());
		JalneTorGame.stage_Loading = new Stage(new StretchViewport(480, 800), JalneTorGame.getGameStage().getBatch());
		JalneTorGame.jalneTor.resize(480, 800);
		ServiceToGameData.isServiceUpDataGameData_finish = true;
		GameLoader.createInstance();
		// The logo's load, then the start's, onto the hangar.
		GameAssets.loadAssets();
		GameLoader.instance.finishLoading();
		GameAssets.initAssets();
		load(1, 6);
		// A player past the guide who has won the first eleven levels.
		TutorialGuide.step = TutorialGuide.END;
		Tutorial.finished = Tutorial.studyShieldDone = Tutorial.studyBulletDone = true;
		Tutorial.studyMissileDone = Tutorial.studyChargeDone = true;
		for (int i = 0; i <= 10; i++) {
			GameData.setGuanqia(i, 3);
		}
		GameData.dataFeiji.get(0).lv = 30;
		GameData.initShuxing(0);
	}

	static void frame() {
		((HeadlessApplication) Gdx.app).executeRunnables();
		JalneTorGame.jalneTor.render();
	}

	/** Runs the loader until screen is up and the loading screen has gone. */
	static void load(int screen, int param) {
		if (param >= 0) {
			GameLoader.instance.startLoad(screen, param);
		}
		for (int i = 0; i < 100000 && (JalneTorGame.GAME_state != screen || GameLoader.instance.hasParent()); i++) {
			frame();
		}
		assertEquals(screen, JalneTorGame.GAME_state);
		assertTrue(!GameLoader.instance.hasParent());
	}

	/** Plays the battle the last press started until its end menu shows, then presses on to the menu. */
	static void winBattle() {
		load(2, -1);
		for (int i = 0; i < 20000 && MainStage.instance.phase != 1; i++) {
			// the player cannot be hit, and every enemy falls as soon as it is in place
			PlayerLayer.getPlane().getBattleState().changeHp(PlayerLayer.getPlane().getBattleState().getMaxHp());
			BattleField.instance.slowAll(999999999);
			frame();
		}
		assertEquals(1, MainStage.instance.phase);
		// presses as the player taps, until the menu's load has begun
		for (int i = 0; i < 200 && !GameLoader.instance.hasParent(); i++) {
			for (int j = 0; j < 60; j++) {
				frame();
			}
			if (MessageDialog.instance.showing) {
				GameControllerTest.click(MessageDialog.instance);
			} else if (!pressRewardPanel(MainStage.instance.bonusPanel)) {
				MainStage.instance.bonusPanel.onNext();
			}
		}
		load(1, -1);
	}

	@Test
	public void aBossFightIsLostThenWonAndTheWinCostsItsStamina() {
		GameController.stageRouter.set(0, 3);
		GameControllerTest.click(GameController.instance.activityPanel.bossButton);
		assertEquals(11, GameController.currentStage);
		// shot down: the revive prompt, given up, the lose menu, back to the bosses
		GameControllerTest.click(withListener(GameController.instance.bossStart, StartBattleListener.class));
		load(2, -1);
		// the plane is held in boss mode until a boss enters: the boss comes first and sets it firing
		for (int i = 0; i < 600; i++) {
			frame();
		}
		assertTrue(PlayerLayer.getPlane().bulletLayer2.activeSpecials.size > 0);
		PlayerState player = PlayerLayer.getPlane().getBattleState();
		player.changeHp(-player.getMaxHp());
		for (int i = 0; i < 130; i++) {
			frame();
		}
		MainStage.instance.tipPanel.choose(1);
		frame();
		MainStage.instance.rankPanel.exitAndProceed();
		load(1, -1);
		assertEquals(11, GameController.currentStage);

		int tili = GameData.getTiLi();
		GameControllerTest.click(withListener(GameController.instance.bossStart, StartBattleListener.class));
		assertEquals(2, GameState2.instance.getCombo());
		winBattle();
		assertEquals(tili - GameData.dataBoss.get(0).tili, GameData.getTiLi());
	}

	@Test
	public void eachChallengeEndsWithItsBoxAndSpendsOneAttempt() {
		for (int mode = 0; mode < 3; mode++) {
			GameController.stageRouter.set(0, 3);
			GameControllerTest.click(GameController.instance.activityPanel.tiaozhanButton);
			assertEquals(29, GameController.currentStage);
			int attempts = GameData.getTiaozhanNum();
			int lv = GameData.dataTiaozhan.get(mode).lv;
			GameControllerTest.click(fightButton(GameController.instance.challengeMenu, mode));
			assertEquals(4, GameState2.instance.getCombo());
			winBattle();
			assertEquals(29, GameController.currentStage);
			assertEquals(attempts - 1, GameData.getTiaozhanNum());
			assertEquals(lv + 1, GameData.dataTiaozhan.get(mode).lv);
		}
	}

	@Test
	public void theChallengesAreOpenWhenTheGuideLeadsThereAfterTheFourthLevel() {
		// The guide tells of the challenges once the fourth level is won and walks the player to
		// them (step 17), with the fifth level open.
		int[] stars = new int[GameData.dataGuanqia.size];
		for (int i = 0; i < stars.length; i++) {
			stars[i] = GameData.dataGuanqia.get(i).xingji;
			GameData.dataGuanqia.get(i).xingji = i < 4 ? 3 : i == 4 ? 1 : 0;
		}
		TutorialGuide.step = 17;
		try {
			GameController.stageRouter.set(0, 3);
			GameControllerTest.click(GameController.instance.activityPanel.tiaozhanButton);
			assertEquals(29, GameController.currentStage);
		} finally {
			for (int i = 0; i < stars.length; i++) {
				GameData.dataGuanqia.get(i).xingji = stars[i];
			}
			TutorialGuide.step = TutorialGuide.END;
		}
	}

	/** A tap on the box's rewards once they are shown, as "点击屏幕继续" asks; false while there are none. */
	static boolean pressRewardPanel(Group menu) {
		for (Actor panel : menu.getChildren()) {
			if (panel instanceof RewardPanel) {
				Actor overlay = withListener((Group) panel, StepClickListener.class);
				if (overlay != null) {
					GameControllerTest.click(overlay);
				}
				return true;
			}
		}
		return false;
	}

	/** The child of group that listens with a listener of type. */
	static Actor withListener(Group group, Class<?> type) {
		for (Actor a : group.getChildren()) {
			for (Object listener : a.getListeners()) {
				if (type.isInstance(listener)) {
					return a;
				}
			}
		}
		return null;
	}

	/** The fight button of the challenge list's row mode. */
	static Actor fightButton(Group group, int mode) {
		for (Actor a : group.getChildren()) {
			if (a instanceof ChallengeItem) {
				if (((ChallengeItem) a).mode == mode) {
					return ((ChallengeItem) a).getChildren().first();
				}
			} else if (a instanceof Group) {
				Actor found = fightButton((Group) a, mode);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
