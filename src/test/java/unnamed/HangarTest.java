package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/** The hangar and the backpack, through their own buttons as the player presses them. */
public class HangarTest {
	static GameController menu;

	@BeforeClass
	public static void startMenu() throws Exception {
		GameControllerTest.startMenu();
		menu = GameControllerTest.menu;
	}

	@Test
	public void upgradeSpendsGoldForOneAndTenLevelsAndBuyingForMoneyGrantsNothing() {
		GameData.feijiID = 0;
		menu.planeSelect.refreshCurrentPlane();
		DataFeiji plane = GameData.dataFeiji.get(0);
		plane.lv = 0;
		int power = plane.getPower();
		int ten = 0;
		for (int lv = 1; lv <= 10; lv++) {
			ten += plane.getJinbishengji(lv);
		}
		GameData.addJinBi(plane.getJinbishengji(0) + ten - GameData.getJinBi());
		GameController.instance.showPanel(22);
		GameControllerTest.click(menu.upgradePanel.upgradeButton);
		assertEquals(1, plane.lv);
		assertEquals(ten, GameData.getJinBi());
		// the stats follow, and their bars' maxima: this plane's at its top, then the best plane's
		assertTrue(plane.getPower() > power && GameData.hp <= GameData.max1 && GameData.max1 <= GameData.maxA);
		GameControllerTest.click(menu.upgradePanel.tenUpgradeButton);
		assertEquals(11, plane.lv);
		assertEquals(0, GameData.getJinBi());
		// the ten steps play one by one; short of gold then, nothing changes
		for (int i = 0; i < 200; i++) {
			JalneTorGame.getGameStage().act(0);
		}
		GameControllerTest.click(menu.upgradePanel.upgradeButton);
		assertEquals(11, plane.lv);
		assertEquals(0, GameData.getJinBi());
		GameController.stageRouter.set(22, -1);

		// An unowned plane's buy button with no pay channel open: no hidden pay panel takes the
		// screen, and nothing is granted.
		GameData.feijiID = 1;
		menu.planeSelect.refreshCurrentPlane();
		GameData.feijiID = 0;
		for (Actor child : menu.planeSelect.getChildren()) {
			if (child.getListeners().size > 0 && child.getListeners().first() instanceof PayClickListener) {
				GameControllerTest.click(child);
			}
		}
		assertFalse(menu.openPanels.contains(57, false));
		assertFalse(GameData.dataFeiji.get(1).yongyou);
		assertEquals(0, GameData.feijiID);
		menu.planeSelect.refreshCurrentPlane();
	}

	/** The backpack row of bag index i, as the backpack lists it now. */
	static EquipPanel row(int i) {
		for (Actor a : ((Table) menu.backpackPanel.scrollPane.getWidget()).getChildren()) {
			if (((EquipPanel) a).beibaoIndex == i) {
				return (EquipPanel) a;
			}
		}
		return null;
	}

	@Test
	public void aBackpackItemGoesOnAndComesOffTheSelectedPlane() {
		GameData.feijiID = 0;
		menu.planeSelect.refreshCurrentPlane();
		DataFeiji plane = GameData.dataFeiji.get(0);
		GameData.addItem(1, 1, 1);
		DataBeibao wingman = GameData.dataBeibao.get(5);
		int power = plane.getPower();
		GameControllerTest.click(menu.planeSelect.slotButtons[1]);
		assertEquals(1, GameData.zhuangbeiType);
		GameControllerTest.click(row(5).equipButton);
		assertEquals(5, plane.zhuangbeiID[1]);
		assertTrue(wingman.zhuangbei);
		assertTrue(plane.getPower() > power);
		assertTrue(GameData.liaoji > 0);

		GameData.addJinBi(wingman.getItem().getJinbishengji(wingman.lv) - GameData.getJinBi());
		GameControllerTest.click(row(5).upgradeButtonRight);
		assertEquals(1, wingman.lv);
		assertEquals(0, GameData.getJinBi());

		GameControllerTest.click(row(5).unequipButton);
		assertEquals(-1, plane.zhuangbeiID[1]);
		assertFalse(wingman.zhuangbei);
		assertEquals(power, plane.getPower());
		assertTrue(JalneTorGame.getGameStage() == menu.backpackPanel.getStage());
		GameController.stageRouter.set(17, -1);
	}
}
