package com.jalnetor.game.bean;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.service.AwardVO;
import com.jalnetor.game.service.RawDataVO;
import com.jalnetor.game.service.ResultVO;
import com.jalnetor.game.service.SV_HuoDong_Go;
import com.jalnetor.game.service.SV_Huodong;
import com.jalnetor.main.JalneTorGame;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityManager;
import unnamed.ClassFieldKeyG;
import unnamed.GameController;
import unnamed.MainStage;
import unnamed.MessageDialog;
import unnamed.ShopDialog;

/**
 * The game's tables and the player's progress, all static. new GameData().init() builds the
 * tables, then loads the save kept by ActivityManager.
 *
 * Shared conventions: dataFeiji holds 4 planes; dataItem and dataBeibao hold 16 rows at
 * type*4+id (type 0 shield, 1 wingman, 2 missile, 3 chip; id 0 green to 3 orange); levels are
 * 0-based, 60 normal and 60 hard. Reward codes: 0-3 equipment, 4 shield (id 0) or bomb (id 1),
 * 5 scroll, 6 gold and 7 diamonds (amount from getItemRes), 8 a plane.
 */
public class GameData {
	// ---------------- currencies and consumables ----------------
	private static int jinbi;
	private static int zuanshi;
	private static int tili;
	private static int bombNum;
	private static int hudunNum;
	private static int juanzhouNum;
	private static int fuhuoNum;
	private static int tiaozhanNum;
	private static int[] wujinItemNum = new int[4];
	public static int tiliMax = 30;
	/** Epoch ms of the next stamina point, 0 while none is due. */
	public static long tiliTime;
	/** Minutes per stamina point. */
	public static int tiliHuifuTime = 5;
	/** Stamina per diamond purchase, its price and the purchases left today. */
	public static int tiliNum = 30;
	public static int tiliJiage = 20;
	public static int pubTili = 5;

	// ---------------- planes and equipment ----------------
	public static Array<DataFeiji> dataFeiji = new Array<DataFeiji>();
	public static int feijiID;
	public static Array<DataBeibao> dataBeibao = new Array<DataBeibao>();
	public static Array<DataItem> dataItem = new Array<DataItem>();
	public static DataBeibao[] dataTemp = new DataBeibao[4];
	public static int[] zhuangbei = {-1, -1, -1, -1};
	public static int zhuangbeiType = -1;
	public static int yijianID;
	/** Stats of the plane last given to initShuxing, the maxima of that plane and of all planes. */
	public static int hp, att, liaoji, daodan;
	public static int max1, max2, max3, max4;
	public static int maxA, maxB, maxC, maxD;
	public static int num_hasZiSeZhuangbeiMaxForZBBox = 3;
	public static boolean[] isOpenTryOn = {true, true, true, true};
	public static boolean[] isOpenTryOnPlane = {true, true, true, true};
	public static Array<DataTryOn> dataTryOn = new Array<DataTryOn>();
	static Array<DataTryOnPlane> dataTryOnPlane = new Array<DataTryOnPlane>();
	public static String[] itemStr = {"生命", "攻击", "僚机攻击", "导弹攻击", "全属性"};
	public static String[] xinpianStr = {"提升战机生命", "提升战机攻击", "提升僚机攻击", "提升导弹攻击", "提升全部属性"};
	public static String[] itemStrType = {"护盾", "僚机", "导弹", "芯片"};
	private static int buyFeijiID;
	private static int buyFeijiLv;
	private static int buyZhuangbeiID;
	private static int buyZhuangbeiLv;

	// ---------------- levels ----------------
	public static Array<DataGuanqia> dataGuanqia = new Array<DataGuanqia>();
	public static Array<DataGuanqia> dataGuanqia1 = new Array<DataGuanqia>();
	public static int wcId = -1;
	public static int wcId1 = -1;
	public static float mapbuffPower = 1F;
	public static float mapbuffPower_hero = 1F;
	public static int mapbuffPower_val;
	public static int mapbuffPower_hero_val;
	public static boolean isChuangguan;
	/** {key, level}: [0] challenge mode, [1] hard mode open once getGuanqia() reaches level. */
	public static Array<int[]> dataKaiqi = new Array<int[]>();
	public static Array<DataTuijian> dataTuijian = new Array<DataTuijian>();

	// ---------------- bosses, achievements, sign-in, VIP ----------------
	public static Array<DataBoss> dataBoss = new Array<DataBoss>();
	public static boolean[] bossFristDown;
	public static Array<DataChengjiu> dataChengjiu = new Array<DataChengjiu>();
	/** Per day {kind 0 item/1 gold/2 diamonds/3 scroll, item 0 shield/1 bomb, amount}. */
	public static Array<int[]> dataQiandao = new Array<int[]>();
	public static int dengluNum;
	/** Date of the last sign-in claim. */
	public static String riqi = "";
	/** Date of the last daily reset. */
	public static String shuaxinRiqi = "";
	/** Per VIP level {kinds[], items[], amounts[]}, coded as dataQiandao. */
	public static Array<int[][]> dataVipQiandao = new Array<int[][]>();
	public static boolean isTiLiLingQu_1;
	public static boolean isTiLiLingQu_2;
	public static boolean isShouChongLingQu;
	public static int rmbPlayer;
	public static int vipLv;
	public static Array<DataVip> dataVip = new Array<DataVip>();

	// ---------------- treasure hunt, challenges, loot ----------------
	public static Array<DataXunbao> dataXunbao = new Array<DataXunbao>();
	public static Array<DataXunBaoLv> dataXunbaoLV = new Array<DataXunBaoLv>();
	public static Array<DataTiaozhan> dataTiaozhan = new Array<DataTiaozhan>();
	public static Array<DataTiaozhanshuoming> dataTiaozhanshuoming = new Array<DataTiaozhanshuoming>();
	public static Array<DataZhanlipin> zhanlipin1 = new Array<DataZhanlipin>();
	public static Array<DataZhanlipin> zhanlipin2 = new Array<DataZhanlipin>();
	public static Array<DataZhanlipin> zhanlipin3 = new Array<DataZhanlipin>();
	public static Array<DataZhanlipin> zhanlipin4 = new Array<DataZhanlipin>();
	public static Array<DataZhengbasaiItem> dataZhengbasaiItem = new Array<DataZhengbasaiItem>();
	public static int wujinNum;
	public static Array<DataShijie> dataShijie = new Array<DataShijie>();
	static Array<DataItemRes> dataItemRes = new Array<DataItemRes>();

