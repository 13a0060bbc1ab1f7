/*
 * Copies the game's lasting state field by field, in both directions, between this object's public
 * fields and the static fields of GameData, Tutorial and TutorialGuide. List-shaped data is
 * flattened into parallel arrays indexed like the lists: planes, backpack entries, levels,
 * DataChengjiu entries and dataTiaozhan entries. For that reason readGameData and setInitGameData
 * must agree on index order, and the lists must keep their sizes between the two calls. On the way
 * back, counters such as jinbi are applied as differences through GameData's add methods, while
 * most other values are assigned directly.
 */
package com.jalnetor.game.service;

import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataChengjiu;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.DataGuanqia;
import com.jalnetor.game.bean.GameData;

import unnamed.Tutorial;
import unnamed.TutorialGuide;

/**
 * The player's lasting progress as one JSON object: the local save and the server copy
 * ("object"). readGameData takes it from GameData, setInitGameData puts it back.
 * oldOrNew 0 means the server fell back to an earlier valid save.
 */
public class RawDataVO {
	/**
	 * Starts at 1, and the setter takes a primitive int.
	 */
	private Integer oldOrNew = 1;

	public int jinbi;
	public int zuanshi;
	public int tili;
	public int tiliMax;
	public long tiliTime;
	public int pubTili;
	public int bombNum;
	public int hudunNum;
	public int juanzhouNum;
	public int fuhuoNum;
	public int tiaozhanNum;
	public int[] wujinItemNum;
	public int vipLv;
	public int feijiID;
	public boolean[] feijiYongyou;
	public int[] feijiLv;
	/** zhuangbeiID of each plane, four per plane. */
	public int[] feijiZhuangbeiID;
	public boolean[] beibaoYongyou;
	public int[] beibaoLv;
	public boolean[] beibaoZhuangbei;
	public int[] beibaoFeijiID;
	public int[] beibaoIsNew;
	/** xingji, tongguanJindu, tongguanCount, tongguanHp of each normal and then each hard level. */
	public int[] guanqia;
	public int[] chengjiuJindu;
	public boolean[] chengjiuLingqu;
	public int[] tiaozhanLv;
	public int dengluNum;
	public String riqi;
	public String shuaxinRiqi;
	public boolean isTiLiLingQu_1;
	public boolean isTiLiLingQu_2;
	public boolean isShouChongLingQu;
	public int rmbPlayer;
	public boolean isBuySuperBox;
	public boolean[] bossFristDown;
	public boolean[] isOpenTryOn;
	public boolean[] isOpenTryOnPlane;
	public float mapbuffPower;
	public float mapbuffPower_hero;
	public int wujinNum;
	public String name;
	public boolean yaoqingma;
	public int id_yaoqingma;
	public int activityVer;
	/** The frames drawn of the path the level map still has to light to the next level, -1 none; normal, hard. */
	public int wcId = -1;
	public int wcId1 = -1;
	/** TutorialGuide.step, and the battle tutorial's finished and demo-done flags. */
	public int studyIndex;
	public boolean studyFinished;
	public boolean studyShieldDone;
	public boolean studyBulletDone;
	public boolean studyMissileDone;
	public boolean studyChargeDone;

	public Integer getOldOrNew() {
		return oldOrNew;
	}

	public void setOldOrNew(int oldOrNew) {
		this.oldOrNew = oldOrNew;
	}

