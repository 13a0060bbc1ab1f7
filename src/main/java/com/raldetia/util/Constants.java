package com.raldetia.util;

import android.content.Context;

public final class Constants
{
	/**
	 * Preferences file of the pay layer, and its keys: the chosen pay type, plus "timeLimit" and
	 * "payPopup" read by PayManager.
	 */
	public static final String PREFS_NAME = "pay";
	public static final int PREFS_MODE = Context.MODE_PRIVATE;
	public static final String KEY_PAY_TYPE = "payType";

	/**
	 * Application meta-data: a JSON object from the first two characters of SimUtil.getSimInfo to
	 * a pay type name, e.g. {"yd":"mm","lt":"lt","dx":"dx"}.
	 */
	public static final String KEY_DEFAULT_PAY_TYPE = "defaultPayType";

	/**
	 * Keys of one payment entry under a pay point of the app config's "paycode".
	 */
	public static final String KEY_PAY_CODE = "code";
	public static final String KEY_PRICE = "price";
}
