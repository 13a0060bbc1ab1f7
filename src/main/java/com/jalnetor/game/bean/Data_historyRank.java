package com.jalnetor.game.bean;

/**
 * A past competition from the server ("ranks"): the player's score and best rank in it.
 * setRanks fills score_bestRank with the two as text.
 */
public class Data_historyRank {
	private int activityId;
	public int score;
	public int bestRank;
	public String[] score_bestRank;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setRanks() {
		score_bestRank = new String[] {String.valueOf(score), String.valueOf(bestRank)};
	}
}