	// ---------------- shops ----------------
	/** Gold and diamond packs, largest first: SMS (zhifu 0) and WeChat/Alipay (zhifu 1, 2). */
	public static Array<DataJinbi> dataJinbi = new Array<DataJinbi>();
	public static Array<DataJinbi> dataJinbi1 = new Array<DataJinbi>();
	public static Array<DataZuanshi> dataZuanshi = new Array<DataZuanshi>();
	public static Array<DataZuanshi> dataZuanshi1 = new Array<DataZuanshi>();
	public static int zhifu;
	public static boolean isBuySuperBox;
	public static Date boxDate;

	// ---------------- server, rank and activities ----------------
	public static Array<SV_Huodong> sv_huodong = new Array<SV_Huodong>();
	public static SV_HuoDong_Go sv_huodong_go = new SV_HuoDong_Go();
	public static int activityVer;
	public static int serviceActivityVer;
	public static Array<DataPaihang> dataPaihang1 = new Array<DataPaihang>();
	public static Array<DataPaihang> dataPaihang2 = new Array<DataPaihang>();
	public static Array<DataPaihang> dataPaihang3 = new Array<DataPaihang>();
	public static Array<Data_historyRank> dataHistoryRank = new Array<Data_historyRank>();
	public static ResultVO resultScore;
	public static Array<DataYingxionglian> dataYingxionglian = new Array<DataYingxionglian>();
	public static Array<DataLiuYan> dataliuyan = new Array<DataLiuYan>();
	public static int serviceMessageNewID;
	public static Array<AwardVO> dataAwader = new Array<AwardVO>();
	public static int zhongjiangID;
	public static String st_GongGao;

	// ---------------- identity and misc ----------------
	public static long id;
	public static String uid = "";
	public static String name = "玩家";
	public static String gameUid;
	public static String ver;
	public static String channel;
	public static String apkVer = "1.0";
	public static String chaVer;
	public static String clientid;
	public static String cheat;
	public static int ka;
	public static boolean yaoqingma;
	public static int id_yaoqingma;
	public static int newLifeBuffPower_val;
	public static Array<DataBangzhu> dataBangzhu = new Array<DataBangzhu>();
	/** {name, desc}: [0] scroll, [1] bomb, [2] shield. */
	public static Array<String[]> dataItemInfo = new Array<String[]>();

	/**
	 * Builds every table with the starting state, then loads the save over it, runs the daily
	 * reset and works out the selected plane's stats.
	 */
	public void init() {
		initFeiji();
		initItem();
		initGuanqia();
		initBoss();
		initChengjiu();
		initQiandaoVip();
		initXunbao();
		initShop();
		initText();
		initStart();

		String save = Gdx.app.getPreferences(ActivityManager.PREFS).getString(ActivityManager.KEY_SAVE, null);
		if (save != null) {
			JalneTorGame.rawDataVo = ClassFieldKeyG.fromJson(save, RawDataVO.class);
			JalneTorGame.rawDataVo.setInitGameData();
		} else {
			JalneTorGame.rawDataVo = new RawDataVO();
			JalneTorGame.rawDataVo.readGameData();
		}
		checkDay();
		initShuxing(feijiID);
	}

	private static void initFeiji() {
		String[] names = {"烈风战机", "雷霆突击", "金色幻影", "凌光天使"};
		String[] infors = {"均衡型战机，适合新手驾驶。", "强化火力的突击战机，击败敌机可获得更多金币。",
				"攻守兼备的精英战机，获得更多金币和分数。", "顶级战机，拥有最强的生命和攻击。"};
		int[] zuanshijiage = {0, 500, 1000, 1500};
		// talkindata.mPrice[16..18]
		int[] rmb = {0, 10, 20, 30};
		dataFeiji.clear();
		for (int i = 0; i < 4; i++) {
			DataFeiji f = new DataFeiji();
			f.name = names[i];
			f.infor = infors[i];
			f.lvMax = 50;
			f.zuanshijiage = zuanshijiage[i];
			f.RMB = rmb[i];
			f.hp = 1000 + 400 * i;
			f.hpAdd = 100 + 40 * i;
			f.att = 500 + 200 * i;
			f.attAdd = 50 + 20 * i;
			f.jinbi = 100 + 50 * i;
			f.addMapMoney = 5 * i;
			f.addMapScore = 5 * i;
			f.yongyou = i == 0;
			dataFeiji.add(f);
		}
	}

	private static void initItem() {
		String[][] names = {{"能量护盾", "光子护盾", "等离子护盾", "神盾护盾"},
				{"疾风僚机", "猎鹰僚机", "雷霆僚机", "凤凰僚机"},
				{"热能导弹", "追踪导弹", "等离子导弹", "湮灭导弹"},
				{"导弹芯片", "僚机芯片", "攻击芯片", "全能芯片"}};
		String[] infors = {"增加战机的生命值。", "僚机协同作战，增加攻击力。", "发射导弹攻击敌机。", "按百分比提升战机属性。"};
		// stat each shield/wingman/missile raises; chips by id
		int[] shuxingType = {0, 2, 3};
		int[] xinpianType = {3, 2, 1, 4};
		int[] zuanshijiage = {100, 200, 400, 800};
		// talkindata.mPrice[0..3]
		int[] rmb = {2, 4, 6, 8};
		dataItem.clear();
		dataBeibao.clear();
		for (int type = 0; type < 4; type++) {
			for (int id = 0; id < 4; id++) {
				DataItem item = new DataItem();
				item.type = type;
				item.id = id;
				item.pinzhi = id;
				item.lvMax = 20;
				item.name = names[type][id];
				item.infor = infors[type];
				item.zuanshijiage = zuanshijiage[id];
				item.RMB = rmb[id];
				if (type < 3) {
					item.shuxingType = shuxingType[type];
					item.shuxing = 300 + 300 * id;
					item.shuxingAdd = 30 + 30 * id;
				} else {
					item.shuxingType = xinpianType[id];
					item.shuxing = 5 + 5 * id;
					item.shuxingAdd = 1;
				}
				item.jinbi = 80 + 40 * id;
				dataItem.add(item);

				DataBeibao beibao = new DataBeibao();
				beibao.type = type;
				beibao.id = id;
				dataBeibao.add(beibao);
			}
		}
		dataTryOn.clear();
		dataTryOnPlane.clear();
		String[] tops = {"神盾护盾试用", "凤凰僚机试用", "湮灭导弹试用", "全能芯片试用"};
		int[] tryOnLevel = {2, 6, 11, 17};
		for (int type = 0; type < 4; type++) {
			DataTryOn t = new DataTryOn();
			t.id = type;
			t.lv = 9;
			t.newMapID = 10 + type;
			t.gemNum = 50;
			t.guanqiaID = tryOnLevel[type];
			t.st_topTxt = tops[type];
			t.st_infoTxt = "本关可免费试用" + names[type][3];
			dataTryOn.add(t);
		}
		int[] tryOnPlaneLevel = {21, 27, 33};
		for (int i = 1; i < 4; i++) {
			DataTryOnPlane t = new DataTryOnPlane();
			t.id = i;
			t.lv = 20;
			t.newMapID = 20 + i;
			t.guanqiaID = tryOnPlaneLevel[i - 1];
			dataTryOnPlane.add(t);
		}
	}

