package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/**
 * The main menu (screen 1). Every menu part has an id: pages come in pairs (content and bottom
 * bar) under the top bar 0, popups stand alone. showPanel(id) opens one id, set(id, next) closes
 * one and then opens the page pair next. openPanels holds the open ids in opening order, and the
 * current ids are the statics the panels' draw() compare with their own id.
 */
public class GameController implements Screen {
	/** The one menu. It stays set while a battle runs, where some panels still reach it. */
	public static GameController instance;
	/** The same object; the name the close calls use. */
	public static GameController stageRouter;
	/** The page shown: -1 home, else the first id of its pair. */
	public static int currentStage = -1;
	/** The id opened last and still open, -1 when none. A panel draws its backdrop only while it is this id. */
	public static int currentPage = -1;
	/** Set on the first menu after the start; the first page then offers its box and checks awards. */
	public static boolean awardPending;
	public static boolean isPaying;
	public static boolean paymentPending;
	public static boolean closePending;
	public static boolean returnFlag;
	/** Rank and activity data still to fetch; the server's answer clears each. */
	public static boolean activityLoading;
	public static boolean topListLoading;
	public static boolean myRankLoading;
	public static boolean historyLoading;

	/** Page pairs: first id, second id. 0 is home: 1 its middle, 2 its bottom bar; 15 has no part. */
	static final int[][] PAGES = { { 0, 1, 2 }, { 3, 3, 4 }, { 6, 6, 7 }, { 11, 11, 12 }, { 13, 13, 14 },
			{ 15, 15, 16 }, { 25, 25, 26 }, { 27, 27, 28 }, { 29, 29, 30 }, { 32, 32, 33 }, { 34, 34, 41 },
			{ 35, 35, 36 }, { 42, 42, 43 } };

	public Array<Integer> openPanels = new Array<Integer>();
	public boolean autoBattle;
	/** Opens the diamond shop at the next page arrival. */
	public boolean refreshPending;
	public TutorialGuide guide;

	BackgroundGroup background;
	// pages
	public HomeTopBar topBar;
	public PlaneStatusPanel planeStatus;
	public BottomBar bottomBar;
	public PlaneSelectPanel planeSelect;
	public ActivityPanel2 activityPanel;
	public ChengjiuPanel achievementPanel;
	public PedestalPanel pedestalPanel;
	public BossSelectPanel bossSelect;
	public BossStartPanel bossStart;
	public LevelMapPanel levelMap;
	public BoxPanel boxPanel;
	public BattleStartPanel battleStart;
	public ActivityListPanel activityList;
	public BottomBanner bottomBanner;
	public ActivityPanel activityInfo;
	public BattleReadyPanel battleReady;
	public ChallengeListPanel challengeMenu;
	public FooterPanel footerPanel;
	public RankPanel rankPanel;
	public AnimatedArrowGroup arrowGroup;
	public XunbaoPanel xunbaoPanel;
	public RedeemPanel redeemPanel;
	public AnimatedBannerPanel bannerPanel;
	public PulseBannerGroup pulseBanner;
	public InviteDialog2 heroPanel;
	public HelpDialog helpDialog;
	// popups
	public SettingsDialog settingsDialog;
	public BuyEnergyPanel buyEnergyPanel;
	public CoinShopPanel shopPanel;
	public ZuanshiMenu zuanshiMenu;
	public BackpackPanel backpackPanel;
	public BackpackPanel2 backpackPanel2;
	public HelpPanel helpPanel;
	public AboutPanel aboutPanel;
	public PlaneUpgradePanel upgradePanel;
	public ItemDetailPanel dropDialog;
	public LevelInfoPanel levelInfo;
	public ChallengeRulesPanel rulesPanel;
	public FeedbackPanel feedbackPanel;
	public SignInPanel signInPanel;
	public VipPanel vipPanel;
	public SignInDialog signInDialog;
	public NoticePanel noticePanel;
	public AwardDialog awardDialog;
	public GiftPackPanel giftPackPanel;
	public ItemInfoPanel itemBag;
	public AchievementDialog achievementDialog;
	public InviteDialog inviteDialog;
	public InviteCodePanel inviteCodePanel;
	public PlaneUnlockDialog planeUnlock;
	public ShopDialog shopDialog;
	public FreeResourcePanel freeResource;
	public SuperGiftPanel superGift;
	public EquipConfirmDialog equipConfirm;
	public PayPanel payPanel;
	public PayChannelPanel payChannel;
	public TryOnDialog tryOnDialog;
	public VipRewardPanel vipReward;
	public EquipmentGiftPanel equipGift;

