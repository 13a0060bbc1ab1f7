package com.jalnetor.game.bean;

/**
 * A plane try-on offered on level guanqiaID: plane id at lv.
 */
public class DataTryOnPlane {
	public int id;
	public int lv;
	public int newMapID;
	int guanqiaID;
}
