package com.jalnetor.game.bean;

/**
 * A treasure draw: it costs xiaofeiNum of xiaofeiType (0 gold, 1 diamonds, 2 scrolls) and gives
 * num rewards {chanchuType, chanchuID}, each picked with weight chanchuGailv.
 */
public class DataXunbao {
	public int xiaofeiType;
	public int xiaofeiNum;
	public int[] chanchuType;
	public int[] chanchuID;
	int[] chanchuGailv;
	int num;
}
