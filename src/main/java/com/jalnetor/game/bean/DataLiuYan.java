package com.jalnetor.game.bean;

/**
 * A message ("message"): type 0 the player, 1 service, 2 system.
 */
public class DataLiuYan {
	public int id;
	public int type;
	public String context;
}