	private static void initGuanqia() {
		dataGuanqia.clear();
		dataGuanqia1.clear();
		// WinMenu.milestoneIds: the last level of each chapter is a boss level
		int[] bossLevels = {5, 13, 23, 35, 46, 59};
		for (int mode = 0; mode < 2; mode++) {
			for (int i = 0; i < 60; i++) {
				DataGuanqia g = new DataGuanqia();
				g.name = (mode == 0 ? "星际航线" : "英雄航线") + (i / 10 + 1) + "-" + (i % 10 + 1);
				g.tili = 5 + i / 20;
				g.power = mode == 0 ? 1000 + 450 * i : 1500 + 500 * i;
				g.jiangliNum = 300 + 30 * i;
				g.zuanshiNum = 5 + i / 10;
				g.tongguanCountMax = 3000 + 300 * i;
				g.tongguanHpMax = 300 + 100 * i;
				for (int b = 0; b < bossLevels.length; b++) {
					if (bossLevels[b] == i) {
						g.boss = 1;
					}
				}
				(mode == 0 ? dataGuanqia : dataGuanqia1).add(g);
			}
		}
		dataGuanqia.get(0).xingji = 1;
		dataGuanqia1.get(0).xingji = 1;
		dataKaiqi.clear();
		// the guide opens the challenges once the fourth level is won (WinMenu) and sends the player
		// there (TutorialGuide step 17), when getGuanqia() is 4
		dataKaiqi.add(new int[] {0, 4});
		dataKaiqi.add(new int[] {1, 20});
		// recommended plane and equipment: a better plane every 15 levels (the starting plane at
		// any level), equipment types in turn
		dataTuijian.clear();
		for (int i = 0; i < 60; i++) {
			DataTuijian t = new DataTuijian();
			t.id1 = i / 15;
			t.lv1 = i < 15 ? 0 : i % 15 * 3;
			t.type2 = i % 4;
			t.id2 = i / 15;
			t.lv2 = i % 15;
			dataTuijian.add(t);
		}
	}

	private static void initBoss() {
		dataBoss.clear();
		int[] unlock = {6, 14, 24, 36};
		for (int i = 0; i < unlock.length; i++) {
			DataBoss b = new DataBoss();
			b.unlockMapID = unlock[i];
			b.power = dataGuanqia.get(unlock[i]).power * 6 / 5;
			b.tili = 10 + 2 * i;
			// a purple item of type i, boxes of tier 0 and 1 (type 4) and a scroll
			b.diaoluoType = new int[] {i, 4, 4, 5};
			b.diaoluoID = new int[] {2, 0, 1, 0};
			b.diaoluo100 = new int[] {10, 40, 20, 20};
			b.downMustType = i;
			b.downMustId = 1;
			dataBoss.add(b);
		}
		bossFristDown = new boolean[dataBoss.size];
		for (int i = 0; i < bossFristDown.length; i++) {
			bossFristDown[i] = true;
		}
	}

	private static void initChengjiu() {
		// {kind, xuqiu, jiangliType, jiangliID, jiangliNum}
		int[][] rows = {{3, 10, -1, 0, 2000}, {3, 30, -2, 0, 50}, {3, 60, -2, 0, 200}, {10, 10, -2, 0, 50},
				{10, 60, -2, 0, 300}, {1, 1, -1, 0, 3000}, {1, 5, -2, 0, 200}, {0, 1, 0, 1, 3}, {0, 3, -2, 0, 300},
				{4, 5000, -1, 0, 3000}, {4, 20000, -2, 0, 100}, {6, 10, -1, 0, 2000}, {6, 50, -2, 0, 100},
				{7, 10, 0, 0, 3}, {7, 20, -2, 0, 100}, {5, 5, 0, 1, 3}, {5, 16, -2, 0, 200}, {2, 1000, -1, 0, 1000},
				{2, 10000, -2, 0, 50}, {9, 500, 0, 0, 3}, {9, 5000, -2, 0, 100}, {8, 1000, -2, 0, 100}};
		String[][] texts = {{"初出茅庐", "通关普通模式第10关"}, {"身经百战", "通关普通模式第30关"}, {"星际征服者", "通关普通模式全部60关"},
				{"英雄之路", "通关英雄模式第10关"}, {"传奇英雄", "通关英雄模式全部60关"}, {"首领猎手", "击败第二个章节首领"},
				{"星空霸主", "击败最终章节首领"}, {"新的伙伴", "解锁一架新战机"}, {"战机收藏家", "解锁全部战机"},
				{"小有实力", "战斗力达到5000"}, {"实力超群", "战斗力达到20000"}, {"战机改造", "战机升到10级"},
				{"满级战机", "战机升到50级"}, {"装备强化", "装备升到10级"}, {"神兵利器", "装备升到20级"},
				{"装备新手", "获得5件装备"}, {"装备大师", "获得全部16件装备"}, {"财源滚滚", "战斗中拾取1000金币"},
				{"富可敌国", "战斗中拾取10000金币"}, {"击坠王", "击落500架敌机"}, {"王牌飞行员", "击落5000架敌机"},
				{"充值达人", "累计购买1000钻石"}};
		dataChengjiu.clear();
		for (int i = 0; i < rows.length; i++) {
			DataChengjiu c = new DataChengjiu();
			c.kind = rows[i][0];
			c.xuqiu = rows[i][1];
			c.jiangliType = rows[i][2];
			c.jiangliID = rows[i][3];
			c.jiangliNum = rows[i][4];
			c.name = texts[i][0];
			c.infor = texts[i][1];
			dataChengjiu.add(c);
		}
	}