	public GameController() {
		instance = this;
		stageRouter = this;
		guide = TutorialGuide.getInstance();
	}

	/** Queues the menu's assets when its first load starts; they are kept from then on. */
	public void loadAssets() {
		if (background == null) {
			MenuRes.loadAssets();
		}
	}

	/**
	 * Builds the menu once its assets are loaded and shows the page param asks for: 0 after the
	 * logo, 1 the level map, 3 the activity battle, 4 the challenges, 5 the bosses, 6 the hangar.
	 */
	public void init(int param) {
		if (background == null) {
			MenuRes.loadRegions();
		}
		createPanels();
		JalneTorGame.getGameStage().clear();
		JalneTorGame.getGameInputMultiplexer().clear();
		JalneTorGame.getGameInputMultiplexer().addProcessor(JalneTorGame.getGameStage());
		JalneTorGame.getGameInputMultiplexer().addProcessor(new GestureDetector(planeSelect));
		JalneTorGame.getGameInputMultiplexer().addProcessor(new GestureDetector(bossSelect));
		Gdx.input.setInputProcessor(JalneTorGame.getGameInputMultiplexer());
		JalneTorGame.getGameStage().addActor(background);
		openPanels.clear();
		currentPage = -1;
		currentStage = -1;
		switch (param) {
		case 1:
			openPage(13);
			break;
		case 3:
			openPage(27);
			break;
		case 4:
			openPage(29);
			break;
		case 5:
			openPage(11);
			break;
		case 6:
			openPage(3);
			break;
		default:
			awardPending = true;
			// A new player starts in the hangar, where the guide begins. Otherwise the day's
			// sign-in comes first, then the server's notices, and both close onto home.
			if (TutorialGuide.step < TutorialGuide.END) {
				openPage(3);
			} else if (!currentDate().equals(GameData.riqi)) {
				showPanel(38);
			} else if (JalneTorGame.isNetwork) {
				showPanel(44);
			} else {
				openPage(0);
			}
			break;
		}
	}

