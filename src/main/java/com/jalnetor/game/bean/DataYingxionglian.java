package com.jalnetor.game.bean;

/**
 * A hero-team member from the server ("lians"). status 0 reward open, 1 claimed.
 */
public class DataYingxionglian {
	public String id;
	public String nickName;
	public int power;
	public int status;
	public int vipLv;
}
