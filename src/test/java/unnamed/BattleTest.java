package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnetor.game.bean.DataTryOn;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One campaign battle at a time, built the way the loader builds screen 2 (GameScreen.init, the
 * queued files, GameScreen.enter) and stepped frame by frame as GameScreen.render steps it.
 */
public class BattleTest {

	@BeforeClass
	public static void startHeadless() throws Exception {
		// The menu as a battle finds it, with the files of the start and of the menu, which it reads too.
		GameControllerTest.startMenu();
		Tutorial.finished = true;
	}

	@Before
	public void enterLevelZero() {
		GameState2.instance.reset();
		GameState.instance.reset();
		GameState2.instance.setCoinCount(100);
		GameState2.instance.setGemCount(1000);
		GameState2.instance.setFireTarget(0);
		GameState2.instance.setSlotPos(0, 0);
		GameState2.instance.setCellPos(-1, 0);
		GameState2.instance.setFrameOffset(-1);
		GameState2.instance.setCombo(0);
		// LevelInfoPanel passes the level's score and hp goals on.
		GameState2.instance.setSkillLevel(GameData.dataGuanqia.get(0).tongguanCountMax);
		GameState2.instance.setBombCount(GameData.dataGuanqia.get(0).tongguanHpMax);
		GameModeData.instance.reset();
		GameModeData.instance.load(0);
		JalneTorGame.GAME_state = 2;
		GameScreen.paused = false;
		BattleField.enabled = true;
		GameScreen screen = new GameScreen();
		screen.init();
		GameLoader.instance.finishLoading();
		screen.enter();
		// The 1.5 s fly-in; the plane fires and takes hits from its end.
		frames(100);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			JalneTorGame.getGameStage().act(1f / 60f);
			ScreenSize.mode++;
		}
	}

	static PlayerState player() {
		return PlayerLayer.getPlane().getBattleState();
	}

	@Test
	public void winningShowsTheWinMenuAndItsNextGoesBackToTheMenu() {
		// A level whose goals were all met before pays its goal diamonds no more, met again or not.
		GameState2.instance.setNeedsRefresh(true);
		GameState2.instance.setGold(50);
		GameState2.instance.setSkillLevel(1);
		GameState2.instance.setBombCount(1);
		int diamonds = GameData.getZuanShi();
		// Every wave is cleared as soon as its enemies are in place.
		for (int i = 0; i < 6000 && MainStage.instance.phase != 1; i++) {
			BattleField.instance.slowAll(999999999);
			frames(1);
		}
		assertEquals(1, MainStage.instance.phase);
		assertTrue(MainStage.instance.bonusPanel.hasParent());
		// The first press of next runs the counters to their end, the one after leaves.
		for (int i = 0; i < 60 && !JalneTorGame.stage_Loading.getActors().contains(GameLoader.instance, true); i++) {
			frames(60);
			MainStage.instance.bonusPanel.onNext();
		}
		assertTrue(JalneTorGame.stage_Loading.getActors().contains(GameLoader.instance, true));
		assertFalse(GameScreen.paused);
		assertEquals(diamonds, GameData.getZuanShi());
		// The won battle hid the plane; the next one shows it again.
		enterLevelZero();
		assertTrue(PlayerLayer.getPlane().isVisible());
	}

	@Test
	public void aNewPlayersFirstLevelPausesForTheBattleTutorial() {
		Tutorial.finished = false;
		try {
			enterLevelZero();
			// GameScreen.enter starts it; after its opening wait it pauses the battle and talks.
			frames(60);
			assertTrue(Tutorial.getInstance().isStep(11));
			assertTrue(GameScreen.paused);
			assertTrue(TypewriterDialog.instance.showing);
		} finally {
			Tutorial.finished = true;
			TypewriterDialog.instance.showing = false;
			TypewriterDialog.instance.remove();
		}
	}

	@Test
	public void dyingOffersARevivePromptThatRevivesOrGivesUpToTheLoseMenu() {
		player().changeHp(-player().getMaxHp());
		assertTrue(player().isDead());
		frames(130);
		assertTrue(GameScreen.paused);
		assertTrue(MainStage.instance.tipPanel.hasParent());

		GameData.addfuhuoNum(1 - GameData.getfuhuoNum());
		MainStage.instance.tipPanel.choose(0);
		assertEquals(0, GameData.getfuhuoNum());
		frames(100);
		assertFalse(player().isDead());
		assertFalse(GameScreen.paused);
		assertEquals(player().getMaxHp(), player().getHp());

		// Without revives left the revive button opens the VIP offer instead. (The revived plane
		// picks up its own drops and changes into rage first: no hits for that second.)
		frames(120);
		player().changeHp(-player().getMaxHp());
		frames(130);
		MainStage.instance.tipPanel.choose(0);
		assertTrue(player().isDead());
		assertTrue(MainStage.instance.guidePanel.hasParent());
		MainStage.instance.tipPanel.choose(1);
		assertNull(MainStage.instance.tipPanel.getParent());
		assertEquals(-1, MainStage.instance.phase);
		assertTrue(MainStage.instance.rankPanel.isVisible());
	}

	@Test
	public void everyLevelAJobReachesHasWavesOfKnownGroups() {
		int[][] reached = { { 0, 0, 59 }, { 2, 0, GameData.dataBoss.size - 1 }, { 4, 0, 30 } };
		for (int[] job : reached) {
			for (int lv = job[1]; lv <= job[2]; lv++) {
				for (int multiplier : job[0] == 4 ? new int[] { 0, 2, 3 } : new int[] { 0 }) {
					GameState2.instance.setCombo(job[0]);
					GameState2.instance.setMultiplier(multiplier);
					GameState2.instance.setFireTarget(lv);
					assertWavesKnown();
				}
			}
		}
		// Boss trials: the try-on offers' maps.
		GameState2.instance.setCombo(0);
		GameState2.instance.setBossAlive(true);
		for (DataTryOn tryOn : GameData.dataTryOn) {
			GameState2.instance.setBonusA(tryOn.newMapID);
			assertWavesKnown();
		}
		for (int plane = 1; plane < 4; plane++) {
			GameState2.instance.setBonusA(20 + plane);
			assertWavesKnown();
		}
		// The battle tutorial's bombers take their spawn and path rows from the same table.
		for (int[] position : Tutorial.getInstance().bomberPositions) {
			assertTrue(position[0] < RoundData.bomberSpawns.length && position[1] < RoundData.bomberPaths.length);
		}
	}

	static void assertWavesKnown() {
		LevelData.levels = new int[0][];
		LevelData.load();
		assertTrue(LevelData.levels.length > 0);
		for (int[] wave : LevelData.levels) {
			int groups = wave[2] == 0 ? RoundData.bomberGroups.length : wave[2] == 1 ? RoundData.bossGroups.length
					: wave[2] == 4 ? StoneData.stoneShapes.size : Integer.MAX_VALUE;
			assertTrue(wave[3] < groups);
			assertTrue(wave[6] < RoundData.trapPositions.length);
		}
	}

	static Bullet enemyBulletOnThePlane(int damage, int team) {
		Plane plane = PlayerLayer.getPlane();
		Bullet bullet = plane.bulletLayer2.obtainBullet();
		// Falls 30 px a frame, so one that is not stopped on its first frame is gone after it.
		bullet.setup(damage, 270, 0, 30, 30, 2, 0, plane.getX(), plane.getY(), 0, 100);
		bullet.setTeam(team);
		plane.bulletLayer2.addBullet(bullet);
		return bullet;
	}

	@Test
	public void enemyBulletsHurtOnceThenNotWhileInvincibleShieldedOrAbsorbed() {
		// Only the bullets placed here fly.
		BattleField.enabled = false;
		int hp = player().getHp();
		int hits = player().getHits();
		enemyBulletOnThePlane(50, 0);
		frames(1);
		assertEquals(hp - 50, player().getHp());
		assertEquals(hits + 1, player().getHits());
		// 60 frames of invincibility follow a hit: the next bullet passes without damage.
		enemyBulletOnThePlane(50, 0);
		frames(1);
		assertEquals(hp - 50, player().getHp());

		frames(70);
		PlayerLayer.getPlane().beginBattle();
		Bullet shielded = enemyBulletOnThePlane(50, 0);
		frames(1);
		assertEquals(hp - 50, player().getHp());
		assertFalse(shielded.visible);

		// Black and white: a bullet of the plane's own colour is absorbed into the energy bar.
		frames(300);
		assertFalse(player().isShielded());
		GameState2.instance.setPaused(true);
		GameState2.instance.setShieldTime(10);
		GameState2.instance.setReloadTime(0);
		MainStage.instance.bottomBar.setBulletType(1);
		enemyBulletOnThePlane(50, 1);
		frames(1);
		assertEquals(hp - 50, player().getHp());
		assertEquals(1, GameState2.instance.getReloadTime());
		enemyBulletOnThePlane(50, 2);
		frames(1);
		assertEquals(hp - 100, player().getHp());
	}

	@Test
	public void theRageChangesHoldFireOnlyWhileTheyPlay() {
		BattleField.enabled = false;
		PlayerLayer.getPlane().setStage(3);
		frames(1);
		assertTrue(player().locked);
		// The rage lasts 360 frames; the change back ends it, and the plane fires and is hit again.
		frames(600);
		assertFalse(player().locked);
		assertTrue(PlayerLayer.getPlane().bulletLayer2.activeSpecials.size > 0);
		int hp = player().getHp();
		enemyBulletOnThePlane(50, 0);
		frames(1);
		assertEquals(hp - 50, player().getHp());
	}

	@Test
	public void playerShotsWearDownAStoneAndItsRamHurtsThePlane() {
		BattleField.instance.spawnStone(0, 0, 240, 600, 0);
		EnemyStone stone = (EnemyStone) BattleField.instance.findNearest(240, 600);
		assertNotNull(stone);
		long hp = stone.hp;
		Projectile2 shot = PlayerLayer.getPlane().bulletLayer2.obtainSpecial();
		shot.setLayer(PlayerLayer.getPlane());
		shot.setPool(PlayerLayer.getPlane().bulletLayer2);
		shot.init(1, 90, 0, 0, 0, 240, 600, 100, 10000);
		PlayerLayer.getPlane().bulletLayer2.addSpecial(shot);
		frames(1);
		assertTrue(stone.hp < hp);
		assertFalse(shot.visible);

		int playerHp = player().getHp();
		PlayerLayer.getPlane().setPosition(240, 600);
		frames(2);
		assertTrue(player().getHp() < playerHp);
	}

	/** A player shot of the given damage at x, y. */
	static void playerShotAt(long damage, int x, int y) {
		Projectile2 shot = PlayerLayer.getPlane().bulletLayer2.obtainSpecial();
		shot.setLayer(PlayerLayer.getPlane());
		shot.setPool(PlayerLayer.getPlane().bulletLayer2);
		// At power level 1000 the shot deals its damage as given.
		shot.init((int) damage, 90, 0, 0, 0, x, y, 100, 1000);
		PlayerLayer.getPlane().bulletLayer2.addSpecial(shot);
	}

	@Test
	public void aStoneOrShipShotDeadWhereThePlaneIsDoesNotRamIt() {
		PlayerLayer.getPlane().setPosition(240, 600);
		frames(1);
		int playerHp = player().getHp();
		BattleField.instance.spawnStone(0, 0, 240, 600, 0);
		EnemyBase stone = BattleField.instance.findNearest(240, 600);
		playerShotAt(stone.hp, 240, 600);
		frames(1);
		assertFalse(stone.isVisible());
		assertEquals(playerHp, player().getHp());

		BattleField.instance.spawnIdleShip(240, 600);
		EnemyBase ship = BattleField.instance.findNearest(240, 600);
		playerShotAt(ship.hp, 240, 600);
		frames(1);
		assertFalse(ship.isVisible());
		assertEquals(playerHp, player().getHp());
	}

	@Test
	public void theSaveFromDeathLeavesOneHpThroughItsDash() {
		// The double-score item bought before the battle (BattleReadyPanel) saves one lethal hit.
		GameState.instance.setDoubleScore(true);
		player().changeHp(-player().getMaxHp());
		assertFalse(player().isDead());
		assertEquals(1, player().getHp());
		assertTrue(player().isDashing());
		// The rounds tick the dash; it ends after 10 ticks.
		for (int i = 0; i < 10; i++) {
			player().tickDash();
		}
		assertFalse(player().isDashing());
		frames(1);
		assertFalse(player().isDead());
		assertEquals(1, player().getHp());
	}

	@Test
	public void mazeWallsKillThePlaneTheyCoverEvenWithTheirCornerAside() {
		PlayerLayer.getPlane().setPosition(240, 400);
		frames(1);
		// A 60 px clamp wall from 190,360 covers the plane's box (215-265, 375-425); its corner does not.
		BattleField.instance.spawnBounceItem(0, 190, 360);
		frames(1);
		assertTrue(player().isDead());

		enterLevelZero();
		PlayerLayer.getPlane().setPosition(240, 400);
		frames(1);
		// A maze wall piece, 48 px around 280,400.
		BattleField.instance.spawnChasingItem(10, 0, 280, 400);
		frames(1);
		assertTrue(player().isDead());
	}
}
