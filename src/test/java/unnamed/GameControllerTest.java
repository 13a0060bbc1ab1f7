/*
 * Drives the main menu under a headless libGDX application, with a GL stub and a proxy Batch that
 * draws nothing, so panels can be opened, closed and clicked without a screen. startMenu builds
 * the game, sets JalneTorGame's static stage and input multiplexer by reflection, runs the start's
 * and the menu's loading, and opens the menu; BattleTest and HangarTest call it as well. The tests
 * share one menu and its openPanels stack, so several close what they opened through
 * stageRouter.set to leave the next test a known state. click feeds a touchDown and a touchUp
 * straight into an actor's listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.StatisticsService;

/** The main menu's two operations, through the menu's own buttons: open one part, close onto a page pair. */
public class GameControllerTest {
	/**
	 * Shared by every test in the class, so panels left open by one test are still open in the
	 * next.
	 */
	static GameController menu;

	@BeforeClass
	public static void startMenu() throws Exception {
		// Reuses the application when another test class has already made one.
		startHeadless();
		// GL calls made while loading textures and fonts go to NoGL instead of a real context.
		Gdx.gl = Gdx.gl20 = NoGL.create();
		// Each Batch method answers with NoGL.zero of its return type, so the stages can be built
		// and acted without drawing.
		Batch batch = (Batch) Proxy.newProxyInstance(GameControllerTest.class.getClassLoader(), new Class[] { Batch.class },
				(proxy, method, args) -> NoGL.zero(method.getReturnType()));
		// Made for what it sets on JalneTorGame's statics; the instance is not kept.
		new JalneTorGame(new StatisticsService(null), null);
		// A 480 by 800 world, the space the tests' hit points such as 330,420 and 240,485 are
		// given in.
		setStatic("gameStage", new Stage(new StretchViewport(480, 800), batch));
		setStatic("gameInputMultiplexer", new com.badlogic.gdx.InputMultiplexer());
		// Tests tell that a level is starting by GameLoader.instance appearing on this stage.
		JalneTorGame.stage_Loading = new Stage(new StretchViewport(480, 800), batch);
		GameLoader.createInstance();
		menu = new GameController();
		// The start's loading, then the menu's, as GameLoader runs them.
		GameAssets.loadAssets();
		GameLoader.instance.finishLoading();
		GameAssets.initAssets();
		menu.loadAssets();
		GameLoader.instance.finishLoading();
		// Marks the new player's guide as done so init does not start it;
		// aNewPlayersGuideTalksThenLeadsToTheFirstLevel sets it back for its own run.
		TutorialGuide.step = TutorialGuide.END;
		menu.init(6);
		// One act with zero delta lets what init set up run once without advancing time.
		JalneTorGame.getGameStage().act(0);
	}

