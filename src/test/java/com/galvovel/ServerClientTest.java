/*
 * Starts a local GameServer on a free port with a fresh data file, points FHUnit at it and drives
 * the client's requests through DataListener callbacks. Each callback completes a
 * CompletableFuture that the test thread waits on. All tests share that one server and its file,
 * so each test uses its own uids to keep their rank entries apart. The down-server test stops the
 * server and restarts it on the same port, and the timeout test points FHHttp elsewhere and must
 * restore root afterwards.
 */
package com.galvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.StatisticsService;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ClassFieldKeyG;
import unnamed.GameController;

/**
 * The game's server client (FHUnit → GameData bodies → FHHttp) against the server stand-in on
 * 127.0.0.1, one test per root; the start-up sync through StatisticsService.
 */
public class ServerClientTest {
	private static File data;
	private static HttpServer server;
	private static String root;

	@BeforeClass
	public static void startServer() throws Exception {
		// createTempFile only reserves a unique name; deleting it makes the server start with no
		// file at all.
		data = File.createTempFile("gameserver", ".json");
		data.delete();
		// Port 0 lets the system pick a free port, which the next line reads back.
		server = GameServer.start(0, data);
		root = "http://127.0.0.1:" + server.getAddress().getPort();
		FHUnit.initDesktop("player-a", "test-game", root, root);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
		data.delete();
	}

	/** Waits for the reply: the parsed object, or the failure text prefixed with "fail:". */
	private static Object ask(Consumer<DataListener> request) throws Exception {
		CompletableFuture<Object> reply = new CompletableFuture<>();
		request.accept(new DataListener() {
			public void onSuccess(ClassFieldKeyG result) {
				reply.complete(result);
			}

			public void onFail(String error) {
				// The prefix lets a failure share the one Object future with a parsed reply; a
				// String result means onFail was called.
				reply.complete("fail:" + error);
			}
		});
		// A callback that never comes fails the test with a TimeoutException after ten seconds
		// instead of hanging it.
		return reply.get(10, TimeUnit.SECONDS);
	}

	private static String askText(Consumer<DataListener> request) throws Exception {
		CompletableFuture<String> reply = new CompletableFuture<>();
		request.accept(new DataListener() {
			// Overriding onData takes the raw text before any parsing, for plain replies such as
			// "0".
			public void onData(String raw) {
				reply.complete(raw);
			}

			public void onSuccess(ClassFieldKeyG result) {
			}

			public void onFail(String error) {
			}
		});
		return reply.get(10, TimeUnit.SECONDS);
	}

	/** The "result" of a score upload by uid. */
	private static ClassFieldKeyG upload(String uid, int score) throws Exception {
		// The uid is set on PhoneData as well as passed to the call, since both carry it into the
		// request.
		PhoneData.uid = uid;
		return (ClassFieldKeyG) ((ClassFieldKeyG) ask(l -> FHUnit.onUploadScore(score, 1, 0, "c:t;s:" + score + ";", 2, 0, uid, l))).get("result");
	}

	@Test
	public void rankRootKeepsEachPlayersBestScoreInOrder() throws Exception {
		assertEquals("0", upload("rank-a", 500).getString("type"));
		upload("rank-b", 900);
		ClassFieldKeyG better = upload("rank-a", 700);
		// Type "0" marks a first upload and "1" a better one. Rank "2" holds because rank-b's 900
		// is still above rank-a's 700, and a lower 600 leaves the stored score at 700.
		assertEquals("1", better.getString("type"));
		assertEquals("2", better.getString("rank"));
		assertEquals("700", upload("rank-a", 600).getString("score"));
		// Here the first argument 5 does not match the s:6 in the text, and the test only expects
		// a msg field in that reply.
		assertTrue(((ClassFieldKeyG) ask(l -> FHUnit.onUploadScore(5, 1, 0, "c:t;s:6;", 2, 0, "x", l))).getString("msg") != null);

		String top = ((ClassFieldKeyG) ask(l -> FHUnit.onTopList(1, l))).getString("ranks");
		// The indexOf order checks that rank-b (900) is listed before rank-a (700); the whole list
		// text is the failure message.
		assertTrue(top, top.indexOf("rank-b") < top.indexOf("rank-a") && top.contains("\"rankMax\":2"));
	}