	private void createPanels() {
		if (background == null) {
			background = new BackgroundGroup();
			background.onShow();
			topBar = new HomeTopBar();
			topBar.prepare();
			planeStatus = new PlaneStatusPanel();
			planeStatus.initLayout();
			bottomBar = new BottomBar();
			bottomBar.onShow();
			planeSelect = new PlaneSelectPanel();
			planeSelect.initPlaneViews();
			activityPanel = new ActivityPanel2();
			activityPanel.onShow();
			achievementPanel = new ChengjiuPanel();
			achievementPanel.onShow();
			pedestalPanel = new PedestalPanel();
			pedestalPanel.onShow();
			bossSelect = new BossSelectPanel();
			bossSelect.onShow();
			bossStart = new BossStartPanel();
			bossStart.onShow();
			levelMap = new LevelMapPanel();
			levelMap.onShow();
			boxPanel = new BoxPanel();
			boxPanel.onShow();
			battleStart = new BattleStartPanel();
			battleStart.onShow();
			activityList = new ActivityListPanel();
			activityList.onShow();
			bottomBanner = new BottomBanner();
			bottomBanner.onShow();
			activityInfo = new ActivityPanel();
			activityInfo.onShow();
			battleReady = new BattleReadyPanel();
			battleReady.onHide();
			challengeMenu = new ChallengeListPanel();
			challengeMenu.onShow();
			footerPanel = new FooterPanel();
			footerPanel.onShow();
			rankPanel = new RankPanel();
			rankPanel.onShow();
			arrowGroup = new AnimatedArrowGroup();
			arrowGroup.prepare();
			xunbaoPanel = new XunbaoPanel();
			xunbaoPanel.openBoxPanel();
			redeemPanel = new RedeemPanel();
			redeemPanel.load();
			bannerPanel = new AnimatedBannerPanel();
			bannerPanel.load();
			pulseBanner = new PulseBannerGroup();
			pulseBanner.onShow();
			heroPanel = new InviteDialog2();
			heroPanel.update();
			helpDialog = new HelpDialog();
			helpDialog.update();

			settingsDialog = new SettingsDialog();
			settingsDialog.onShow();
			buyEnergyPanel = new BuyEnergyPanel();
			buyEnergyPanel.onShow();
			shopPanel = new CoinShopPanel();
			shopPanel.onShow();
			zuanshiMenu = new ZuanshiMenu();
			zuanshiMenu.onHide();
			backpackPanel = new BackpackPanel();
			backpackPanel.onShow();
			backpackPanel2 = new BackpackPanel2();
			backpackPanel2.onShow();
			helpPanel = new HelpPanel();
			helpPanel.onOpen();
			aboutPanel = new AboutPanel();
			aboutPanel.onShow();
			upgradePanel = new PlaneUpgradePanel();
			upgradePanel.onShow();
			dropDialog = new ItemDetailPanel();
			dropDialog.onShow();
			levelInfo = new LevelInfoPanel();
			levelInfo.onHide();
			rulesPanel = new ChallengeRulesPanel();
			rulesPanel.onShow();
			feedbackPanel = new FeedbackPanel();
			feedbackPanel.build();
			signInPanel = new SignInPanel();
			signInPanel.onShow();
			vipPanel = new VipPanel();
			vipPanel.onShow();
			signInDialog = new SignInDialog();
			signInDialog.onShow();
			noticePanel = new NoticePanel();
			noticePanel.load();
			awardDialog = new AwardDialog();
			awardDialog.onShow();
			giftPackPanel = new GiftPackPanel();
			giftPackPanel.onShow();
			itemBag = new ItemInfoPanel();
			itemBag.onHide();
			achievementDialog = new AchievementDialog();
			achievementDialog.update();
			inviteDialog = new InviteDialog();
			inviteCodePanel = new InviteCodePanel();
			inviteCodePanel.onShow();
			planeUnlock = new PlaneUnlockDialog();
			planeUnlock.onShow();
			shopDialog = new ShopDialog();
			shopDialog.init();
			freeResource = new FreeResourcePanel();
			freeResource.onHide();
			superGift = new SuperGiftPanel();
			superGift.onDismiss();
			equipConfirm = new EquipConfirmDialog();
			equipConfirm.update();
			payPanel = new PayPanel();
			payPanel.onShow();
			payChannel = new PayChannelPanel();
			payChannel.onShow();
			tryOnDialog = new TryOnDialog();
			tryOnDialog.onShow();
			vipReward = new VipRewardPanel();
			vipReward.onShow();
			equipGift = new EquipmentGiftPanel();
			equipGift.onShow();
		}
		// Parts the other panels reach before their page is opened are laid out at once.
		topBar.build();
		topBar.layout();
		planeSelect.setupUi();
		planeSelect.refreshCurrentPlane();
		boxPanel.build();
		challengeMenu.init();
		backpackPanel.loadAssets();
		itemBag.layout();
		dropDialog.buildUi();
		levelInfo.buildLayout();
		vipPanel.build();
		shopDialog.initLayout();
		superGift.resetLayout();
		activityList.init();
		heroPanel.init();
		rankPanel.init();
		noticePanel.build();
		awardDialog.build();
		inviteCodePanel.init();
		zuanshiMenu.init();
		shopPanel.buildLayout();
		xunbaoPanel.buildLayout();
	}

	/** The menu part of an id, null for an id with none. */
	Actor panelOf(int id) {
		switch (id) {
		case 0: return topBar;
		case 1: return planeStatus;
		case 2: return bottomBar;
		case 3: return planeSelect;
		case 4: return activityPanel;
		case 5: return settingsDialog;
		case 6: return achievementPanel;
		case 7: return pedestalPanel;
		case 8: return buyEnergyPanel;
		case 9: return shopPanel;
		case 10: return zuanshiMenu;
		case 11: return bossSelect;
		case 12: return bossStart;
		case 13: return levelMap;
		case 14: return boxPanel;
		case 16: return battleStart;
		case 17: return backpackPanel;
		case 18: return backpackPanel2;
		case 19: return helpPanel;
		case 20: return aboutPanel;
		case 22: return upgradePanel;
		case 23: return dropDialog;
		case 24: return levelInfo;
		case 25: return activityList;
		case 26: return bottomBanner;
		case 27: return activityInfo;
		case 28: return battleReady;
		case 29: return challengeMenu;
		case 30: return footerPanel;
		case 31: return rulesPanel;
		case 32: return rankPanel;
		case 33: return arrowGroup;
		case 34: return xunbaoPanel;
		case 35: return redeemPanel;
		case 36: return bannerPanel;
		case 37: return feedbackPanel;
		case 38: return signInPanel;
		case 39: return vipPanel;
		case 40: return signInDialog;
		case 41: return pulseBanner;
		case 42: return heroPanel;
		case 43: return helpDialog;
		case 44: return noticePanel;
		case 45: return awardDialog;
		case 46: return giftPackPanel;
		case 47: return itemBag;
		case 48: return achievementDialog;
		case 49: return inviteDialog;
		case 50: return inviteCodePanel;
		case 51: return planeUnlock;
		case 52: return shopDialog;
		case 53: return freeResource;
		case 54: return superGift;
		case 55: return equipConfirm;
		case 56: return payPanel;
		case 57: return payChannel;
		case 58: return tryOnDialog;
		case 59: return vipReward;
		case 60: return equipGift;
		}
		return null;
	}