	private static void initQiandaoVip() {
		dataQiandao.clear();
		dataQiandao.add(new int[] {1, 0, 500});
		dataQiandao.add(new int[] {0, 0, 2});
		dataQiandao.add(new int[] {2, 0, 20});
		dataQiandao.add(new int[] {0, 1, 2});
		dataQiandao.add(new int[] {1, 0, 1000});
		dataQiandao.add(new int[] {3, 0, 1});
		dataQiandao.add(new int[] {2, 0, 50});
		// VIP 1-4 (talkindata: 升级vip等级1级 .. 4级)
		int[] zuanshijiage = {500, 1000, 1500, 2000};
		int[] rmbjiage = {15, 30, 50, 50};
		int[][] num = {{0, 0, 0, 1, 1, 40}, {0, 0, 0, 2, 2, 50}, {0, 0, 0, 3, 3, 60}, {0, 0, 0, 5, 5, 80}};
		dataVip.clear();
		dataVipQiandao.clear();
		for (int i = 0; i < 4; i++) {
			DataVip v = new DataVip();
			v.zuanshijiage = zuanshijiage[i];
			v.rmbjiage = rmbjiage[i];
			v.num = num[i];
			dataVip.add(v);
			dataVipQiandao.add(new int[][] {{0, 0, 1, 2, 3}, {0, 1, 0, 0, 0},
					{i + 1, i + 1, 1000 * (i + 1), 20 * (i + 1), 1}});
		}
	}

	private static void initXunbao() {
		// {type, id, weight}
		int[][] gold = {{6, 0, 30}, {6, 1, 10}, {4, 0, 15}, {4, 1, 15}, {5, 0, 5}, {7, 0, 10}, {0, 0, 3}, {1, 0, 3},
				{2, 0, 3}, {3, 0, 3}, {0, 1, 1}, {1, 1, 1}, {2, 1, 1}};
		int[][] diamond = {{6, 1, 20}, {6, 2, 10}, {4, 0, 10}, {4, 1, 10}, {5, 0, 10}, {7, 1, 10}, {0, 1, 5}, {1, 1, 5},
				{2, 1, 5}, {3, 1, 5}, {0, 2, 2}, {1, 2, 2}, {2, 2, 2}, {3, 2, 2}};
		int[][] bonus = {{6, 2, 20}, {7, 1, 15}, {7, 2, 5}, {5, 0, 10}, {4, 0, 10}, {4, 1, 10}, {0, 2, 5}, {1, 2, 5},
				{2, 2, 5}, {3, 2, 5}, {0, 3, 2}, {1, 3, 2}, {2, 3, 2}, {3, 3, 2}};
		dataXunbao.clear();
		// rows 0-3 are XunbaoPanel's: one scroll draw, five diamond draws, one gold draw, five diamond draws
		addXunbao(2, 1, 1, gold);
		addXunbao(1, 100, 5, diamond);
		addXunbao(0, 2000, 1, gold);
		addXunbao(1, 300, 5, bonus);
		// rows 4-8: challenge boxes by tier
		dataXunbaoLV.clear();
		for (int tier = 0; tier < 5; tier++) {
			int q = Math.min(3, tier / 2);
			int r = Math.min(2, tier / 2);
			addXunbao(0, 0, 1, new int[][] {{6, r, 30}, {7, r, 10 + 5 * tier}, {4, 0, 15}, {4, 1, 15}, {5, 0, 10},
					{0, q, 3 + tier}, {1, q, 3 + tier}, {2, q, 3 + tier}, {3, q, 3 + tier}});
			DataXunBaoLv lv = new DataXunBaoLv();
			lv.downNum = tier + 1;
			dataXunbaoLV.add(lv);
		}
		dataTiaozhan.clear();
		for (int i = 0; i < 3; i++) {
			DataTiaozhan t = new DataTiaozhan();
			t.jiangliType = i;
			dataTiaozhan.add(t);
		}
		dataTiaozhanshuoming.clear();
		String[][] rules = {{"挑战模式", "每日可挑战数次，次数每日更新，VIP可增加次数。", "每次胜利挑战等级提升一级，敌机也随之变强。"},
				{"挑战奖励", "胜利后打开宝箱，挑战等级越高，宝箱掉落的物品越多越好。"}};
		for (int i = 0; i < rules.length; i++) {
			DataTiaozhanshuoming s = new DataTiaozhanshuoming();
			s.name = rules[i][0];
			s.info = new String[rules[i].length - 1];
			System.arraycopy(rules[i], 1, s.info, 0, s.info.length);
			dataTiaozhanshuoming.add(s);
		}
		// {type, id, num1, num2, startID, endID, jilv}
		zhanlipin1.clear();
		zhanlipin2.clear();
		zhanlipin3.clear();
		zhanlipin4.clear();
		addZhanlipin(zhanlipin1, new int[][] {{6, 0, 500, 1000, 0, 59, 40}, {4, 0, 1, 2, 0, 59, 60}, {4, 1, 1, 2, 0, 59, 80},
				{5, 0, 1, 1, 0, 59, 90}, {7, 0, 10, 20, 0, 59, 100}});
		addZhanlipin(zhanlipin2, new int[][] {{6, 0, 1000, 2000, 0, 59, 40}, {7, 0, 20, 50, 0, 59, 70}, {5, 0, 1, 2, 0, 59, 100}});
		addZhanlipin(zhanlipin3, new int[][] {{0, 1, 1, 1, 0, 59, 25}, {1, 1, 1, 1, 0, 59, 50}, {2, 1, 1, 1, 0, 59, 75},
				{3, 1, 1, 1, 0, 59, 100}});
		addZhanlipin(zhanlipin4, new int[][] {{0, 3, 1, 1, 0, 59, 20}, {1, 3, 1, 1, 0, 59, 40}, {2, 3, 1, 1, 0, 59, 60},
				{3, 3, 1, 1, 0, 59, 80}, {-1, 3, 1, 1, 0, 59, 100}});
		// competition items: 0 shield, 1 dash, 2 score multiplier, 3 stars
		String[][] items = {{"护盾保护", "开局获得护盾保护"}, {"极速冲刺", "开局极速冲刺一段距离"}, {"积分加成", "本局积分倍数提升"},
				{"幸运星", "本局获得幸运星，分数提升"}};
		int[][] prices = {{2000, 0}, {3000, 0}, {0, 20}, {0, 30}};
		dataZhengbasaiItem.clear();
		for (int i = 0; i < items.length; i++) {
			DataZhengbasaiItem z = new DataZhengbasaiItem();
			z.name = items[i][0];
			z.infor = items[i][1];
			z.jinbiNum = prices[i][0];
			z.zuanshiNum = prices[i][1];
			dataZhengbasaiItem.add(z);
		}
		String[] shijie = {"星际王者", "银河霸主", "疾风之翼", "天空猎手", "流星", "雷霆", "苍穹", "破晓", "新星", "启航"};
		dataShijie.clear();
		for (int i = 0; i < shijie.length; i++) {
			DataShijie s = new DataShijie();
			s.name = shijie[i];
			s.num = 500000 - 50000 * i;
			dataShijie.add(s);
		}
		// gold (6) and diamond (7) rewards by id
		int[][] res = {{6, 0, 500}, {6, 1, 1000}, {6, 2, 2000}, {7, 0, 10}, {7, 1, 30}, {7, 2, 50}};
		dataItemRes.clear();
		for (int i = 0; i < res.length; i++) {
			DataItemRes r = new DataItemRes();
			r.num = res[i][2];
			r.name = (res[i][0] == 6 ? "金币x" : "钻石x") + r.num;
			r.txt = "立即获得" + r.num + (res[i][0] == 6 ? "金币" : "钻石");
			dataItemRes.add(r);
		}
	}

