/*
 * Holds the in-game overlay panels as children of one MainStage group, which other code reaches
 * through the static instance. initPanels creates each panel once and resets it on every call, and
 * refresh lays all of them out and adds the HUD. Each show method configures one panel and adds it
 * as a child, and each hide method removes it. Several panels pause play through the static
 * GameScreen.paused flag, which the matching hide methods clear. The show methods use the panel
 * fields without checks, so initPanels must run before refresh or any show method.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class MainStage extends Group implements Disposable {
	/**
	 * Set by every constructor call, so it refers to the most recently created MainStage.
	 */
	public static MainStage instance;
	public GameHud bottomBar;
	public PauseMenu battlePanel;
	public EffectActor sideMenu;
	public WinMenu bonusPanel;
	public LoseMenu rankPanel;
	public TipPanel tipPanel;
	public BuyDialog upgradePanel;
	public MissionBannerActor shopPanel;
	public WeaponTrialPanel weaponTrial;
	public PlaneTrialPanel planeTrial;
	public VipRewardPanel rewardPanel;
	public VipPanel guidePanel;
	public TryOnDialog dailyPanel;
	public PlaneUnlockDialog levelPanel;
	public SuperGiftPanel adPanel;
	public EquipmentGiftPanel videoPanel;
	public ShopDialog boxPanel;
	public PayPanel vipPanel;
	/**
	 * Set to 0 by refresh, 1 by showFight and -1 by showRank.
	 */
	public int phase;
	private ExtraPanel extraPanel;

	public MainStage() {
		instance = this;
	}

	/**
	 * Each panel is constructed only while its field is null, so repeated calls keep the same
	 * panel objects and only rerun their reset-style methods.
	 */
	public void initPanels() {
		if (bottomBar == null) {
			bottomBar = new GameHud();
		}
		bottomBar.reset();
		if (battlePanel == null) {
			battlePanel = new PauseMenu();
		}
		battlePanel.onShow();
		if (sideMenu == null) {
			sideMenu = new EffectActor();
		}
		if (bonusPanel == null) {
			bonusPanel = new WinMenu();
		}
		bonusPanel.reset();
		if (rankPanel == null) {
			rankPanel = new LoseMenu();
		}
		rankPanel.prepare();
		if (tipPanel == null) {
			tipPanel = new TipPanel();
		}
		tipPanel.init();
		if (upgradePanel == null) {
			upgradePanel = new BuyDialog();
		}
		upgradePanel.resetOverlay();

		if (extraPanel == null) {
			extraPanel = new ExtraPanel();
		}
		if (shopPanel == null) {
			shopPanel = new MissionBannerActor();
		}
		if (dailyPanel == null) {
			dailyPanel = new TryOnDialog();
		}
		dailyPanel.onShow();
		if (weaponTrial == null) {
			weaponTrial = new WeaponTrialPanel();
		}
		weaponTrial.reset();

		if (planeTrial == null) {
			planeTrial = new PlaneTrialPanel();
		}
		planeTrial.reset();

		if (adPanel == null) {
			adPanel = new SuperGiftPanel();
		}
		adPanel.onDismiss();
		if (videoPanel == null) {
			videoPanel = new EquipmentGiftPanel();
		}
		videoPanel.onShow();

		if (levelPanel == null) {
			levelPanel = new PlaneUnlockDialog();
		}
		levelPanel.onShow();
		if (boxPanel == null) {
			boxPanel = new ShopDialog();
		}
		boxPanel.init();
		if (vipPanel == null) {
			vipPanel = new PayPanel();
		}
		vipPanel.onShow();
		if (rewardPanel == null) {
			rewardPanel = new VipRewardPanel();
		}
		rewardPanel.onShow();
		if (guidePanel == null) {
			guidePanel = new VipPanel();
		}
		guidePanel.onShow();
	}

	public void showAd(Runnable runnable, Runnable callback) {
		// The mode value (0 here, 1 in showAdSecond) is the only difference between the two ad
		// entry points.
		adPanel.setMode(0);
		adPanel.build();
		adPanel.setCallbacks(runnable, callback);
		// scene2d's addActor first removes the actor from any parent it already has, so showing a
		// panel that is already a child moves it to the top of the draw order instead of adding it
		// twice.
		this.addActor(adPanel);
	}

	public void showUpgrade(int p) {
		GameScreen.paused = true;
		upgradePanel.setSelectedIndex(p);
		this.addActor(upgradePanel);
	}

	public void refresh() {
		phase = 0;
		bottomBar.init();
		battlePanel.show();
		sideMenu.setupEffects();
		bonusPanel.load();
		rankPanel.init();
		tipPanel.refresh();
		upgradePanel.init();
		shopPanel.load();
		dailyPanel.resize();
		weaponTrial.layout();
		planeTrial.layout();
		adPanel.resetLayout();
		videoPanel.onHide();
		levelPanel.setDialogSize();
		rewardPanel.initSize();
		boxPanel.initLayout();
		guidePanel.build();
		vipPanel.build();
		// The HUD is added after every panel has been laid out; panels added later by the show
		// methods draw above it.
		this.addActor(bottomBar);
	}

	public void showAdSecond(Runnable runnable, Runnable callback) {
		adPanel.setMode(1);
		adPanel.build();
		adPanel.setCallbacks(runnable, callback);
		this.addActor(adPanel);
	}

	public void showVideo(Runnable runnable, Runnable callback) {
		videoPanel.buildUi();
		videoPanel.setCallbacks(runnable, callback);
		this.addActor(videoPanel);
	}

	public void showGuide() {
		guidePanel.refreshVipState();
		this.addActor(guidePanel);
	}

	public void showShop(int p) {
		shopPanel.showNumber(p);
		this.addActor(shopPanel);
	}

	/**
	 * While the pause menu is up the HUD's children ignore touches; hideBattle and hideBattleQuiet
	 * turn them back on.
	 */
	public void showBattle() {
		GameScreen.paused = true;
		bottomBar.setChildrenTouchable(Touchable.disabled);
		battlePanel.hide();
		this.addActor(battlePanel);
	}

	public void showLevelById(int p) {
		PlaneSelectPanel.currentPlane = p;
		levelPanel.buildUi();
		this.addActor(levelPanel);
	}

	public void showBattleEnd() {
		GameScreen.paused = true;
		battlePanel.playExitAnimation();
		this.addActor(battlePanel);
	}

	public void hideBattle() {
		GameScreen.paused = false;
		battlePanel.onHide();
		battlePanel.remove();
		bottomBar.setChildrenTouchable(Touchable.enabled);
	}

	/**
	 * Same as hideBattle except that GameScreen.paused is left unchanged.
	 */
	public void hideBattleQuiet() {
		battlePanel.onHide();
		battlePanel.remove();
		bottomBar.setChildrenTouchable(Touchable.enabled);
	}

	public void showSideMenu(int p) {
		sideMenu.start(p);
		this.addActor(sideMenu);
	}

	/**
	 * paused is set false here and then set true again by showBattleEnd, so the net result is that
	 * the upgrade panel is gone and the pause menu is shown with play still paused.
	 */
	public void hideUpgrade() {
		GameScreen.paused = false;
		upgradePanel.remove();
		instance.showBattleEnd();
	}

	public void showFight() {
		phase = 1;
		bonusPanel.show();
		this.addActor(bonusPanel);
	}

	public void showRank() {
		phase = -1;
		rankPanel.openLose();
		this.addActor(rankPanel);
	}

	/**
	 * sendPayLink always runs; the panel is added only when JalneTorGame.openDuanxin > 0.
	 */
	public void showVip() {
		vipPanel.sendPayLink();
		if (JalneTorGame.openDuanxin > 0) {
			this.addActor(vipPanel);
		}
	}

	public void showBox() {
		boxPanel.build();
		this.addActor(boxPanel);
	}

	public void tryShowFanLi() {
		// Shows the mode 0 ad panel with no callbacks, and only when the shop type is 1 or 2,
		// FanLiBox is 1 and the super box has not been bought.
		if ((ShopDialog.shopType == 1 || ShopDialog.shopType == 2) && JalneTorGame.FanLiBox == 1 && !GameData.isBuySuperBox) {
			showAd(null, null);
		}
	}

	public void showDaily() {
		dailyPanel.showItem(GameState2.instance.getBonusB());
		this.addActor(dailyPanel);
	}

	public void showLevel() {
		PlaneSelectPanel.currentPlane = GameState2.instance.getBonusB();
		levelPanel.setMode(1);
		levelPanel.buildUi();
		this.addActor(levelPanel);
	}

	public void showWeaponTrial() {
		weaponTrial.open(GameState2.instance.getBonusB());
		this.addActor(weaponTrial);
	}

	public void showPlaneTrial() {
		planeTrial.open(GameState2.instance.getBonusB());
		this.addActor(planeTrial);
	}

	public void showReward() {
		WinMenu.levelWinShowing = false;
		rewardPanel.setStageId(GameState2.instance.getFireTarget());
		rewardPanel.setupDialog();
		this.addActor(rewardPanel);
		JalneTorGame.statisticsService.onEvent(36, null);
	}

	public void claimBox() {
		// Adds the item and closes the daily panel. If a level win is pending it then shows the
		// reward panel, and showReward clears WinMenu.levelWinShowing, so the reward appears once
		// per win.
		GameData.addItem(GameState2.instance.getBonusB(), 3, 1, 0);
		dailyPanel.remove();
		if (WinMenu.levelWinShowing) {
			instance.showReward();
		}
		JalneTorGame.statisticsService.onEvent(35, null);
	}

	public void showDelayed() {
		// After a 2 s delay, ShowUpgradeRunnable pauses play and adds tipPanel.
		addAction(Actions.sequence(Actions.delay(2), Actions.run(new ShowUpgradeRunnable(this))));
	}

	@Override
	public void dispose() {
		// Disposes the HUD and four of the panels; clear() then detaches every child, including
		// any panel still on show.
		bottomBar.dispose();
		tipPanel.dispose();
		battlePanel.dispose();
		bonusPanel.dispose();
		rankPanel.dispose();
		this.clear();
	}

}
