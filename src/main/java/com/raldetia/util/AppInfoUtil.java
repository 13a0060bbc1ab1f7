/*
 * Reads one string from the application's manifest meta-data through the package manager.
 */
package com.raldetia.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfoUtil
{
	/**
	 * A string of the application's meta-data; null when it is missing.
	 */
	public static String getString(Context context, String key)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing meta-data bundle, a missing key or a non-string value gives null, as does
			// an unknown package.
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
