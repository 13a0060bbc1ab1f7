package com.jalnetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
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
	private static final AtomicReference<Throwable> crash = new AtomicReference<Throwable>();

	/** Runs job on the render thread and waits for it; a stopped game fails the test. */
	static <T> T onRender(Callable<T> job) throws Exception {
		FutureTask<T> task = new FutureTask<T>(job);
		Gdx.app.postRunnable(task);
		for (int i = 0; i < 100; i++) {
			if (crash.get() != null) {
				throw new AssertionError("the game stopped", crash.get());
			}
			try {
				return task.get(100, TimeUnit.MILLISECONDS);
			} catch (TimeoutException e) {
			}
		}
		throw new AssertionError("the render thread does not answer");
	}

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

	/** The desktop game, offline, on preferences of its own where the intro has been seen. */
	static class App extends HeadlessApplication {
		final JalneTorGame game;
		private final String prefsDir;

		private App(JalneTorGame game, HeadlessApplicationConfiguration config) {
			super(game, config);
			this.game = game;
			prefsDir = config.preferencesDirectory;
		}

		/** Starts the game and taps on until its main menu is up. */
		static App startToMenu() throws Exception {
			String prefsDir = ".prefs/jalnetor-test-" + System.nanoTime() + "/";
			new HeadlessPreferences("StormPlaneX2-cg", prefsDir).putBoolean("故事", false).flush();
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.preferencesDirectory = prefsDir;
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
			Gdx.gl = Gdx.gl20 = NoGL.create();
			// The headless backend has no window: the game gets the size a 480x800 window would give.
			JalneTorGame game = new JalneTorGame(new StatisticsService(null), new GamePay()) {
				@Override
				public void resize(int width, int height) {
					super.resize(480, 800);
				}
			};
			App app = new App(game, config);
			long end = System.currentTimeMillis() + 60000;
			// The continue prompt lies at the bottom centre; the start animation fills the screen.
			while (!onRender(() -> {
				if (game.getScreen() instanceof GameController) {
					return true;
				}
				tap(240, 105);
				return false;
			})) {
				if (System.currentTimeMillis() > end) {
					fail("no main menu after 60 s; screen " + game.getScreen());
				}
				Thread.sleep(100);
			}
			return app;
		}

		/** Ends the game, waits until it has written its last preferences and removes them. */
		void end() throws InterruptedException {
			exit();
			mainLoopThread.join(10000);
			new HeadlessFiles().external(prefsDir).deleteDirectory();
		}
	}

	@Test
	public void startsFromTheLogoToTheMainMenu() throws Exception {
		App app = App.startToMenu();
		try {
			assertEquals(1, JalneTorGame.GAME_state);
			assertNull("the logo screen is let go", app.game.logoS);
			assertTrue(JalneTorGame.getGameStage().getRoot().hasChildren());
		} finally {
			app.end();
		}
	}
}
