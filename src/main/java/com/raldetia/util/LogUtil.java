package com.raldetia.util;

import android.util.Log;

/**
 * The pay layer's log, under one tag.
 */
public final class LogUtil
{
	private static final String TAG = "pay";

	public static void i(String msg)
	{
		Log.i(TAG, msg);
	}

	public static void e(String msg)
	{
		Log.e(TAG, msg);
	}
}
