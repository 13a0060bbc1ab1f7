/*
 * Checks GameData's rules on a headless libGDX application whose preferences hold the save. Before
 * each test the save is cleared and GameData is initialised again, as for a new player. Each test
 * then sets static fields directly and reads them back through the getters the menus use. Stamina
 * recovery, level stars, VIP bonuses, daily resets, one-key equipping and a save followed by a
 * reload are each traced with concrete numbers.
 */
package com.jalnetor.game.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

import unnamed.ActivityManager;
import unnamed.AudioManager;
import unnamed.Tutorial;
import unnamed.TutorialGuide;
import unnamed.VipPanel;

/** The rules of the player's progress and its save, through GameData as the menus use it. */
public class GameDataTest {
	private static HeadlessApplication app;

	@BeforeClass
	public static void start() {
		// The headless application provides Gdx.app and its preferences, which newPlayer clears
		// before each test.
		app = new HeadlessApplication(new ApplicationAdapter() {
		});
	}

	@AfterClass
	public static void exit() {
		app.exit();
	}

	/** A new player: no save. */
	@Before
	public void newPlayer() {
		// With the preferences cleared, init finds no save and starts from the defaults.
		Gdx.app.getPreferences(ActivityManager.PREFS).clear();
		new GameData().init();
	}

	@Test
	public void staminaComesBackOnePointPerPeriodUpToTheMaximum() {
		// tiliHuifuTime is in minutes; period is the same span in milliseconds.
		long period = GameData.tiliHuifuTime * 60 * 1000L;
		long due = System.currentTimeMillis() - 2 * period - 1000;
		GameData.setInitTiLi(10);
		GameData.tiliTime = due;
		// tiliTime marks when the next point comes. Due, due+period and due+2·period are all past,
		// so three points are added (10 to 13) and tiliTime moves to due+3·period, the first time
		// still ahead. A second call therefore adds nothing.
		assertEquals(13, GameData.getTiLi());
		assertEquals(due + 3 * period, GameData.tiliTime);
		assertEquals(13, GameData.getTiLi());

		GameData.setInitTiLi(GameData.tiliMax - 1);
		GameData.tiliTime = due;
		// One below the maximum, with the same three points due, stamina stops at tiliMax and
		// tiliTime drops to 0 once stamina is full.
		assertEquals(GameData.tiliMax, GameData.getTiLi());
		assertEquals(0, GameData.tiliTime);
	}

	@Test
	public void starsKeepTheBestAndLevelsOpenInOrder() {
		// A new player's frontier is level 0, whose star count reads 1, while level 1 reads 0.
		assertEquals(0, GameData.getGuanqia());
		assertEquals(1, GameData.getGuanqiaStar(0));
		assertEquals(0, GameData.getGuanqiaStar(1));
		GameData.setGuanqia(0, 4);
		GameData.setGuanqia(0, 2);
		// The lower second result leaves the best of 4 in place.
		assertEquals(4, GameData.getGuanqiaStar(0));
		// LevelMapPanel opens the next level once the frontier is won
		GameData.setGuanqia(GameData.getGuanqia() + 1, 1);
		assertEquals(1, GameData.getGuanqia());
		assertEquals(0, GameData.getGuanqia1());
	}

	@Test
	public void vipLevelRaisesStaminaAndDailyChallenges() {
		int challenges = GameData.getTiaozhanNum();
		int bombs = GameData.getbombNum();
		GameData.vipLv++;
		new VipPanel().applyVipRewards();
		DataVip vip = GameData.dataVip.get(0);
		// One VIP level up, entry 0 sets tiliMax to num[5] and refills stamina to it. It also adds
		// num[4] challenges and the bomb count held in dataVipQiandao entry 0 at [2][1].
		assertEquals(vip.num[5], GameData.tiliMax);
		assertEquals(GameData.tiliMax, GameData.getTiLi());
		assertEquals(challenges + vip.num[4], GameData.getTiaozhanNum());
		assertEquals(bombs + GameData.dataVipQiandao.get(0)[2][1], GameData.getbombNum());

		// the next day's count is the base plus the VIP bonus, not stacked
		GameData.shuaxinRiqi = "2000-01-01";
		GameData.checkDay();
		// The base daily challenge count is 3, as the next test also shows.
		assertEquals(3 + vip.num[4], GameData.getTiaozhanNum());
	}

