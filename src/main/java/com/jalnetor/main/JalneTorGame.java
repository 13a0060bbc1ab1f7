package com.jalnetor.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.jalnetor.game.service.RawDataVO;

import unnamed.GameController;
import unnamed.GameScreen;
import unnamed.LogoScreen;
import unnamed.ScreenSize;

/**
 * The game. Its screens: -1 the logo (LogoScreen), 1 the main menu (GameController) and 2 the
 * battle (GameScreen). GameLoader moves between them through initScreenMenu, finishLoad,
 * finishLoadInItData, setGameSCREEN and disScreen. All screens draw on one 480x800 stage; the
 * loading overlay has a stage of its own, drawn over the screen.
 */
public class JalneTorGame extends Game {
	public static JalneTorGame jalneTor;
	public static IStatisticsService statisticsService;
	public SendFinish slistener;
	public LogoScreen logoS;
	private GameController menuS;
	private GameScreen gameS;

	private static Stage gameStage;
	private static InputMultiplexer gameInputMultiplexer;
	public static Stage stage_Loading;

	/** The save synced with the server. */
	public static RawDataVO rawDataVo = new RawDataVO();

	/** The screen shown: 1 menu, 2 battle. */
	public static int GAME_state;
	/** Held by the button being pressed, so only one button takes a press at a time. */
	public static boolean isTouchBotton;
	/** Frames to go before buttons take presses again. */
	public static int touchTime_wait;
	/** Whether a server is there; the launcher's IStatisticsService sets it. */
	public static boolean isNetwork;
	public static boolean isNew;
	public static boolean isZuanshi;

	// Switches the server sends (ServiceToGameData.setCsIndex, setNewCs2_0); without a server
	// these defaults hold.
	public static boolean isDrawRMB;
	public static int openDuanxin;
	public static int openWeixin;
	public static int openZhifubao;
	public static int close15;
	public static int yijianzhuangbei0, yijianzhuangbei1, yijianzhuangbei2, yijianzhuangbei3;
	public static int isNewLife_tryon;
	public static int goumaifeiji;
	public static int zhanlipinVip, closeZiyuan, tryOnItem, tryOnPlane, guanqiaInfo, zhandoulibuzu,
			zhandoushibai, diyuzhandouli, gameWinZhanlipinOpen, gameNewLifeVipMenuShowOrSDK;
	public static int goumaiType;
	public static int planeBox;
	public static int ZhuangBeiBox;
	public static int FanLiBox;
	public static int buyTiliType = 1;
	public static int newLifeType;
	public static int zhuangbeiType = 1;
	public static int mishuOpen;
	public static int MM;
	public static int dxpj;
	public static int newLifeCount = 1;
	// Endless mode (LoopState): the power starts at loopData_init and grows by loopData_l a round
	// and loopData_s a cycle; every loopData_count cycles its factor grows by loopData_addbuff.
	public static int loopData_s = 50;
	public static int loopData_l = 100;
	public static int loopData_count = 5;
	public static int loopData_init = 1000;
	public static float loopData_addbuff = 0.1f;
	public static float loopData_buff = 1f;
	public static int offon_0_smsYD, offon_1_smsLT, offon_2_smsDX, offon_3_smsYF0, offon_4_smsYF1,
			offon_5_smsYF2, offon_6_smsYF3, offon_7_smsLeTu, offon_8_smsZhangMeng;
	public static int offon_9_showRmb;
	/** Fee notice drawn around a price: jifei1 + price + "元，" + jifei2. */
	public static String jifei1 = "";
	public static String jifei2 = "";

	public JalneTorGame(IStatisticsService statisticsService, SendFinish slistener) {
		jalneTor = this;
		JalneTorGame.statisticsService = statisticsService;
		this.slistener = slistener;
	}

	public static Stage getGameStage() {
		return gameStage;
	}

	public static InputMultiplexer getGameInputMultiplexer() {
		return gameInputMultiplexer;
	}

	@Override
	public void create() {
		gameStage = new Stage(new StretchViewport(480, 800));
		stage_Loading = new Stage(new StretchViewport(480, 800), gameStage.getBatch());
		gameInputMultiplexer = new InputMultiplexer();
		logoS = new LogoScreen();
		setScreen(logoS);
	}

	@Override
	public void render() {
		super.render();
		stage_Loading.act();
		stage_Loading.draw();
		ScreenSize.mode++;
		if (touchTime_wait > 0) {
			touchTime_wait--;
		}
	}

	@Override
	public void resize(int width, int height) {
		ScreenSize.updateScreenSize();
		gameStage.getViewport().update(width, height, true);
		stage_Loading.getViewport().update(width, height, true);
		super.resize(width, height);
	}

	/**
	 * Loading for screen has begun: the screen is made once and queues its files.
	 */
	public void initScreenMenu(int screen) {
		if (screen == 1) {
			if (menuS == null) {
				menuS = new GameController();
			}
			menuS.loadAssets();
		} else if (screen == 2) {
			if (gameS == null) {
				gameS = new GameScreen();
			}
			gameS.init();
		}
	}

	/**
	 * The files are in. Nothing is done yet: each screen takes them up when it is entered, in
	 * finishLoadInItData, once the loading screen has played out.
	 */
	public void finishLoad(int screen, int param) {
	}

	/**
	 * The loading screen has played out: the new screen fills the stage, the menu on the page
	 * that param names.
	 */
	public void finishLoadInItData(int screen, int param) {
		if (screen == 1) {
			menuS.init(param);
		} else if (screen == 2) {
			gameS.enter();
		}
	}

	public void setGameSCREEN(int screen, int param) {
		GAME_state = screen;
		if (screen == 1) {
			setScreen(menuS);
		} else if (screen == 2) {
			setScreen(gameS);
		}
	}

	/**
	 * Called with the screen just set. The logo screen goes once the menu has come; the battle
	 * releases itself when it is hidden, and the menu stays for the battle's panels.
	 */
	public void disScreen(int screen) {
		if (screen == 1 && logoS != null) {
			logoS.dispose();
			logoS = null;
		}
	}
}
