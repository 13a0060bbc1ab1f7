package com.game.particle;

/**
 * A point an effect follows while it is live; once set dead, the effect stops emitting and ends.
 */
public class ParticleLive {
	public float x;
	public float y;
	private boolean live;

	public void init(float x, float y, boolean live) {
		set(x, y);
		this.live = live;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public boolean isLive() {
		return live;
	}
}