	@Test
	public void dailyCountsStartAgainOnANewDayOnly() {
		GameData.pubTili = 0;
		GameData.isTiLiLingQu_1 = true;
		GameData.addTiaozhanNum(-GameData.getTiaozhanNum());
		// shuaxinRiqi is untouched since init, so this same-day check changes nothing and pubTili
		// stays 0.
		GameData.checkDay();
		assertEquals(0, GameData.pubTili);

		GameData.shuaxinRiqi = "2000-01-01";
		// With the date set back, the day resets: pubTili goes to 5, the flag to false and the
		// challenges from 0 to 3.
		GameData.checkDay();
		assertEquals(5, GameData.pubTili);
		assertFalse(GameData.isTiLiLingQu_1);
		assertEquals(3, GameData.getTiaozhanNum());
	}

	@Test
	public void oneKeyEquipPutsTheStrongestOwnedItemsOn() {
		GameData.addItem(0, 1, 1);
		GameData.addItem(0, 2, 1);
		GameData.addItem(3, 0, 1);
		assertFalse(GameData.getZhuangbei(0));
		GameData.yijianzhuangbei(GameData.feijiID);
		DataFeiji plane = GameData.dataFeiji.get(GameData.feijiID);
		// After yijianzhuangbei, zhuangbeiID[0] holds backpack entry 2 and [3] holds 12, while [1]
		// has no owned item added for it and stays -1.
		assertEquals(2, plane.zhuangbeiID[0]);
		assertEquals(12, plane.zhuangbeiID[3]);
		assertTrue(GameData.dataBeibao.get(2).zhuangbei);
		assertTrue(GameData.getZhuangbei(0));
		assertEquals(-1, plane.zhuangbeiID[1]);
		// the missile chip raises only the missile stat, and the plane has no missile yet
		assertEquals(0, plane.getXinpianPower(3));
		GameData.addItem(2, 0, 1);
		GameData.yijianzhuangbei(GameData.feijiID);
		assertTrue(plane.getXinpianPower(3) > 0);
		assertEquals(0, plane.getXinpianPower(0));
		// The plane's total HP here is the worn item's stat 0 plus the plane's own HP at its
		// level.
		assertEquals(GameData.dataBeibao.get(2).getShuxing(0) + plane.getHp(plane.lv), GameData.getPlaneAllHp());
	}

	@Test
	public void progressSurvivesARestart() {
		// Each change below lands in a different saved field. save writes them all, gold and the
		// guide state are then wiped in memory, and a fresh init must read them back.
		GameData.addJinBi(1234);
		GameData.dataFeiji.get(0).lv = 7;
		GameData.setBuyFeijiID(2, 5);
		GameData.buyFeiJi();
		GameData.setBuyZhuangbeiID(9, 3);
		GameData.buyZhuangbei(true);
		GameData.setGuanqia(0, 3);
		GameData.setGuanqia(1, 1);
		GameData.setAddChengjiu(9, 40);
		GameData.riqi = "2024-05-01";
		// level 1 won: the map lights its path to level 2 when it next draws
		GameData.wcId = 1;
		AudioManager.musicEnabled = false;
		TutorialGuide.step = 20;
		Tutorial.finished = true;
		int gold = GameData.getJinBi();
		ActivityManager.instance.save();

		GameData.addJinBi(-gold);
		TutorialGuide.step = 0;
		Tutorial.finished = false;
		// The values checked below come from the preferences, not from the fields changed just
		// above.
		new GameData().init();
		// the guide goes back to the hangar step that leads to the challenge it was in, and the battle
		// tutorial is not shown again
		assertEquals(17, TutorialGuide.step);
		assertTrue(Tutorial.finished);
		assertEquals(gold, GameData.getJinBi());
		assertEquals(7, GameData.dataFeiji.get(0).lv);
		assertTrue(GameData.dataFeiji.get(2).yongyou);
		assertEquals(5, GameData.dataFeiji.get(2).lv);
		assertEquals(2, GameData.feijiID);
		assertEquals(9, GameData.dataFeiji.get(2).zhuangbeiID[2]);
		assertTrue(GameData.dataBeibao.get(9).yongyou);
		assertEquals(3, GameData.dataBeibao.get(9).lv);
		assertEquals(3, GameData.getGuanqiaStar(0));
		assertEquals(1, GameData.getGuanqia());
		assertEquals("2024-05-01", GameData.riqi);
		assertEquals(1, GameData.wcId);
		assertEquals(-1, GameData.wcId1);
		// The default true is passed, so only a stored false makes the check pass.
		assertFalse(Gdx.app.getPreferences(ActivityManager.PREFS).getBoolean("音乐", true));
		// Resets the static switch so it does not carry into later tests.
		AudioManager.musicEnabled = true;

		// a server copy with no progress changes nothing
		new com.jalnetor.game.service.RawDataVO().setInitGameData();
		assertEquals(gold, GameData.getJinBi());
	}
}