	/** The application, with no render loop (tests step it), on a new player's save. */
	static void startHeadless() {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {}, config);
			// Clearing and flushing these preferences gives each run a new player's save, whatever
			// earlier runs stored.
			Gdx.app.getPreferences(ActivityManager.PREFS).clear();
			Gdx.app.getPreferences(ActivityManager.PREFS).flush();
		}
	}

	static void setStatic(String name, Object value) throws Exception {
		// getDeclaredField also finds fields that are not public; a wrong name throws
		// NoSuchFieldException.
		Field field = JalneTorGame.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** A press and release on actor, as the stage hands them on. */
	static void click(Actor actor) {
		// The centre of the actor in stage coordinates, for listeners that check where the touch
		// is.
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Both events are needed: a click listener counts a click only on a release that follows
		// its press.
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(JalneTorGame.getGameStage());
			event.setStageX(at.x);
			event.setStageY(at.y);
			// The stage keeps no touch focus, as after a real release.
			event.setTouchFocus(false);
			// Actor.fire goes to the actor and its ancestors without the stage's hit test, so an
			// actor covered by another still gets the touch.
			actor.fire(event);
		}
		// Lets whatever the click started run once before the test checks.
		JalneTorGame.getGameStage().act(0);
	}

	@Test
	public void openPushesThePanelAndMakesItCurrent() {
		int before = menu.openPanels.size;
		click(menu.planeSelect.slotButtons[0]);
		assertEquals(17, (int) menu.openPanels.peek());
		assertEquals(before + 1, menu.openPanels.size);
		assertEquals(17, GameController.currentPage);
		assertSame(JalneTorGame.getGameStage(), menu.backpackPanel.getStage());
		// Closes 17 with no page to open after it; the current page falls back to the panel now on
		// top of openPanels.
		GameController.stageRouter.set(17, -1);
		assertFalse(menu.openPanels.contains(17, false));
		assertEquals((int) menu.openPanels.peek(), GameController.currentPage);
	}

	@Test
	public void closeWithANextPageOpensThatPair() {
		// Starts from stage 3, where the hangar's stage button is.
		GameController.stageRouter.set(0, 3);
		assertEquals(3, GameController.currentStage);
		// The hangar's stage button closes 0, 4 and 3 onto the level map 13 and its box column 14.
		click(menu.activityPanel.guanqiaButton);
		assertEquals(13, GameController.currentStage);
		assertTrue(menu.openPanels.contains(13, false));
		assertTrue(menu.openPanels.contains(14, false));
		assertTrue(menu.openPanels.contains(0, false));
		assertFalse(menu.openPanels.contains(3, false));
		assertFalse(menu.openPanels.contains(4, false));
		assertSame(JalneTorGame.getGameStage(), menu.levelMap.getStage());
		// Its back button closes 0, 14 and 13, which leads home.
		click(menu.boxPanel.backButton);
		// -1 is home, which opens panel 2 with the bottom bar.
		assertEquals(-1, GameController.currentStage);
		assertTrue(menu.openPanels.contains(2, false));
		assertSame(JalneTorGame.getGameStage(), menu.bottomBar.getStage());
		// Home's middle, the selected plane's stats, sits on the bottom bar.
		assertSame(JalneTorGame.getGameStage(), menu.planeStatus.getStage());
		assertEquals(138, menu.planeStatus.getY(), 0);
		assertFalse(menu.openPanels.contains(13, false));
	}
	@Test
	public void theLevelMapHoldsItsLevelsAndForcingOneTooStrongStartsItsFight() {
		GameController.stageRouter.set(0, 3);
		click(menu.activityPanel.guanqiaButton);
		assertSame(menu.levelMap, menu.levelMap.normalScroll.getParent());
		assertTrue(menu.levelMap.normalScroll.getWidget() != null);
		// Level 3 asks more power than the first plane has: the shop asks, its force button starts.
		menu.levelInfo.levelIndex = 2;
		menu.showPanel(24);
		click(menu.levelInfo.startButton);
		// Shop type 4 and panel 52 on top show the shop opened in place of the level.
		assertEquals(4, ShopDialog.shopType);
		assertEquals(52, (int) menu.openPanels.peek());
		click(menu.shopDialog.forceButton);
		assertTrue(JalneTorGame.stage_Loading.getActors().contains(GameLoader.instance, true));
		assertFalse(menu.openPanels.contains(24, false));
		// Taken off the loading stage again so later tests can use its appearance as a sign.
		GameLoader.instance.remove();
	}

	@Test
	public void aPressOnTheOpenLevelReleasedOnALockedOneOpensNothing() {
		GameController.stageRouter.set(0, 3);
		click(menu.activityPanel.guanqiaButton);
		LevelMapPanel map = menu.levelMap;
		assertEquals(0, map.normalProgress);
		// The first child of the scroll's table draws the nodes and takes their touches.
		Actor mapActor = ((Table) map.normalScroll.getWidget()).getChildren().first();
		menu.levelInfo.levelIndex = 0;
		// Pressed on the middle of node 0's box, the open one; released on locked node 5's.
		int[] nodes = { 0, 5 };
		for (int k = 0; k < 2; k++) {
			InputEvent event = new InputEvent();
			event.setType(k == 0 ? InputEvent.Type.touchDown : InputEvent.Type.touchUp);
			event.setStage(JalneTorGame.getGameStage());
			// The point is computed from the node's position and the icon size, so it moves with
			// the map's layout.
			Vector2 at = mapActor.localToStageCoordinates(new Vector2(map.normalNodes[nodes[k]][0] - map.normalIcons[0].getRegionWidth() / 3 + 30,
					map.normalNodes[nodes[k]][1] + 32 - map.normalIcons[0].getRegionHeight() / 3 + 30));
			event.setStageX(at.x);
			event.setStageY(at.y);
			event.setTouchFocus(false);
			mapActor.fire(event);
		}
		// An unchanged index and no panel 24 show the release on another node was not taken as a
		// pick.
		assertEquals(0, menu.levelInfo.levelIndex);
		assertFalse(menu.openPanels.contains(24, false));
	}

	@Test
	public void aKeyHeldOnTheMenuMovesNoneOfItsAnimatedButtons() {
		Actor box = menu.planeSelect.planeBoxButton;
		float x = box.getX();
		Input input = Gdx.input;
		// The proxy reports only D as held and gives a zero value for every other Input call.
		Gdx.input = (Input) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Input.class },
				(proxy, method, args) -> method.getName().equals("isKeyPressed") ? (Object) ((Integer) args[0] == Input.Keys.D) : NoGL.zero(method.getReturnType()));
		try {
			box.act(0);
		} finally {
			// Restored in finally so a failing act cannot leave the fake input to later tests.
			Gdx.input = input;
		}
		assertEquals(x, box.getX(), 0);
	}

	@Test
	public void theSettingsMusicSwitchIsSavedForTheNextStart() {
		menu.showPanel(5);
		// The lower switch of the settings popup turns the music off and on; the logo reads the save.
		click(JalneTorGame.getGameStage().hit(330, 420, true));
		assertFalse(AudioManager.musicEnabled);
		// Each default is the opposite of the expected value, so the check passes only if the
		// setting was really stored.
		assertFalse(SettingsStore.getBoolean("音乐", true));
		click(JalneTorGame.getGameStage().hit(330, 420, true));
		assertTrue(SettingsStore.getBoolean("音乐", false));
		// Closes the popup so later tests start without it.
		GameController.stageRouter.set(5, -1);
	}

	@Test
	public void theMessagesTheServerSendsAtTheMenusStartAreListedWhenTheFeedbackPageOpens() {
		// Put in place before the page opens, since the page lists the messages when it opens.
		ServiceToGameData.serviceToGameData.setGetESQMessage(
				JsonUtil.parse("{\"message\":[{\"id\":1,\"type\":1,\"context\":\"a\"},{\"id\":2,\"type\":0,\"context\":\"b\"}]}"));
		menu.showPanel(37);
		assertEquals(2, menu.feedbackPanel.messageTable.getChildren().size);
		GameController.stageRouter.set(37, -1);
	}

	@Test
	public void theInviteCodePageHasItsBoxAndSendButtonWhichRefusesAWrongCode() {
		menu.showPanel(50);
		// The actor at that point must carry InviteInputListener as its last listener.
		Actor box = JalneTorGame.getGameStage().hit(240, 485, true);
		assertTrue(box.getListeners().peek() instanceof InviteInputListener);
		menu.inviteCodePanel.inviteCode = "1234";
		// With the network flag on, the send button goes on to check the code, and refuses 1234
		// through the message dialog.
		JalneTorGame.isNetwork = true;
		try {
			click(JalneTorGame.getGameStage().hit(240, 400, true));
			assertTrue(MessageDialog.instance.showing);
		} finally {
			// Resets the flag, the dialog and the page even when a check fails, so later tests see
			// none of them.
			JalneTorGame.isNetwork = false;
			MessageDialog.instance.showing = false;
			MessageDialog.instance.hide();
			GameController.stageRouter.set(50, -1);
		}
	}

	/** Closes the guide's text as its close button would. */
	static void closeText() {
		TypewriterDialog.instance.showing = false;
		TypewriterDialog.instance.remove();
		// The zero act lets the guide see its text closed and move on a step.
		JalneTorGame.getGameStage().act(0);
	}

	@Test
	public void aNewPlayersGuideTalksThenLeadsToTheFirstLevel() {
		// The finally below restores the finished guide, so a failure here does not leave later
		// tests guided.
		TutorialGuide.step = 0;
		try {
			menu.init(0);
			JalneTorGame.getGameStage().act(0);
			assertEquals(3, GameController.currentStage);
			assertTrue(TypewriterDialog.instance.showing);
			closeText();
			assertEquals(1, TutorialGuide.step);
			JalneTorGame.getGameStage().act(0);
			assertTrue(TypewriterDialog.instance.showing);
			closeText();
			assertEquals(2, TutorialGuide.step);
			// Step 2 leaves only the stage button open.
			assertTrue(TutorialGuide.stepTable[2][18] == -1);
			assertTrue(TutorialGuide.stepTable[2][16] > -1);
			click(menu.activityPanel.guanqiaButton);
			assertEquals(3, TutorialGuide.step);
			assertEquals(13, GameController.currentStage);
			// Picking the first level, as LevelSelectListener does, opens its panel under the arrow.
			TutorialGuide.getInstance().nextStep();
			menu.showPanel(24);
			// The last actor is drawn over all others and hit first, so the guide stays above
			// panel 24.
			assertSame(menu.guide, JalneTorGame.getGameStage().getActors().peek());
		} finally {
			TutorialGuide.step = TutorialGuide.END;
		}
	}
}
