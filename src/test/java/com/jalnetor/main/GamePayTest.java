package com.jalnetor.main;

import static com.jalnetor.main.JalneTorGameStartTest.onRender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jalnetor.game.bean.GameData;

import unnamed.MessageDialog;

/**
 * A real-money item on the desktop, in the main menu: the order comes back not paid with the
 * game's message and grants nothing; a paid answer (only a test gives one) grants it.
 */
public class GamePayTest {
	@Test
	public void diamondsForMoneyComeBackNotPaidAndAPaidAnswerGrantsThem() throws Exception {
		JalneTorGameStartTest.App app = JalneTorGameStartTest.App.startToMenu();
		final JalneTorGame game = app.game;
		try {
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
			app.end();
		}
	}
}
