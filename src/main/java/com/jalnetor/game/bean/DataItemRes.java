package com.jalnetor.game.bean;

/**
 * A gold (type 6) or diamond (type 7) reward: num is the amount granted.
 */
public class DataItemRes {
	public String name;
	public String txt;
	public int num;
}
