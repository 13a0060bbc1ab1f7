package com.jalnetor.game.bean;

/**
 * An equipment try-on offered on level guanqiaID: the orange item of type id at lv.
 */
public class DataTryOn {
	public int id;
	public int lv;
	public int newMapID;
	public int gemNum;
	public String st_topTxt;
	public String st_infoTxt;
	int guanqiaID;
}
