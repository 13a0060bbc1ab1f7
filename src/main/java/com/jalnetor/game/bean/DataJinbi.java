package com.jalnetor.game.bean;

/**
 * A gold pack. Each array holds one entry per way to pay: by payType (0 money, 1 diamonds) in
 * dataJinbi, by zhifu-1 in dataJinbi1. jiage[1] is the price in diamonds.
 */
public class DataJinbi {
	public int[] num;
	public int[] jiage;
	public int[] rexiao;
	public String[] infor;
}
