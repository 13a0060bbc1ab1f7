package com.raldetia.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SimUtil
{
	/**
	 * The carrier of the SIM card as two letters, "yd" China Mobile, "lt" China Unicom, "dx" China
	 * Telecom or "wz" unknown/no SIM, followed by the SIM's operator code, e.g. "yd46000".
	 */
	public static String getSimInfo(Context context)
	{
		String operator = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (operator == null)
		{
			operator = "";
		}
		String carrier = "wz";
		if (operator.equals("46000") || operator.equals("46002")
				|| operator.equals("46007") || operator.equals("46020"))
		{
			carrier = "yd";
		} else if (operator.equals("46001"))
		{
			carrier = "lt";
		} else if (operator.equals("46003"))
		{
			carrier = "dx";
		}
		return carrier + operator;
	}

	public static boolean isMobile(Context context)
	{
		return getSimInfo(context).startsWith("yd");
	}

	public static boolean isUnicom(Context context)
	{
		return getSimInfo(context).startsWith("lt");
	}

	public static boolean isTelecom(Context context)
	{
		return getSimInfo(context).startsWith("dx");
	}
}