	/**
	 * Takes the lasting state from GameData.
	 */
	public void readGameData() {
		jinbi = GameData.getJinBi();
		zuanshi = GameData.getZuanShi();
		tili = GameData.getTiLi();
		tiliMax = GameData.tiliMax;
		tiliTime = GameData.tiliTime;
		pubTili = GameData.pubTili;
		bombNum = GameData.getbombNum();
		hudunNum = GameData.gethudunNum();
		juanzhouNum = GameData.getjuanzhouNum();
		fuhuoNum = GameData.getfuhuoNum();
		tiaozhanNum = GameData.getTiaozhanNum();
		// There are four slots, indexes 0 to 3, and setInitGameData reads back the same four.
		wujinItemNum = new int[4];
		for (int t = 0; t < 4; t++) {
			wujinItemNum[t] = GameData.getwujinItemNum(t);
		}
		vipLv = GameData.vipLv;
		feijiID = GameData.feijiID;
		int n = GameData.dataFeiji.size;
		feijiYongyou = new boolean[n];
		feijiLv = new int[n];
		// Each plane's four zhuangbeiID slots are packed at i*4 to i*4+3; plane 2, for example,
		// fills entries 8 to 11.
		feijiZhuangbeiID = new int[n * 4];
		for (int i = 0; i < n; i++) {
			DataFeiji f = GameData.dataFeiji.get(i);
			feijiYongyou[i] = f.yongyou;
			feijiLv[i] = f.lv;
			System.arraycopy(f.zhuangbeiID, 0, feijiZhuangbeiID, i * 4, 4);
		}
		n = GameData.dataBeibao.size;
		beibaoYongyou = new boolean[n];
		beibaoLv = new int[n];
		beibaoZhuangbei = new boolean[n];
		beibaoFeijiID = new int[n];
		beibaoIsNew = new int[n];
		for (int i = 0; i < n; i++) {
			DataBeibao b = GameData.dataBeibao.get(i);
			beibaoYongyou[i] = b.yongyou;
			beibaoLv[i] = b.lv;
			beibaoZhuangbei[i] = b.zhuangbei;
			beibaoFeijiID[i] = b.feijiID;
			beibaoIsNew[i] = b.isNew;
		}
		n = GameData.dataGuanqia.size;
		// There are four values for each of 2n levels: an i below n reads the normal list, and an
		// i from n up reads dataGuanqia1 at i % n. With n = 10, i = 13 takes dataGuanqia1.get(3)
		// and writes entries 52 to 55, so dataGuanqia1 is indexed with the normal list's size.
		guanqia = new int[n * 8];
		for (int i = 0; i < n * 2; i++) {
			DataGuanqia g = (i < n ? GameData.dataGuanqia : GameData.dataGuanqia1).get(i % n);
			guanqia[i * 4] = g.xingji;
			guanqia[i * 4 + 1] = g.tongguanJindu;
			guanqia[i * 4 + 2] = g.tongguanCount;
			guanqia[i * 4 + 3] = g.tongguanHp;
		}
		n = GameData.dataChengjiu.size;
		chengjiuJindu = new int[n];
		chengjiuLingqu = new boolean[n];
		// The jindu and lingqu of each DataChengjiu go into two arrays of the list's length.
		for (int i = 0; i < n; i++) {
			chengjiuJindu[i] = GameData.dataChengjiu.get(i).jindu;
			chengjiuLingqu[i] = GameData.dataChengjiu.get(i).lingqu;
		}
		tiaozhanLv = new int[GameData.dataTiaozhan.size];
		for (int i = 0; i < tiaozhanLv.length; i++) {
			tiaozhanLv[i] = GameData.dataTiaozhan.get(i).lv;
		}
		dengluNum = GameData.dengluNum;
		riqi = GameData.riqi;
		shuaxinRiqi = GameData.shuaxinRiqi;
		isTiLiLingQu_1 = GameData.isTiLiLingQu_1;
		isTiLiLingQu_2 = GameData.isTiLiLingQu_2;
		isShouChongLingQu = GameData.isShouChongLingQu;
		rmbPlayer = GameData.rmbPlayer;
		isBuySuperBox = GameData.isBuySuperBox;
		// These arrays are cloned, so later changes in GameData do not alter the snapshot.
		bossFristDown = GameData.bossFristDown.clone();
		isOpenTryOn = GameData.isOpenTryOn.clone();
		isOpenTryOnPlane = GameData.isOpenTryOnPlane.clone();
		mapbuffPower = GameData.mapbuffPower;
		mapbuffPower_hero = GameData.mapbuffPower_hero;
		wujinNum = GameData.wujinNum;
		name = GameData.name;
		yaoqingma = GameData.yaoqingma;
		id_yaoqingma = GameData.id_yaoqingma;
		activityVer = GameData.activityVer;
		wcId = GameData.wcId;
		wcId1 = GameData.wcId1;
		// Tutorial progress lives outside GameData and is saved alongside it.
		studyIndex = TutorialGuide.step;
		studyFinished = Tutorial.finished;
		studyShieldDone = Tutorial.studyShieldDone;
		studyBulletDone = Tutorial.studyBulletDone;
		studyMissileDone = Tutorial.studyMissileDone;
		studyChargeDone = Tutorial.studyChargeDone;
	}