	private static void addXunbao(int xiaofeiType, int xiaofeiNum, int num, int[][] chanchu) {
		DataXunbao x = new DataXunbao();
		x.xiaofeiType = xiaofeiType;
		x.xiaofeiNum = xiaofeiNum;
		x.num = num;
		x.chanchuType = new int[chanchu.length];
		x.chanchuID = new int[chanchu.length];
		x.chanchuGailv = new int[chanchu.length];
		for (int i = 0; i < chanchu.length; i++) {
			x.chanchuType[i] = chanchu[i][0];
			x.chanchuID[i] = chanchu[i][1];
			x.chanchuGailv[i] = chanchu[i][2];
		}
		dataXunbao.add(x);
	}

	private static void addZhanlipin(Array<DataZhanlipin> table, int[][] rows) {
		for (int i = 0; i < rows.length; i++) {
			DataZhanlipin z = new DataZhanlipin();
			z.type = rows[i][0];
			z.id = rows[i][1];
			z.num1 = rows[i][2];
			z.num2 = rows[i][3];
			z.startID = rows[i][4];
			z.endID = rows[i][5];
			z.jilv = rows[i][6];
			table.add(z);
		}
	}

	private static void initShop() {
		// Gold packs, largest first (CoinShopPanel.coinGiftTexts; talkindata pay codes 14..11). num and
		// jiage per payType: 0 money, 1 diamonds (jiage[1] diamonds).
		int[] jinbi = {17500, 8500, 4500, 2000};
		int[] rmb = {30, 15, 8, 4};
		dataJinbi.clear();
		for (int i = 0; i < jinbi.length; i++) {
			DataJinbi j = new DataJinbi();
			j.num = new int[] {jinbi[i], jinbi[i]};
			j.jiage = new int[] {rmb[i], jinbi[i] / 10};
			j.rexiao = new int[] {i == 0 ? 1 : 0, i == 0 ? 1 : 0};
			j.infor = new String[] {jinbi[i] + "金币，仅需" + rmb[i] + "元", jinbi[i] / 10 + "钻石兑换" + jinbi[i] + "金币"};
			dataJinbi.add(j);
		}
		// WeChat/Alipay (talkindata.WeiXinTitle 28, 27, 14..11), infor per zhifu-1
		int[] jinbi1 = {150000, 74000, 36000, 17500, 8500, 4000};
		dataJinbi1.clear();
		for (int i = 0; i < jinbi1.length; i++) {
			DataJinbi j = new DataJinbi();
			j.num = new int[] {jinbi1[i], jinbi1[i]};
			j.jiage = new int[] {0, jinbi1[i] / 10};
			j.rexiao = new int[] {i == 0 ? 1 : 0, i == 0 ? 1 : 0};
			j.infor = new String[] {"微信支付购买" + jinbi1[i] + "金币", "支付宝购买" + jinbi1[i] + "金币"};
			dataJinbi1.add(j);
		}
		// Diamond packs, largest first (ZuanshiMenu.priceTexts; pay codes 10..7); num per zhifu
		// (index 1 for Alipay)
		int[] zuanshi = {1750, 850, 450, 200};
		dataZuanshi.clear();
		for (int i = 0; i < zuanshi.length; i++) {
			DataZuanshi z = new DataZuanshi();
			z.num = new int[] {zuanshi[i], zuanshi[i]};
			z.rexiao = new int[] {i == 0 ? 1 : 0, i == 0 ? 1 : 0};
			z.infor = new String[] {"购买" + zuanshi[i] + "钻石", "购买" + zuanshi[i] + "钻石"};
			dataZuanshi.add(z);
		}
		// talkindata.WeiXinTitle 26, 25, 10..7
		int[] zuanshi1 = {15000, 7400, 3600, 1750, 850, 400};
		dataZuanshi1.clear();
		for (int i = 0; i < zuanshi1.length; i++) {
			DataZuanshi z = new DataZuanshi();
			z.num = new int[] {zuanshi1[i], zuanshi1[i]};
			z.rexiao = new int[] {i == 0 ? 1 : 0, i == 0 ? 1 : 0};
			z.infor = new String[] {"微信支付购买" + zuanshi1[i] + "钻石", "支付宝购买" + zuanshi1[i] + "钻石"};
			dataZuanshi1.add(z);
		}
	}

