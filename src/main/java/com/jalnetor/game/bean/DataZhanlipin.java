package com.jalnetor.game.bean;

/**
 * A loot row: for levels startID..endID it wins when the roll is below jilv (a rising percent),
 * giving {type, id} and num1..num2 of it. type -1 plane, 0-3 equipment, 4 shield/bomb, 5 scroll,
 * 6 gold, 7 diamonds.
 */
public class DataZhanlipin {
	public int type;
	public int id;
	public int num;
	public int num1;
	public int num2;
	public int startID;
	public int endID;
	public int jilv;
}
