package com.jalnetor.game.bean;

/**
 * One equipment definition of GameData.dataItem, at index type*4+id. type is the slot (0 shield,
 * 1 wingman, 2 missile, 3 chip), id the quality 0 green to 3 orange (pinzhi). A chip's attribute
 * is a percent.
 */
public class DataItem {
	public int type;
	public int id;
	public int pinzhi;
	public int lvMax;
	public int shuxingType;
	public int zuanshijiage;
	public int RMB;
	public String name;
	public String infor;

	// attribute at lv 0 and its rise per level
	int shuxing;
	int shuxingAdd;
	// gold for the step from lv 0, multiplied by lv+1 for later steps
	int jinbi;

	public int getShuxing(int lv) {
		return shuxing + shuxingAdd * lv;
	}

	/**
	 * Gold for the step from lv to lv+1.
	 */
	public int getJinbishengji(int lv) {
		return jinbi * (lv + 1);
	}
}
