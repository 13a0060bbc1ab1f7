package com.jalnetor.game.bean;

/**
 * Rule text of a challenge mode.
 */
public class DataTiaozhanshuoming {
	public String name;
	public String[] info;
}
