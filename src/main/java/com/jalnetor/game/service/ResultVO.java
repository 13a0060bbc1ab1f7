package com.jalnetor.game.service;

/**
 * The answer to a score upload ("result"): the score kept, the rank now and before.
 */
public class ResultVO {
	private int type;
	private int score;
	private int rank;
	private int oldRank;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getOldRank() {
		return oldRank;
	}

	public void setOldRank(int oldRank) {
		this.oldRank = oldRank;
	}
}
