package com.jalnetor.game.bean;

/**
 * A challenge box tier: how many rewards it drops.
 */
public class DataXunBaoLv {
	int downNum;

	public int getDownNum() {
		return downNum;
	}
}
