package com.jalnetor.game.bean;

/**
 * A past competition from the server ("ranks"): ranks holds the player's score and best rank
 * in it as "score,rank"; setRanks splits it into score_bestRank.
 */
public class Data_historyRank {
	private int activityId;
	public String ranks;
	public String[] score_bestRank;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setRanks() {
		score_bestRank = ranks.split(",");
	}
}
