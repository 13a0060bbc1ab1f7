package com.jalnetor.game.bean;

/**
 * A diamond pack: num, rexiao (hot mark) and infor per way to pay.
 */
public class DataZuanshi {
	public int[] num;
	public int[] rexiao;
	public String[] infor;
}