	@Test
	public void mainRootKeepsNamesMessagesAndCodes() throws Exception {
		upload("main-a", 100);
		assertEquals("0", askText(l -> FHUnit.onChangeName("新名字", l)));
		assertTrue(((ClassFieldKeyG) ask(l -> FHUnit.onTopList(1, l))).getString("ranks").contains("\"nickName\":\"新名字\""));

		assertEquals("0", askText(l -> FHUnit.onSaveMessage("你好 a+b=c", l)));
		assertTrue(((ClassFieldKeyG) ask(l -> FHUnit.onGetESQMessage(l))).getString("message").contains("\"context\":\"你好 a+b=c\""));

		// An unknown code gives a reply with no state field, so getInteger returns null.
		assertNull(((ClassFieldKeyG) ask(l -> FHUnit.onCDK("NOSUCHCODE12", l))).getInteger("state"));
	}

	@Test
	public void startUpSyncEndsTheLoadingWaitBeforeTheMenuExists() throws Exception {
		PhoneData.uid = "sync-a";
		// Resetting the controller and both flags means the test sees only what this sync sets,
		// not values left by an earlier test in the same JVM.
		GameController.instance = null;
		ServiceToGameData.isUpDataCs = false;
		ServiceToGameData.isServiceUpDataGameData_finish = false;
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
		});
		try {
			StatisticsService service = new StatisticsService(root);
			// The wait overlay draws from the game's loaded files, which this application has not.
			FHHttp.httpListener = null;
			service.initSMS();
			// Polls up to 100 times at 100 ms, about ten seconds, stopping early once the finish
			// flag is set.
			for (int i = 0; i < 100 && !ServiceToGameData.isServiceUpDataGameData_finish; i++) {
				Thread.sleep(100);
			}
			assertTrue(ServiceToGameData.isUpDataCs);
			assertTrue(ServiceToGameData.isServiceUpDataGameData_finish);
		} finally {
			app.exit();
		}

		CompletableFuture<String> rule = new CompletableFuture<>();
		// After the sync, a file download from the same root must come back holding a "~".
		FHHttp.downFile("rule0.txt", new FileListener() {
			public void onSuccess(byte[] bytes) {
				rule.complete(new String(bytes));
			}

			public void onFail(String error) {
				rule.complete("fail:" + error);
			}
		});
		assertTrue(rule.get(10, TimeUnit.SECONDS).contains("~"));
	}

	@Test
	public void aReplyLaterThanTheTimeoutReachesTheListenerOnlyAsTheTimeout() throws Exception {
		// A second server on a free port that sleeps six seconds before answering "{}".
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				Thread.sleep(6000);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		slow.start();
		List<String> replies = new CopyOnWriteArrayList<>();
		// init_ZBS swaps the client's root for the slow server; the finally block restores root so
		// that the other tests, which share the static client, reach GameServer again.
		FHHttp.init_ZBS("http://127.0.0.1:" + slow.getAddress().getPort());
		try {
			FHUnit.onTopList(1, new DataListener() {
				public void onData(String raw) {
					replies.add(raw);
				}

				public void onSuccess(ClassFieldKeyG result) {
				}

				public void onFail(String error) {
				}
			});
			// Waiting 7.5 s lets the six-second reply arrive, so a lone "601" shows that the late
			// "{}" never reached onData.
			Thread.sleep(7500);
		} finally {
			FHHttp.init_ZBS(root);
			slow.stop(0);
		}
		assertEquals(List.of("601"), replies);
	}

	@Test
	public void serverDownGivesTheFailureAndItsDataSurvivesARestart() throws Exception {
		upload("down-a", 321);
		int port = server.getAddress().getPort();
		server.stop(0);
		try {
			assertEquals("fail:500", ask(l -> FHUnit.onTopList(1, l)));
		} finally {
			// Restarting on the saved port keeps FHUnit's root valid, and reusing the same file
			// means the next top list must still show the 321 uploaded before the stop.
			server = GameServer.start(port, data);
		}
		assertTrue(((ClassFieldKeyG) ask(l -> FHUnit.onTopList(1, l))).getString("ranks").contains("\"score\":321"));
	}
}
