package com.jalnetor.game.bean;

/**
 * A challenge mode: lv rises by one per win (saved); jiangliType is its reward icon.
 */
public class DataTiaozhan {
	public int lv;
	public int jiangliType;
}
