package com.jalnetor.game.bean;

/**
 * A help topic.
 */
public class DataBangzhu {
	public String name;
	public String infor;
}