	private static void initText() {
		dataItemInfo.clear();
		dataItemInfo.add(new String[] {"寻宝卷", "可在寻宝中抽取一次奖励"});
		dataItemInfo.add(new String[] {"核弹", "战斗中使用，消灭全屏敌机和子弹"});
		dataItemInfo.add(new String[] {"护盾", "战斗中使用，一段时间内免疫伤害"});
		String[][] help = {{"关卡", "消耗体力挑战关卡，通关可获得金币、钻石和星级。星级越高奖励越好。"},
				{"体力", "体力每5分钟恢复1点，也可用钻石购买或提升VIP等级补满。"},
				{"战机", "升级战机可提升生命和攻击，解锁更强的战机可获得更高的战斗力。"},
				{"装备", "护盾、僚机、导弹和芯片可装备在战机上，品质越高属性越强。"},
				{"寻宝", "消耗寻宝卷、金币或钻石寻宝，可获得装备和道具。"},
				{"挑战", "通关普通模式第9关后开启，每日挑战次数有限，胜利可获得宝箱。"}};
		dataBangzhu.clear();
		for (int i = 0; i < help.length; i++) {
			DataBangzhu b = new DataBangzhu();
			b.name = help[i][0];
			b.infor = help[i][1];
			dataBangzhu.add(b);
		}
	}

	/**
	 * The state of a new player; the save, if any, is loaded over it.
	 */
	private static void initStart() {
		jinbi = 2000;
		zuanshi = 100;
		tiliMax = 30;
		tili = tiliMax;
		tiliTime = 0;
		bombNum = 3;
		hudunNum = 3;
		juanzhouNum = 1;
		fuhuoNum = 0;
		tiaozhanNum = 3;
		wujinItemNum = new int[4];
		pubTili = 5;
		feijiID = 0;
		vipLv = 0;
		dengluNum = 0;
		riqi = "";
		shuaxinRiqi = "";
		isTiLiLingQu_1 = false;
		isTiLiLingQu_2 = false;
		isShouChongLingQu = false;
		rmbPlayer = 0;
		isBuySuperBox = false;
		isOpenTryOn = new boolean[] {true, true, true, true};
		isOpenTryOnPlane = new boolean[] {true, true, true, true};
		mapbuffPower = 1F;
		mapbuffPower_hero = 1F;
		wcId = -1;
		wcId1 = -1;
		wujinNum = 0;
		yaoqingma = false;
		id_yaoqingma = 0;
		activityVer = 0;
	}

	/**
	 * Once a day: stamina purchases, the two free stamina claims and the challenge count (base
	 * plus the VIP bonus, not stacked) start again, and an empty scroll stock gets one scroll.
	 */
	static void checkDay() {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (!today.equals(shuaxinRiqi)) {
			shuaxinRiqi = today;
			pubTili = 5;
			isTiLiLingQu_1 = false;
			isTiLiLingQu_2 = false;
			tiaozhanNum = 3 + (vipLv > 0 ? dataVip.get(vipLv - 1).num[4] : 0);
			if (juanzhouNum < 1) {
				juanzhouNum = 1;
			}
		}
	}

	/**
	 * Stores the time-based state on exit and saves.
	 */
	public static void setTime() {
		getTiLi();
		ActivityManager.instance.save();
	}

	// ---------------- currencies and consumables ----------------

	public static int getJinBi() {
		return jinbi;
	}

	public static void addJinBi(int n) {
		jinbi += n;
	}

	public static int getZuanShi() {
		return zuanshi;
	}

	public static void addZuanShi(int n) {
		zuanshi += n;
	}

	/**
	 * Stamina, after adding one point for each tiliHuifuTime minutes passed since tiliTime, up to
	 * tiliMax. The timer stops (0) once stamina is full.
	 */
	public static int getTiLi() {
		if (tiliTime > 0) {
			long now = System.currentTimeMillis();
			while (tili < tiliMax && now >= tiliTime) {
				tili++;
				tiliTime += tiliHuifuTime * 60 * 1000L;
			}
			if (tili >= tiliMax) {
				tiliTime = 0;
			}
		}
		return tili;
	}

	public static void addTiLi(int n) {
		tili = getTiLi() + n;
	}

	public static void setInitTiLi(int n) {
		tili = n;
	}

	public static int getbombNum() {
		return bombNum;
	}

	public static void addbombNum(int n) {
		bombNum += n;
	}

	public static void setInitbombNum(int n) {
		bombNum = n;
	}

	public static int gethudunNum() {
		return hudunNum;
	}

	public static void addhudunNum(int n) {
		hudunNum += n;
	}

	public static void setInithudunNum(int n) {
		hudunNum = n;
	}

	public static int getjuanzhouNum() {
		return juanzhouNum;
	}

	public static void addjuanzhouNum(int n) {
		juanzhouNum += n;
	}

	public static int getfuhuoNum() {
		return fuhuoNum;
	}

	public static void addfuhuoNum(int n) {
		fuhuoNum += n;
	}

	/**
	 * Endless/competition item t: 0 shield, 1 dash, 2 score multiplier, 3 stars.
	 */
	public static int getwujinItemNum(int t) {
		return wujinItemNum[t];
	}

	public static void addwujinItemNum(int n, int t) {
		wujinItemNum[t] += n;
	}

	public static int getTiaozhanNum() {
		return tiaozhanNum;
	}

	public static void addTiaozhanNum(int n) {
		tiaozhanNum += n;
	}

	// ---------------- planes and equipment ----------------

	/**
	 * Works out the stats of plane (with equipment and chip) and the bar maxima: max1..max4 of
	 * this plane at its top, maxA..maxD of the best plane.
	 */
	public static void initShuxing(int plane) {
		DataFeiji f = dataFeiji.get(plane);
		hp = f.getAll(0);
		att = f.getAll(1);
		liaoji = f.getAll(2);
		daodan = f.getAll(3);
		max1 = f.getMax(0);
		max2 = f.getMax(1);
		max3 = f.getMax(2);
		max4 = f.getMax(3);
		maxA = maxB = maxC = maxD = 0;
		for (DataFeiji each : dataFeiji) {
			maxA = Math.max(maxA, each.getMax(0));
			maxB = Math.max(maxB, each.getMax(1));
			maxC = Math.max(maxC, each.getMax(2));
			maxD = Math.max(maxD, each.getMax(3));
		}
	}

	public static int getPlaneAllATK() {
		return att + liaoji + daodan;
	}

	public static int getPlaneAllHp() {
		return hp;
	}

	public static void setBuyFeijiID(int plane, int lv) {
		buyFeijiID = plane;
		buyFeijiLv = lv;
	}

