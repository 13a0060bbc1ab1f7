package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.bean.DataChengjiu;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.SV_Huodong;
import com.jalnetor.main.JalneTorGame;

/** The shops, the sign-in, the achievements, the treasure hunt, the loot of a win and the free stamina, through their menus' own buttons. */
public class ShopAndRewardsTest {
	private static GameController menu;

	@BeforeClass
	public static void startMenu() throws Exception {
		GameControllerTest.startMenu();
		menu = GameControllerTest.menu;
	}

	static void click(Actor actor) {
		GameControllerTest.click(actor);
	}

	/** The first child of group of the given type. */
	static <T> T child(Group group, Class<T> type) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " in " + group);
	}

	static void frames(int n, float delta) {
		for (int i = 0; i < n; i++) {
			JalneTorGame.getGameStage().act(delta);
		}
	}

	/** The top bar's stamina button: a VIP offer, whose close shows the stamina's own button, which is then tapped. */
	static void buyStamina() {
		ShopDialog.shopType = 0;
		menu.showPanel(52);
		click(child(menu.shopDialog.content, CloseButton.class));
		assertTrue(menu.shopDialog.buyButtons[0].isDescendantOf(menu.shopDialog));
		click(menu.shopDialog.buyButtons[0]);
	}

	@Test
	public void staminaIsBoughtWithDiamondsAndRefusedWhenThereAreTooFew() {
		GameData.setInitTiLi(1);
		GameData.addZuanShi(250 - GameData.getZuanShi());
		buyStamina();
		assertEquals(GameData.tiliMax, GameData.getTiLi());
		assertEquals(50, GameData.getZuanShi());
		assertFalse(menu.openPanels.contains(52, false));
		// Too few diamonds: the dialog asks for diamonds instead.
		GameData.setInitTiLi(1);
		buyStamina();
		assertEquals(1, GameData.getTiLi());
		assertEquals(50, GameData.getZuanShi());
		assertEquals(2, ShopDialog.shopType);
		assertEquals(52, (int) menu.openPanels.peek());
		GameController.stageRouter.set(52, -1);
		GameData.setInitTiLi(GameData.tiliMax);
	}

	@Test
	public void theDaysSignInIsClaimedOnceAndClosesOntoHomeAndTheVipDailyReward() {
		GameData.dengluNum = 0;
		GameData.riqi = "";
		int gold = GameData.getJinBi();
		menu.showPanel(38);
		Actor claim = menu.signInPanel.getChildren().peek();
		click(claim);
		click(claim);
		// Day one gives gold.
		assertEquals(gold + GameData.dataQiandao.get(0)[2], GameData.getJinBi());
		assertEquals(1, GameData.dengluNum);
		assertEquals(menu.currentDate(), GameData.riqi);
		frames(20, 0);
		assertFalse(menu.openPanels.contains(38, false));
		assertEquals(-1, GameController.currentStage);
		assertEquals(40, (int) menu.openPanels.peek());
		assertTrue(menu.signInDialog.isOpen);
		GameController.stageRouter.set(40, -1);
	}

	@Test
	public void aReachedAchievementIsClaimedOnce() {
		DataChengjiu first = GameData.dataChengjiu.get(0);
		first.jindu = first.xuqiu;
		first.lingqu = false;
		int gold = GameData.getJinBi();
		GameController.stageRouter.set(0, 6);
		Table list = (Table) menu.achievementPanel.scrollPane.getWidget();
		AchievementRow row = null;
		for (Actor actor : list.getChildren()) {
			if (actor instanceof AchievementRow && ((AchievementRow) actor).achievementId == 0) {
				row = (AchievementRow) actor;
			}
		}
		assertTrue(row.claimButton.isDescendantOf(row));
		click(row.claimButton);
		// Gold as the row says; the rebuilt list offers it no more.
		assertEquals(gold + first.jiangliNum, GameData.getJinBi());
		assertTrue(first.lingqu);
		for (Actor actor : ((Table) menu.achievementPanel.scrollPane.getWidget()).getChildren()) {
			if (((AchievementRow) actor).achievementId == 0) {
				assertFalse(((AchievementRow) actor).claimButton.hasParent());
			}
		}
		GameController.stageRouter.set(0, 3);
	}

	@Test
	public void theGoldDrawOfTheTreasureHuntTakesATapAndItsPrice() {
		GameController.stageRouter.set(0, 3);
		click(menu.topBar.scrollButton);
		assertEquals(34, GameController.currentStage);
		// The lower row's gold draw, where a player taps it: nothing of the page's foot lies over it.
		XunbaoPanel hunt = menu.xunbaoPanel;
		MessageDialog.instance.hide();
		Vector2 at = hunt.juanzhouButton.localToStageCoordinates(
				new Vector2(hunt.juanzhouButton.getWidth() / 2, hunt.juanzhouButton.getHeight() / 2));
		Actor hit = JalneTorGame.getGameStage().hit(at.x, at.y, true);
		assertTrue(hit.isDescendantOf(hunt.juanzhouButton));
		int price = GameData.dataXunbao.get(2).xiaofeiNum;
		GameData.addJinBi(price - 1 - GameData.getJinBi());
		click(hit);
		// Short of gold: the gold dialog, nothing spent.
		assertEquals(1, ShopDialog.shopType);
		assertEquals(52, (int) menu.openPanels.peek());
		assertEquals(price - 1, GameData.getJinBi());
		GameController.stageRouter.set(52, -1);
		GameData.addJinBi(1);
		click(hit);
		// Paid; the drop may give a little gold back, never the price.
		assertTrue(GameData.getJinBi() < price);
		// The chest opens and its icons fade in over a second.
		RewardPanel box = (RewardPanel) JalneTorGame.getGameStage().getActors().peek();
		box.activeEffect.setAnimation("action_1", false);
		new RewardAnimationListener(box).onComplete(0);
		for (int i = 0; i < 3; i++) {
			box.act(0);
		}
		box.act(0.25f);
		assertEquals(0.25f, box.itemIcons[0].getColor().a, 0.01f);
		Object icon = ((TextureRegionDrawable) box.itemIcons[0].getDrawable()).getRegion();
		int[] drawn = { 0 };
		box.draw((Batch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Batch.class }, (proxy, method, args) -> {
			drawn[0] += method.getName().equals("draw") && args[0] == icon ? 1 : 0;
			return method.getReturnType() == Matrix4.class ? new Matrix4() : NoGL.zero(method.getReturnType());
		}), 1);
		assertEquals(1, drawn[0]);
		GameController.stageRouter.set(0, 3);
	}

	@Test
	public void afterThePickOfAWinsLootTheOtherChestsOpenAndThePanelCloses() {
		menu.showPanel(59);
		VipRewardPanel loot = menu.vipReward;
		click(loot.slotActors[0]);
		assertTrue(MessageDialog.instance.showing);
		// The message of the pick is closed by a tap once it has faded in.
		frames(3, 0.5f);
		click(MessageDialog.instance);
		frames(5, 0.5f);
		for (int i = 0; i < 6; i++) {
			assertTrue(loot.rewardRegions[i] != null);
		}
		click(child(loot, CloseButton.class));
		assertFalse(menu.openPanels.contains(59, false));
	}

	/** The default time zone set so that local time is now hour:minute. */
	static void localTime(int hour, int minute) {
		long offset = Math.floorMod((hour * 60 + minute - 720) * 60000L - System.currentTimeMillis(), 86400000L) - 43200000L;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
	}

	@Test
	public void theFreeStaminaActivityListedBeforeNoonIsClaimedInItsNoonWindow() {
		TimeZone zone = TimeZone.getDefault();
		Array<SV_Huodong> activities = new Array<SV_Huodong>(GameData.sv_huodong);
		SV_Huodong stamina = new SV_Huodong();
		stamina.setType(2);
		stamina.setStatus("0");
		// Its picture as the game downloads it into local Xplane2/.
		stamina.setPic("tilitest.png");
		Gdx.files.internal("nowloading/tm.png").copyTo(Gdx.files.local("Xplane2/tilitest.png"));
		GameData.sv_huodong.clear();
		GameData.sv_huodong.add(stamina);
		GameData.isTiLiLingQu_1 = GameData.isTiLiLingQu_2 = false;
		GameData.setInitTiLi(1);
		try {
			// At 10:00 neither window has come yet: listing the activity uses neither.
			localTime(10, 0);
			menu.showPanel(25);
			assertFalse("a window used before it opened", GameData.isTiLiLingQu_1 || GameData.isTiLiLingQu_2);
			GameController.stageRouter.set(25, -1);
			localTime(12, 30);
			menu.showPanel(25);
			click(child(child((Table) menu.activityList.scrollPane.getWidget(), ActivityItem.class), CloseButton.class));
			assertEquals(61, GameData.getTiLi());
		} finally {
			TimeZone.setDefault(zone);
			Gdx.files.local("Xplane2/tilitest.png").delete();
			GameData.sv_huodong.clear();
			GameData.sv_huodong.addAll(activities);
			MessageDialog.instance.hide();
			GameController.stageRouter.set(25, -1);
			GameData.setInitTiLi(GameData.tiliMax);
		}
	}
}
