package com.jalnetor.game.bean;

/**
 * A competition item, priced in gold when jinbiNum > 0, else in diamonds.
 */
public class DataZhengbasaiItem {
	public String name;
	public String infor;
	public int jinbiNum;
	public int zuanshiNum;
}
