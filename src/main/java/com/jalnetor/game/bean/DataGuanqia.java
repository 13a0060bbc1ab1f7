package com.jalnetor.game.bean;

/**
 * One level of GameData.dataGuanqia (normal) or dataGuanqia1 (hard). xingji is 0 locked, 1 open
 * and not cleared, 2 to 4 cleared with 1 to 3 stars; it and the tongguan records are saved.
 */
public class DataGuanqia {
	public String name;
	public int tili;
	public int power;
	public int jiangliNum;
	public int zuanshiNum;
	public int tongguanCountMax;
	public int tongguanHpMax;
	public int boss;
	public int xingji;
	public int tongguanJindu;
	public int tongguanCount;
	public int tongguanHp;
}
