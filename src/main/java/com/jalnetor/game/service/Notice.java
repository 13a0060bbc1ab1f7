package com.jalnetor.game.service;

/**
 * A notice from the server ("notices").
 */
public class Notice {
	private String context;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
