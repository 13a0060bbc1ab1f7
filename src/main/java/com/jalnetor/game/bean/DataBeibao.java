package com.jalnetor.game.bean;

/**
 * One bag row of GameData.dataBeibao, at index type*4+id like its DataItem. yongyou, lv,
 * zhuangbei, feijiID (the plane it is equipped on) and isNew are saved; open and xuanzhong are
 * for the panels only.
 */
public class DataBeibao {
	public int type;
	public int id;
	public int lv;
	public int feijiID;
	public int isNew;
	public boolean yongyou;
	public boolean zhuangbei;
	public boolean open;
	public boolean xuanzhong;

	public DataItem getItem() {
		return GameData.dataItem.get(type * 4 + id);
	}

	public int getShuxing(int lv) {
		return getItem().getShuxing(lv);
	}

	/**
	 * Power the item adds at lv; a chip percent point counts 10.
	 */
	public int getPower(int lv) {
		return type == 3 ? getShuxing(lv) * 10 : getShuxing(lv);
	}
}
