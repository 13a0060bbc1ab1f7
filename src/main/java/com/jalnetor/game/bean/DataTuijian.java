package com.jalnetor.game.bean;

/**
 * The plane (id1 at lv1) and equipment (type2, id2 at lv2) recommended for one level.
 */
public class DataTuijian {
	public int id1;
	public int lv1;
	public int type2;
	public int id2;
	public int lv2;
}
