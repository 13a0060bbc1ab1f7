/*
 * Exercises StatisticsService twice. With a null root it must skip the network and still mark the
 * start-up sync finished. Against a closed port, a starting request must raise the ServiceWait
 * overlay on the render thread, and the overlay must come down once the request fails. The second
 * test builds a minimal stage with a do-nothing Batch and an empty atlas, so the overlay can be
 * attached without real graphics.
 */
package com.jalnetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.galvovel.FHUnit;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.game.service.ServiceWait;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import unnamed.GameAssets;
import unnamed.NoGL;

public class StatisticsServiceTest {
	@Test
	public void withoutServerTheStartUpSyncEndsTheLoadingWait() {
		ServiceToGameData.isServiceUpDataGameData_finish = false;
		StatisticsService service = new StatisticsService(null);
		// A null root leaves isNetwork false but must still set the finish flag.
		service.initSMS();
		assertFalse(JalneTorGame.isNetwork);
		assertTrue(ServiceToGameData.isServiceUpDataGameData_finish);
		// Indices past talkindata's tables (the game sends events 33 to 43) are logged, not thrown.
		service.onEvent(43, null);
		service.onLevelMy(2, 9, 1);
		service.onPurchase(40, 1, 10);
	}

	@Test
	public void theWaitOverlayGoesUpAsARequestStartsAndDownWhenItFails() throws Exception {
		// Opening and then closing a socket on port 0 yields a local port with nothing listening,
		// so requests there fail.
		ServerSocket socket = new ServerSocket(0);
		String root = "http://127.0.0.1:" + socket.getLocalPort();
		socket.close();
		FHUnit.initDesktop("wait-a", "test-game", root, root);
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
		});
		try {
			Gdx.gl = Gdx.gl20 = NoGL.create();
			Batch batch = (Batch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Batch.class },
					(proxy, method, args) -> NoGL.zero(method.getReturnType()));
			// gameStage is a private static field; it is set by reflection because this test
			// creates no game.
			Field stage = JalneTorGame.class.getDeclaredField("gameStage");
			stage.setAccessible(true);
			stage.set(null, new Stage(new StretchViewport(480, 800), batch));
			GameAssets.publicResAtlas = new TextureAtlas();
			// The overlay stays off for the first two rounds, those of the start-up sync.
			ServiceWait.get().close();
			ServiceWait.get().close();
			StatisticsService service = new StatisticsService(root);
			CompletableFuture<Boolean> upAtStart = new CompletableFuture<>();
			Gdx.app.postRunnable(() -> {
				// The overlay is checked in the same runnable, right after onHistoryRank starts
				// the request.
				service.onHistoryRank();
				upAtStart.complete(ServiceWait.get().hasParent());
			});
			assertTrue(upAtStart.get(5, TimeUnit.SECONDS));
			boolean up = true;
			// Polls every 100 ms for up to 50 rounds, about five seconds, each time on the render
			// thread, until the overlay has no parent.
			for (int i = 0; i < 50 && up; i++) {
				Thread.sleep(100);
				CompletableFuture<Boolean> now = new CompletableFuture<>();
				Gdx.app.postRunnable(() -> now.complete(ServiceWait.get().hasParent()));
				up = now.get(5, TimeUnit.SECONDS);
			}
			assertFalse(up);
		} finally {
			app.exit();
		}
	}
}