	/**
	 * Grants the plane recorded by setBuyFeijiID, at least at its level, and selects it.
	 */
	public static void buyFeiJi() {
		DataFeiji f = dataFeiji.get(buyFeijiID);
		f.yongyou = true;
		if (f.lv < buyFeijiLv) {
			f.lv = buyFeijiLv;
		}
		feijiID = buyFeijiID;
		setAddChengjiu(0, 1);
		setChengjiu(4, f.getPower());
		initShuxing(feijiID);
		ActivityManager.instance.save();
	}

	public static void setBuyZhuangbeiID(int index, int lv) {
		buyZhuangbeiID = index;
		buyZhuangbeiLv = lv;
	}

	/**
	 * Grants the bag row recorded by setBuyZhuangbeiID, at least at its level; with equip it also
	 * goes onto the selected plane.
	 */
	public static void buyZhuangbei(boolean equip) {
		DataBeibao b = dataBeibao.get(buyZhuangbeiID);
		addItem(b.type, b.id, 1);
		if (b.lv < buyZhuangbeiLv) {
			b.lv = buyZhuangbeiLv;
		}
		setAddChengjiu(5, 1);
		if (equip) {
			equip(feijiID, buyZhuangbeiID);
			initShuxing(feijiID);
		}
		ActivityManager.instance.save();
	}

	/**
	 * Marks bag row type*4+id owned; isNew is flag (0 for a try-on).
	 */
	public static void addItem(int type, int id, int flag) {
		DataBeibao b = dataBeibao.get(type * 4 + id);
		b.yongyou = true;
		b.isNew = flag;
	}

	public static void addItem(int type, int id, int flag, int lv) {
		addItem(type, id, flag);
		dataBeibao.get(type * 4 + id).lv = lv;
	}

	public static void removeItem(int type, int id) {
		DataBeibao b = dataBeibao.get(type * 4 + id);
		b.yongyou = false;
		b.isNew = 0;
	}

	public static boolean getBeiBaoHasThis(int type, int id) {
		return getBeiBaoItemHas(type, id).yongyou;
	}

	public static DataBeibao getBeiBaoItemHas(int type, int id) {
		return dataBeibao.get(type * 4 + id);
	}

	/**
	 * The gold (type 6) or diamond (type 7) reward with this id.
	 */
	public static DataItemRes getItemRes(int type, int id) {
		return dataItemRes.get((type - 6) * 3 + id);
	}

	/**
	 * Whether the plane recommended for level is owned at its recommended level.
	 */
	public static boolean getFeijiAll(int level) {
		DataTuijian t = dataTuijian.get(level);
		DataFeiji f = dataFeiji.get(t.id1);
		return f.yongyou && f.lv >= t.lv1;
	}

	/**
	 * Whether the equipment recommended for level is owned at its recommended level.
	 */
	public static boolean getZhuangbeiAll(int level) {
		DataTuijian t = dataTuijian.get(level);
		DataBeibao b = dataBeibao.get(t.type2 * 4 + t.id2);
		return b.yongyou && b.lv >= t.lv2;
	}

	/**
	 * False when the selected plane could take a stronger item in slot than it has.
	 */
	public static boolean getZhuangbei(int slot) {
		return getBest(feijiID, slot) == dataFeiji.get(feijiID).zhuangbeiID[slot];
	}

	/**
	 * One-key equip: every slot of plane gets the strongest owned item not on another plane.
	 */
	public static void yijianzhuangbei(int plane) {
		for (int slot = 0; slot < 4; slot++) {
			int best = getBest(plane, slot);
			if (best != dataFeiji.get(plane).zhuangbeiID[slot]) {
				equip(plane, best);
			}
		}
		initShuxing(plane);
		ActivityManager.instance.save();
	}

	// the strongest bag row of type slot that plane may use: its own or a free one; -1 if none
	private static int getBest(int plane, int slot) {
		int best = dataFeiji.get(plane).zhuangbeiID[slot];
		for (int i = slot * 4; i < slot * 4 + 4; i++) {
			DataBeibao b = dataBeibao.get(i);
			if (b.yongyou && (!b.zhuangbei || b.feijiID == plane)
					&& (best < 0 || b.getPower(b.lv) > dataBeibao.get(best).getPower(dataBeibao.get(best).lv))) {
				best = i;
			}
		}
		return best;
	}

	// puts bag row index into its slot of plane, taking the old item off
	private static void equip(int plane, int index) {
		DataBeibao b = dataBeibao.get(index);
		int old = dataFeiji.get(plane).zhuangbeiID[b.type];
		if (old >= 0) {
			dataBeibao.get(old).zhuangbei = false;
			dataBeibao.get(old).feijiID = 0;
		}
		dataFeiji.get(plane).zhuangbeiID[b.type] = index;
		b.zhuangbei = true;
		b.feijiID = plane;
	}

