package com.jalnetor.game.service;

/**
 * An activity from the server ("activitys"). status "0" running, "1" not open; type 0
 * competition, 1 hero team, 2 free stamina, 3 first charge.
 */
public class SV_Huodong {
	private int id;
	private String name;
	private String pic;
	private String status;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