	/**
	 * Puts this state into GameData. A VO without progress (no planes) changes nothing.
	 */
	public void setInitGameData() {
		// feijiLv is null when no plane data was filled in, and returning before any write leaves
		// GameData as it was.
		if (feijiLv == null) {
			return;
		}
		// Coins and diamonds are applied as the gap to the current value: a saved 500 against a
		// current 320 passes 180 to addJinBi.
		GameData.addJinBi(jinbi - GameData.getJinBi());
		GameData.addZuanShi(zuanshi - GameData.getZuanShi());
		GameData.tiliMax = tiliMax;
		GameData.tiliTime = tiliTime;
		// tili, bombNum and hudunNum go through setInit methods rather than an add with a
		// difference.
		GameData.setInitTiLi(tili);
		GameData.pubTili = pubTili;
		GameData.setInitbombNum(bombNum);
		GameData.setInithudunNum(hudunNum);
		// These follow the same difference pattern as the coins, and so do each of the four
		// wujinItemNum slots below.
		GameData.addjuanzhouNum(juanzhouNum - GameData.getjuanzhouNum());
		GameData.addfuhuoNum(fuhuoNum - GameData.getfuhuoNum());
		GameData.addTiaozhanNum(tiaozhanNum - GameData.getTiaozhanNum());
		for (int t = 0; t < 4; t++) {
			GameData.addwujinItemNum(wujinItemNum[t] - GameData.getwujinItemNum(t), t);
		}
		GameData.vipLv = vipLv;
		GameData.feijiID = feijiID;
		// The loops run over the current list sizes and index the saved arrays, so each saved
		// array needs at least as many entries as its list. Plane i reads its zhuangbeiID from
		// feijiZhuangbeiID entries i*4 to i*4+3.
		for (int i = 0; i < GameData.dataFeiji.size; i++) {
			DataFeiji f = GameData.dataFeiji.get(i);
			f.yongyou = feijiYongyou[i];
			f.lv = feijiLv[i];
			System.arraycopy(feijiZhuangbeiID, i * 4, f.zhuangbeiID, 0, 4);
		}
		for (int i = 0; i < GameData.dataBeibao.size; i++) {
			DataBeibao b = GameData.dataBeibao.get(i);
			b.yongyou = beibaoYongyou[i];
			b.lv = beibaoLv[i];
			b.zhuangbei = beibaoZhuangbei[i];
			b.feijiID = beibaoFeijiID[i];
			b.isNew = beibaoIsNew[i];
		}
		int n = GameData.dataGuanqia.size;
		// Reverses the level packing from readGameData: the first n groups of four go to the
		// normal list, and the rest go to dataGuanqia1.
		for (int i = 0; i < n * 2; i++) {
			DataGuanqia g = (i < n ? GameData.dataGuanqia : GameData.dataGuanqia1).get(i % n);
			g.xingji = guanqia[i * 4];
			g.tongguanJindu = guanqia[i * 4 + 1];
			g.tongguanCount = guanqia[i * 4 + 2];
			g.tongguanHp = guanqia[i * 4 + 3];
		}
		for (int i = 0; i < GameData.dataChengjiu.size; i++) {
			DataChengjiu c = GameData.dataChengjiu.get(i);
			c.jindu = chengjiuJindu[i];
			c.lingqu = chengjiuLingqu[i];
		}
		// Only lv of each dataTiaozhan entry is saved and restored.
		for (int i = 0; i < GameData.dataTiaozhan.size; i++) {
			GameData.dataTiaozhan.get(i).lv = tiaozhanLv[i];
		}
		GameData.dengluNum = dengluNum;
		GameData.riqi = riqi;
		GameData.shuaxinRiqi = shuaxinRiqi;
		GameData.isTiLiLingQu_1 = isTiLiLingQu_1;
		GameData.isTiLiLingQu_2 = isTiLiLingQu_2;
		GameData.isShouChongLingQu = isShouChongLingQu;
		GameData.rmbPlayer = rmbPlayer;
		GameData.isBuySuperBox = isBuySuperBox;
		// These arrays are assigned without cloning, so GameData and this object share them
		// afterwards.
		GameData.bossFristDown = bossFristDown;
		GameData.isOpenTryOn = isOpenTryOn;
		GameData.isOpenTryOnPlane = isOpenTryOnPlane;
		GameData.mapbuffPower = mapbuffPower;
		GameData.mapbuffPower_hero = mapbuffPower_hero;
		GameData.wujinNum = wujinNum;
		GameData.name = name;
		GameData.yaoqingma = yaoqingma;
		GameData.id_yaoqingma = id_yaoqingma;
		GameData.activityVer = activityVer;
		GameData.wcId = wcId;
		GameData.wcId1 = wcId1;
		// The saved step is passed through TutorialGuide.resumeStep rather than restored as it is.
		TutorialGuide.step = TutorialGuide.resumeStep(studyIndex);
		Tutorial.finished = studyFinished;
		Tutorial.studyShieldDone = studyShieldDone;
		Tutorial.studyBulletDone = studyBulletDone;
		Tutorial.studyMissileDone = studyMissileDone;
		Tutorial.studyChargeDone = studyChargeDone;
	}
}
