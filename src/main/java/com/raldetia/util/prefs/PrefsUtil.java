/*
 * Reads one string from the named SharedPreferences file, giving defValue when the key is absent.
 */
package com.raldetia.util.prefs;

import android.content.Context;

public final class PrefsUtil
{
	public static String getString(Context context, String prefsName, String key, String defValue, int mode)
	{
		return context.getSharedPreferences(prefsName, mode).getString(key, defValue);
	}
}
