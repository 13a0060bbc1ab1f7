package com.galvovel;

/**
 * Log of the server client and the game: one line per message on System.out, so it works on
 * every platform.
 */
public class Log {
	public static void v(String tag, String msg) {
		System.out.println(tag + ": " + msg);
	}
}
