package com.jalnetor.game.bean;

/**
 * A rank-list row from the server ("ranks").
 */
public class DataPaihang {
	private String uid;
	public String nickName;
	public int feijiID;
	public int rankMax;
	public int score;
	public int vipLv;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