	/** Lays the part of id out for showing; what its callers set before opening is kept. */
	private void prepare(int id) {
		switch (id) {
		case 0: topBar.build(); topBar.layout(); break;
		case 1:
			planeStatus.build();
			PlaneSelectPanel.applyEquipment(GameData.feijiID, planeStatus.layout);
			planeStatus.resetLayout();
			break;
		case 2: bottomBar.build(); bottomBar.showButtons(); break;
		case 3: planeSelect.setupUi(); planeSelect.refreshCurrentPlane(); planeSelect.showBoxButtons(); break;
		case 4: activityPanel.build(); break;
		case 5: settingsDialog.build(); break;
		case 6: achievementPanel.initLayout(); achievementPanel.reload(); break;
		case 7: pedestalPanel.buildLayout(); break;
		case 8: buyEnergyPanel.init(); break;
		case 9:
			shopPanel.buildLayout();
			// The pay tabs exist only while a pay channel is open.
			if (JalneTorGame.openDuanxin > 0 || JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
				shopPanel.resetPage();
			} else {
				shopPanel.refreshItemList();
			}
			break;
		case 10: zuanshiMenu.init(); zuanshiMenu.show(); break;
		case 11: bossSelect.buildUi(); bossSelect.refreshBossStates(); break;
		case 12: bossStart.buildUi(); break;
		case 13: levelMap.buildScene(); levelMap.refreshLevels(); break;
		case 14: boxPanel.build(); break;
		case 16: battleStart.build(); break;
		case 17: backpackPanel.loadAssets(); backpackPanel.resetSelection(); backpackPanel.rebuildList(); break;
		case 18: backpackPanel2.buildLayout(); break;
		case 19: helpPanel.build(); break;
		case 20: aboutPanel.build(); break;
		case 22: upgradePanel.buildUi(); upgradePanel.refresh(); break;
		case 23: dropDialog.buildUi(); break;
		case 24: levelInfo.buildLayout(); levelInfo.loadLevelData(); break;
		case 25: activityList.init(); activityList.reloadAndLog(); break;
		case 26: bottomBanner.init(); break;
		case 27: activityInfo.init(); activityInfo.loadActivityPic(); break;
		case 28: battleReady.build(); break;
		case 29: challengeMenu.init(); challengeMenu.refreshVipBonus(); break;
		case 30: footerPanel.init(); break;
		case 31: rulesPanel.init(); break;
		case 32:
			myRankLoading = true;
			topListLoading = true;
			historyLoading = true;
			rankPanel.init();
			rankPanel.resetTabs();
			break;
		case 33: arrowGroup.build(); break;
		case 34: xunbaoPanel.buildLayout(); break;
		case 35: redeemPanel.build(); break;
		case 36: bannerPanel.build(); break;
		case 37: feedbackPanel.reload(); break;
		case 38: signInPanel.build(); break;
		case 39: vipPanel.build(); vipPanel.refreshVipState(); break;
		case 40: signInDialog.build(); signInDialog.updateLayout(); break;
		case 41: pulseBanner.buildLayout(); break;
		case 42: heroPanel.init(); heroPanel.refreshList(); break;
		case 43: helpDialog.init(); break;
		case 44: noticePanel.build(); noticePanel.requestNotice(); break;
		case 45: awardDialog.build(); awardDialog.showFirstAward(); break;
		case 46: giftPackPanel.buildLayout(); break;
		case 48: achievementDialog.init(); break;
		case 49: inviteDialog.build(); break;
		case 50: inviteCodePanel.init(); inviteCodePanel.initButtons(); break;
		case 51: planeUnlock.setDialogSize(); planeUnlock.buildUi(); break;
		case 52: shopDialog.initLayout(); shopDialog.build(); break;
		case 53: freeResource.layoutSize(); freeResource.show(); break;
		case 54: superGift.resetLayout(); superGift.build(); break;
		case 55: equipConfirm.init(); break;
		case 56: payPanel.build(); break;
		case 57: payChannel.buildUi(); break;
		case 58: tryOnDialog.resize(); break;
		case 59: vipReward.initSize(); vipReward.setupDialog(); break;
		case 60: equipGift.onHide(); equipGift.buildUi(); break;
		}
	}