	public static boolean getHasAllPlane() {
		for (DataFeiji f : dataFeiji) {
			if (!f.yongyou) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Owned purple (pinzhi 2) equipment.
	 */
	public static int getHasNum_ZiSeZhuangBei() {
		int n = 0;
		for (DataBeibao b : dataBeibao) {
			if (b.yongyou && b.getItem().pinzhi == 2) {
				n++;
			}
		}
		return n;
	}

	public static boolean getHasAll_ZiSeZhuangBei() {
		return getHasNum_ZiSeZhuangBei() == 4;
	}

	public static DataTryOn getIsHasTryOnMap(int level) {
		for (DataTryOn t : dataTryOn) {
			if (t.guanqiaID == level) {
				return t;
			}
		}
		return null;
	}

	public static DataTryOnPlane getIsHasTryOnPlaneMap(int level) {
		for (DataTryOnPlane t : dataTryOnPlane) {
			if (t.guanqiaID == level) {
				return t;
			}
		}
		return null;
	}

	// ---------------- levels ----------------

	/**
	 * The highest unlocked normal level.
	 */
	public static int getGuanqia() {
		return getTop(dataGuanqia);
	}

	public static int getGuanqia1() {
		return getTop(dataGuanqia1);
	}

	private static int getTop(Array<DataGuanqia> levels) {
		int top = 0;
		for (int i = 0; i < levels.size; i++) {
			if (levels.get(i).xingji >= 1) {
				top = i;
			}
		}
		return top;
	}

	/**
	 * 0 locked, 1 open, 2 to 4 cleared with 1 to 3 stars.
	 */
	public static int getGuanqiaStar(int i) {
		return dataGuanqia.get(i).xingji;
	}

	public static int getGuanqiaStar1(int i) {
		return dataGuanqia1.get(i).xingji;
	}

	/**
	 * Keeps the higher of the saved value and star.
	 */
	public static void setGuanqia(int i, int star) {
		DataGuanqia g = dataGuanqia.get(i);
		g.xingji = Math.max(g.xingji, star);
	}

	public static void setGuanqia1(int i, int star) {
		DataGuanqia g = dataGuanqia1.get(i);
		g.xingji = Math.max(g.xingji, star);
	}

	/**
	 * After a loss on level: the recommended plane {4, id, owned, lv} and equipment
	 * {type, id, owned, lv}.
	 */
	public static int[][] getLoseItem(int level) {
		DataTuijian t = dataTuijian.get(level);
		return new int[][] {{4, t.id1, 0, t.lv1}, {t.type2, t.id2, 0, t.lv2}};
	}

	/**
	 * The same rows after an endless or competition run: the top plane and chip.
	 */
	public static int[][] getLoopOverItem() {
		return new int[][] {{4, 3, 0, 0}, {3, 3, 0, 0}};
	}

	// ---------------- achievements ----------------

	/**
	 * Progress of the achievements of kind becomes value when that is higher.
	 */
	public static void setChengjiu(int kind, int value) {
		for (DataChengjiu c : dataChengjiu) {
			if (c.kind == kind && c.jindu < value) {
				c.jindu = value;
			}
		}
	}

	public static void setAddChengjiu(int kind, int n) {
		for (DataChengjiu c : dataChengjiu) {
			if (c.kind == kind) {
				c.jindu += n;
			}
		}
	}

	// ---------------- boxes and drops ----------------

	/**
	 * Resolves drops {type, id}: a box (type 4, id the tier) becomes one draw of that tier's
	 * challenge box; other drops stay.
	 */
	public static int[][] getBoxs(int[][] drops) {
		int[][] boxes = new int[drops.length][];
		for (int i = 0; i < drops.length; i++) {
			if (drops[i][0] == 4) {
				boxes[i] = getBoxs(1, dataXunbao.get(4 + drops[i][1]))[0];
			} else {
				boxes[i] = new int[] {drops[i][0], drops[i][1]};
			}
		}
		return boxes;
	}

	public static int[][] getBoxs(DataXunbao xunbao) {
		return getBoxs(xunbao.num, xunbao);
	}

	/**
	 * n weighted draws {type, id} from the row's chanchu lists.
	 */
	public static int[][] getBoxs(int n, DataXunbao xunbao) {
		int total = 0;
		for (int i = 0; i < xunbao.chanchuGailv.length; i++) {
			total += xunbao.chanchuGailv[i];
		}
		int[][] boxes = new int[n][];
		for (int k = 0; k < n; k++) {
			int roll = MathUtils.random(total - 1);
			int i = 0;
			while (roll >= xunbao.chanchuGailv[i]) {
				roll -= xunbao.chanchuGailv[i];
				i++;
			}
			boxes[k] = new int[] {xunbao.chanchuType[i], xunbao.chanchuID[i]};
		}
		return boxes;
	}

	/**
	 * The box with entry slot replaced by {type, id}.
	 */
	public static int[][] setBox(int[][] box, int type, int id, int slot) {
		box[slot] = new int[] {type, id};
		return box;
	}

	/**
	 * Equipment already owned, or drawn twice, is changed into the smallest gold reward.
	 */
	public static int[][] getDoubleChangeBeiBao(int[][] drops) {
		int[][] boxes = new int[drops.length][];
		for (int i = 0; i < drops.length; i++) {
			boolean twice = drops[i][0] < 4 && getBeiBaoHasThis(drops[i][0], drops[i][1]);
			for (int j = 0; j < i; j++) {
				twice |= drops[i][0] < 4 && drops[j][0] == drops[i][0] && drops[j][1] == drops[i][1];
			}
			boxes[i] = twice ? new int[] {6, 0} : new int[] {drops[i][0], drops[i][1]};
		}
		return boxes;
	}

	// ---------------- "not enough" dialogs ----------------

	/**
	 * Not enough diamonds for price: the shop offers the pack that covers the shortfall.
	 */
	public static void openZuanshibuzu(int price) {
		if (JalneTorGame.closeZiyuan == 0) {
			ShopDialog.shopType = 2;
			setPayIndex(price - getZuanShi(), new int[] {dataZuanshi.get(0).num[0], dataZuanshi.get(1).num[0],
					dataZuanshi.get(2).num[0], dataZuanshi.get(3).num[0]});
			GameController.instance.showPanel(52);
		} else {
			MessageDialog.instance.show("钻石不足，请补充钻石！");
		}
	}

	/**
	 * Not enough gold for price: the shop offers the pack that covers the shortfall.
	 */
	public static void openJinbibuzu(int price) {
		if (JalneTorGame.closeZiyuan == 0) {
			ShopDialog.shopType = 1;
			setPayIndex(price - getJinBi(), new int[] {dataJinbi.get(0).num[0], dataJinbi.get(1).num[0],
					dataJinbi.get(2).num[0], dataJinbi.get(3).num[0]});
			GameController.instance.showPanel(52);
		} else {
			MessageDialog.instance.show("金币不足，请补充金币！");
		}
	}

	/**
	 * Not enough diamonds in battle: the gift panel offers diamonds for the shortfall.
	 */
	public static void openZuanshibuzu_InGame(int price, Runnable onConfirm, Runnable onClose) {
		MainStage.instance.adPanel.setPurchase(2, price);
		MainStage.instance.showAd(onConfirm, onClose);
	}

	// ShopDialog.payIndex p sells pack row 3-p; the choice follows close15 as ShopButtonListener's
	private static void setPayIndex(int shortfall, int[] packs) {
		if (JalneTorGame.close15 == 0) {
			ShopDialog.payIndex = shortfall <= packs[1] ? 2 : 3;
		} else if (JalneTorGame.close15 == 1) {
			ShopDialog.payIndex = 3;
		} else if (JalneTorGame.close15 == 2) {
			if (shortfall <= packs[1]) {
				for (int i = packs.length - 1; i >= 0; i--) {
					if (shortfall < packs[i]) {
						ShopDialog.payIndex = 3 - i;
						break;
					}
				}
			} else {
				ShopDialog.payIndex = 3;
			}
		} else if (JalneTorGame.close15 == 3) {
			ShopDialog.payIndex = 1;
		}
	}
}
