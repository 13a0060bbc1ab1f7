package com.jalnetor.game.bean;

/**
 * One plane of GameData.dataFeiji. name to RMB are table values; lv, yongyou and zhuangbeiID are
 * the player's state and are saved. zhuangbeiID[slot] is an index into GameData.dataBeibao, -1
 * for an empty slot, and the slot equals the equipment type.
 */
public class DataFeiji {
	public String name;
	public String infor;
	public int lv;
	public int lvMax;
	public int zuanshijiage;
	public int RMB;
	public boolean yongyou;
	public int[] zhuangbeiID = {-1, -1, -1, -1};

	// hp and attack at lv 0 and their rise per level
	int hp;
	int hpAdd;
	int att;
	int attAdd;
	// gold for the step from lv 0, multiplied by lv+1 for later steps
	int jinbi;
	// percent added to a level's gold and score
	int addMapMoney;
	int addMapScore;

	public int getHp(int lv) {
		return hp + hpAdd * lv;
	}

	public int getAtt(int lv) {
		return att + attAdd * lv;
	}

	/**
	 * Gold for the step from lv to lv+1.
	 */
	public int getJinbishengji(int lv) {
		return jinbi * (lv + 1);
	}

	/**
	 * Chip bonus on stat 0 hp, 1 attack, 2 wingman, 3 missile: the equipped chip's percent of
	 * that stat, when the chip raises it (its shuxingType, 4 for all).
	 */
	public int getXinpianPower(int stat) {
		if (zhuangbeiID[3] < 0) {
			return 0;
		}
		DataBeibao chip = GameData.dataBeibao.get(zhuangbeiID[3]);
		int type = chip.getItem().shuxingType;
		return type == stat || type == 4 ? getBase(stat) * chip.getShuxing(chip.lv) / 100 : 0;
	}

	/**
	 * Power of the plane with its equipment and chip.
	 */
	public int getPower() {
		int power = 0;
		for (int stat = 0; stat < 4; stat++) {
			power += getAll(stat);
		}
		return power;
	}

	/**
	 * Power of the plane alone.
	 */
	public int getPowerFeiji() {
		return getHp(lv) + getAtt(lv);
	}

	public int getFeiji_addMapMoney() {
		return addMapMoney;
	}

	public int getFeiji_addMapScore() {
		return addMapScore;
	}

	/**
	 * Stat 0 to 3 with equipment and chip, as GameData.initShuxing shows it.
	 */
	int getAll(int stat) {
		return getBase(stat) + getXinpianPower(stat);
	}

	/**
	 * The same stat at the top level with top-quality equipment at its top level.
	 */
	int getMax(int stat) {
		int base;
		switch (stat) {
		case 0:
			base = getHp(lvMax - 1) + getMaxShuxing(0);
			break;
		case 1:
			base = getAtt(lvMax - 1);
			break;
		default:
			base = getMaxShuxing(stat - 1);
		}
		return base + base * getMaxShuxing(3) / 100;
	}

	// stat 2 and 3 come from the wingman (slot 1) and missile (slot 2)
	private int getBase(int stat) {
		switch (stat) {
		case 0:
			return getHp(lv) + getShuxing(0);
		case 1:
			return getAtt(lv);
		default:
			return getShuxing(stat - 1);
		}
	}

	// the attribute of the item equipped in slot, 0 for an empty slot
	private int getShuxing(int slot) {
		if (zhuangbeiID[slot] < 0) {
			return 0;
		}
		DataBeibao beibao = GameData.dataBeibao.get(zhuangbeiID[slot]);
		return beibao.getShuxing(beibao.lv);
	}

	private int getMaxShuxing(int type) {
		DataItem item = GameData.dataItem.get(type * 4 + 3);
		return item.getShuxing(item.lvMax - 1);
	}
}
