package com.jalnetor.game.bean;

/**
 * A row of the fixed endless-mode world list.
 */
public class DataShijie {
	public String name;
	public int num;
}