	/**
	 * Opens popup or page part id on top of what is open and makes it the current id. An id that
	 * is open already moves to the top.
	 */
	public void showPanel(int id) {
		Actor panel = panelOf(id);
		if (panel == null) {
			return;
		}
		// The two pay panels show only while SMS pay is open; otherwise their link payment goes
		// out at once, as MainStage.showVip does in battle.
		if (id == 56 || id == 57) {
			if (id == 56) {
				payPanel.sendPayLink();
			} else {
				payChannel.sendPayLink();
			}
			if (JalneTorGame.openDuanxin == 0) {
				return;
			}
		}
		prepare(id);
		openPanels.removeValue(id, false);
		openPanels.add(id);
		currentPage = id;
		// Content parts sit on their bottom bar (the treasure hunt is drawn as one, though it is
		// screen high; home's middle has its plane and glows at fixed heights above the bar); the
		// rest fill the screen.
		if (panel.getHeight() == 542 || id == 1 || id == 3 || id == 34) {
			panel.setPosition(0, 138);
		} else {
			panel.setPosition(0, 0);
		}
		JalneTorGame.getGameStage().addActor(panel);
		// The guide stays over everything opened.
		JalneTorGame.getGameStage().addActor(guide);
		guide.toFront();
	}

	/**
	 * Closes id; next >= 0 then opens the page pair next (0 home). The top bar closed with no next
	 * goes home, which is what the back buttons rely on.
	 */
	public void set(int id, int next) {
		Actor panel = panelOf(id);
		if (panel != null) {
			if (id == 3) {
				planeSelect.hidePlanesAndSlots();
				JalneTorGame.getGameStage().addAction(Actions.run(new RemoveActorTask(this)));
			} else {
				panel.remove();
			}
		}
		openPanels.removeValue(id, false);
		currentPage = openPanels.size > 0 ? openPanels.peek() : -1;
		if (next >= 0) {
			openPage(next);
		} else if (id == 0) {
			openPage(0);
		}
		// The day's sign-in, shown only at the menu's start, closes onto the VIP daily reward.
		if (id == 38) {
			showPanel(40);
		}
	}

	/**
	 * Opens the top bar with the page pair that starts at page; parts open already stay. The
	 * arrival tasks run on the next frame, once the calls of the current click have all run.
	 */
	void openPage(int page) {
		for (int i = 0; i < PAGES.length; i++) {
			if (PAGES[i][0] == page) {
				currentStage = page == 0 ? -1 : page;
				int open = openPanels.size;
				for (int j = 1; j < 3; j++) {
					if (!openPanels.contains(PAGES[i][j], false)) {
						showPanel(PAGES[i][j]);
					}
				}
				if (!openPanels.contains(0, false)) {
					showPanel(0);
				}
				// The other closes of the same switch find the pair open: it arrives once.
				if (openPanels.size == open) {
					return;
				}
				if (page == 3) {
					JalneTorGame.getGameStage().addAction(Actions.run(new HangarArrivedTask(this)));
				}
				if (page == 29) {
					footerPanel.tryAdvance();
				}
				if (page == 34) {
					xunbaoPanel.onClose();
				}
				JalneTorGame.getGameStage().addAction(Actions.sequence(Actions.run(new AwardCheckTask(this)),
						Actions.run(new SetFlagTask(this))));
				return;
			}
		}
	}

	/** After a page has arrived: the top bar's achievement mark. */
	public void refresh() {
		topBar.refreshRewardFlag();
	}

	/** Today, in the form GameData.riqi keeps the day of the last sign-in. */
	public String currentDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		JalneTorGame.getGameStage().act(delta);
		JalneTorGame.getGameStage().draw();
	}

	@Override
	public void resize(int width, int height) {
		JalneTorGame.getGameStage().getViewport().update(width, height);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
