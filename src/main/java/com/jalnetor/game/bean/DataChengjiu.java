package com.jalnetor.game.bean;

/**
 * One achievement. kind is the progress it follows (GameData.setChengjiu/setAddChengjiu);
 * jindu and lingqu are saved. jiangliType -1 gold, -2 diamonds, 0 an item (jiangliID 0 bomb,
 * else shield).
 */
public class DataChengjiu {
	public String name;
	public String infor;
	public int jindu;
	public int xuqiu;
	public int jiangliType;
	public int jiangliID;
	public int jiangliNum;
	public boolean lingqu;
	int kind;
}
