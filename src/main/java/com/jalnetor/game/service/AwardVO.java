/*
 * Holds one award string together with the numeric id of the user it belongs to, through plain
 * accessors.
 */
package com.jalnetor.game.service;

/**
 * A prize won ("award").
 */
public class AwardVO {
	private String award;
	private long userId;

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
