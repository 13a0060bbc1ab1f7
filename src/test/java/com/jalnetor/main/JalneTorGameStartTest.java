package com.jalnetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import unnamed.GameController;
import unnamed.NoGL;

/** The start, offline and not the first run: logo, continue prompt, start animation, loading, main menu. */
public class JalneTorGameStartTest {
	/** A tap as the stage hands it on, at stage coordinates; none while the stage takes no touch (loading). */
	private static void tap(float x, float y) {
		Stage stage = JalneTorGame.getGameStage();
		Actor target = stage.hit(x, y, true);
		if (target == null) {
			return;
		}
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(stage);
			event.setStageX(x);
			event.setStageY(y);
			target.fire(event);
		}
	}

	@Test
	public void startsFromTheLogoToTheMainMenu() throws Exception {
		String prefsDir = ".prefs/jalnetor-start-test-" + System.nanoTime() + "/";
		// The intro has been seen: this start goes from the continue prompt to the start animation.
		new HeadlessPreferences("StormPlaneX2-cg", prefsDir).putBoolean("故事", false).flush();
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = prefsDir;
		AtomicReference<Throwable> crash = new AtomicReference<>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
		Gdx.gl = Gdx.gl20 = NoGL.create();
		// The headless backend has no window: the game gets the size a 480x800 window would give.
		JalneTorGame game = new JalneTorGame(new StatisticsService(null), new GamePay()) {
			@Override
			public void resize(int width, int height) {
				super.resize(480, 800);
			}
		};
		class App extends HeadlessApplication {
			App() {
				super(game, config);
			}

			/** Ends the game and waits until it has written its last preferences. */
			void end() throws InterruptedException {
				exit();
				mainLoopThread.join(10000);
			}
		}
		App app = new App();
		try {
			long deadline = System.currentTimeMillis() + 60000;
			AtomicBoolean inMenu = new AtomicBoolean();
			while (!inMenu.get()) {
				if (crash.get() != null) {
					throw new AssertionError("the game stopped", crash.get());
				}
				if (System.currentTimeMillis() > deadline) {
					fail("no main menu after 60 s; screen " + game.getScreen());
				}
				// The continue prompt lies at the bottom centre; the start animation fills the screen.
				Gdx.app.postRunnable(() -> {
					inMenu.set(game.getScreen() instanceof GameController);
					if (!inMenu.get()) {
						tap(240, 105);
					}
				});
				Thread.sleep(100);
			}
			assertEquals(1, JalneTorGame.GAME_state);
			assertNull("the logo screen is let go", game.logoS);
			assertTrue(JalneTorGame.getGameStage().getRoot().hasChildren());
		} finally {
			app.end();
			Thread.setDefaultUncaughtExceptionHandler(handler);
			new HeadlessFiles().external(prefsDir).deleteDirectory();
		}
	}
}
