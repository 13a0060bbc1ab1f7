package com.jalnetor.game.bean;

/**
 * The price of one VIP level and what it gives: num[3] revives, num[4] daily challenges added,
 * num[5] the new stamina maximum.
 */
public class DataVip {
	public int zuanshijiage;
	public int rmbjiage;
	public int[] num;
}
