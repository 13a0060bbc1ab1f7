package com.jalnetor.game.service;

/**
 * The running competition group from the server ("group"): id is the group for ranks and
 * uploads; pic and rule are image names under Xplane2/.
 */
public class SV_HuoDong_Go {
	private int id;
	private int activityId;
	private String pic;
	private String rule;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}
}
