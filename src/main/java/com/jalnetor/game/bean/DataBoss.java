package com.jalnetor.game.bean;

/**
 * One boss of GameData.dataBoss. It opens once normal level unlockMapID is reached. diaoluo100
 * holds the percent chance of each drop {diaoluoType, diaoluoID}; downMustType/downMustId is the
 * first-kill drop.
 */
public class DataBoss {
	public int power;
	public int tili;
	public int unlockMapID;
	public int downMustType;
	public int downMustId;
	public int[] diaoluoType;
	public int[] diaoluoID;
	public int[] diaoluo100;
}
