package com.jalnetor.main;

import static org.junit.Assert.assertEquals;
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
import com.jalnetor.game.bean.GameData;

import unnamed.GameController;
import unnamed.MessageDialog;
import unnamed.NoGL;

/**
 * A real-money item on the desktop, in the main menu: the order comes back not paid with the
 * game's message and grants nothing; a paid answer (only a test gives one) grants it.
 */
public class GamePayTest {
	private static final AtomicReference<Throwable> crash = new AtomicReference<Throwable>();

	/** Runs job on the render thread and waits for it; a stopped game fails the test. */
	private static <T> T onRender(Callable<T> job) throws Exception {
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

	/** A tap at stage coordinates, as the stage hands it on. */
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
	public void diamondsForMoneyComeBackNotPaidAndAPaidAnswerGrantsThem() throws Exception {
		String prefsDir = ".prefs/jalnetor-pay-test-" + System.nanoTime() + "/";
		new HeadlessPreferences("StormPlaneX2-cg", prefsDir).putBoolean("故事", false).flush();
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = prefsDir;
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
		Gdx.gl = Gdx.gl20 = NoGL.create();
		final JalneTorGame game = new JalneTorGame(new StatisticsService(null), new GamePay());
		HeadlessApplication app = new HeadlessApplication(game, config);
		try {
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
					fail("no main menu after 60 s");
				}
				Thread.sleep(100);
			}
			final int before = onRender(() -> GameData.getZuanShi());
			final int pack = onRender(() -> GameData.dataZuanshi.get(3).num[0]);

			onRender(() -> {
				MessageDialog.instance.hide();
				SendFinish.TypeTips = 1;
				game.slistener.send(7);
				return null;
			});
			onRender(() -> null);
			assertTrue(onRender(() -> MessageDialog.instance.showing));
			assertEquals(0, SendFinish.TypeTips);
			assertEquals(before, (int) onRender(() -> GameData.getZuanShi()));

			game.slistener.onPayResult(7, true, "");
			onRender(() -> null);
			assertEquals(before + pack, (int) onRender(() -> GameData.getZuanShi()));
		} finally {
			app.exit();
			Thread.setDefaultUncaughtExceptionHandler(handler);
			new HeadlessFiles().external(prefsDir).deleteDirectory();
		}
	}
}
