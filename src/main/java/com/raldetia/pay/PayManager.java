/*
 * Static registry that picks the app's payment channel. loadPayTypes must run before initPay,
 * since choosePayType only picks channels in the supported list it fills. initPay takes a saved or
 * SIM-based preference, reconciles it with the SIM's carrier in choosePayType, then loads purchase
 * time windows; the getters read this shared static state.
 */
package com.raldetia.pay;

import android.content.Context;

import com.raldetia.phone.SimUtil;
import com.raldetia.util.AppInfoUtil;
import com.raldetia.util.ConfigManager;
import com.raldetia.util.Constants;
import com.raldetia.util.LogUtil;
import com.raldetia.util.StringUtil;
import com.raldetia.util.prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayManager
{
	private static ArrayList supportedPayTypes = new ArrayList();

	private static PayType currentPayType = null;

	private static ArrayList timeLimits = new ArrayList();

	public static boolean payEnabled = false;

	private static JSONObject payPopupConfig = null;

	/**
	 * 取出需要的支付信息
	 */
	public static PayInfo getPayInfo(String payPointName, String paymentId)
	{
		// Looks up paycode[payPointName][paymentId] in the app config. Code and price come from
		// the payment entry, name and memo from the pay point, and the result is null if either
		// level is missing.
		PayInfo payinfo = null;
		JSONObject paycode = ConfigManager.getAppConfig().optJSONObject("paycode").optJSONObject(payPointName);
		if (paycode != null)
		{
			JSONObject paymentPoint = paycode.optJSONObject(paymentId);
			if (paymentPoint != null)
			{
				payinfo = new PayInfo();
				payinfo.code = paymentPoint.optString(Constants.KEY_PAY_CODE);
				payinfo.price = paymentPoint.optString(Constants.KEY_PRICE);
				payinfo.name = paycode.optString("name");
				payinfo.content = paycode.optString("memo");
			}
		}
		return payinfo;
	}

	public static PayType findPayType(String payTypeName)
	{
		if (StringUtil.isEmpty(payTypeName))
		{
			return null;
		}
		// Returns the first entry with an equal name, so later duplicates are never returned.
		for (int i = 0; i < supportedPayTypes.size(); i++)
		{
			if (payTypeName.equals(((PayType) supportedPayTypes.get(i)).name))
			{
				return (PayType) supportedPayTypes.get(i);
			}
		}
		return null;
	}

	public static ArrayList getTimeLimits()
	{
		return timeLimits;
	}

	public static void initPay(Context context)
	{
		String preferPayType = PrefsUtil.getString(context, Constants.PREFS_NAME, Constants.KEY_PAY_TYPE, "", Constants.PREFS_MODE);
		PayType tmpPayChannel = null;
		if (!StringUtil.isEmpty(preferPayType))
			tmpPayChannel = new PayType(preferPayType);
		else
		{
			String defaultPayTypes = AppInfoUtil.getString(context, Constants.KEY_DEFAULT_PAY_TYPE);
			PayType defaultPayType = null;
			if (!StringUtil.isEmpty(defaultPayTypes))
			{
				JSONObject tmpObj;
				try
				{
					tmpObj = new JSONObject(defaultPayTypes);
					// The default map is keyed by the first two characters of the SIM info;
					// shorter SIM info makes substring throw, and that is not caught here.
					String tmpPayType = tmpObj.optString(SimUtil.getSimInfo(context)
							.substring(0, 2));
					LogUtil.i(new StringBuilder(String.valueOf(SimUtil
							.getSimInfo(context))).append("默认支付方式:").append(tmpPayType)
							.toString());
					if (!StringUtil.isEmpty(tmpPayType))
					{
						defaultPayType = new PayType(tmpPayType);
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			tmpPayChannel = defaultPayType;
		}
		choosePayType(context, tmpPayChannel);
		loadTimeLimits(context);
	}

	public static void choosePayType(Context context, PayType paramPayType)
	{
		// "$off" disables payment, "$choice" is kept as a marker without a support check, and a
		// supported "mango" is taken regardless of carrier; anything else is reconciled with the
		// carrier below.
		if ((paramPayType != null) && ("$off".equals(paramPayType.name)))
			currentPayType = null;
		else if ((paramPayType != null)
				&& ("$choice".equals(paramPayType.name)))
			currentPayType = new PayType("$choice");
		else if ((paramPayType != null) && ("mango".equals(paramPayType.name))
				&& (isPayTypeSupported(paramPayType)))
			currentPayType = paramPayType;
		else
		{
			// A mobile SIM keeps a supported mm or gd request and otherwise falls back to lt; with
			// no request it tries gd, mm, then lt. For example, a mobile SIM requesting "dx" ends
			// on lt only if lt is supported.
			boolean bool = SimUtil.isMobile(context);
			if (bool)
			{
				if (paramPayType == null)
				{
					if (isPayTypeSupported(new PayType("gd")))
						currentPayType = new PayType("gd");
					else if (isPayTypeSupported(new PayType("mm")))
						currentPayType = new PayType("mm");
					else if (isPayTypeSupported(new PayType("lt")))
						currentPayType = new PayType("lt");
				} else if ((!"mm".equals(paramPayType.name))
						|| (!isPayTypeSupported(paramPayType)))
				{
					if ((!"gd".equals(paramPayType.name))
							|| (!isPayTypeSupported(paramPayType)))
					{
						if (isPayTypeSupported(new PayType("lt")))
							currentPayType = new PayType("lt");
					} else
						currentPayType = paramPayType;
				} else
					currentPayType = paramPayType;
			} else if ((SimUtil.isUnicom(context))
					&& (isPayTypeSupported(new PayType("lt"))))
			{
				// A Unicom SIM gets lt whenever lt is supported, whatever was requested.
				currentPayType = new PayType("lt");
			} else
			{
				// Other SIMs fall back to gd, then mm. Wherever nothing matches, currentPayType
				// keeps its previous value rather than being cleared.
				boolean bool2 = SimUtil.isTelecom(context);
				if (bool2)
				{
					// On a telecom SIM a supported lt request is kept, any other request tries dx
					// then lt, and no request tries dx alone.
					if (paramPayType != null)
					{
						if ((!"lt".equals(paramPayType.name))
								|| (!isPayTypeSupported(paramPayType)))
						{
							if (isPayTypeSupported(new PayType("dx")))
								currentPayType = new PayType("dx");
							else if (isPayTypeSupported(new PayType("lt")))
								currentPayType = new PayType("lt");
						} else
							currentPayType = paramPayType;
					} else if (isPayTypeSupported(new PayType("dx")))
						currentPayType = new PayType("dx");
				} else if (isPayTypeSupported(new PayType("gd")))
					currentPayType = new PayType("gd");
				else if (isPayTypeSupported(new PayType("mm")))
					currentPayType = new PayType("mm");
			}
		}
	}

	public static boolean isPayTypeSupported(PayType paramPayType)
	{
		boolean isSuportted = false;
		// A null type or an empty name is never supported; otherwise support is an exact name
		// match against the loaded list.
		if ((paramPayType == null) || (StringUtil.isEmpty(paramPayType.name)))
		{
			return isSuportted;
		}
		for (int i = 0; i < supportedPayTypes.size(); i++)
		{
			if (paramPayType.name
					.equals(((PayType) supportedPayTypes.get(i)).name))
			{
				return true;
			}
		}
		return isSuportted;
	}

	public static int getPopupFlag(String paramString)
	{
		// Returns 1 only when the popup config holds exactly "1" for this key. A missing config, a
		// missing key or any other value gives 0.
		int bool = 0;
		if (payPopupConfig != null)
		{
			String str1 = payPopupConfig.optString(paramString);
			if (!StringUtil.isEmpty(str1))
			{
				if ("1".equals(str1))
				{
					bool = 1;
				}
			}
		}

		return bool;
	}

	public static void loadPayTypes()
	{
		try
		{
			JSONArray localJSONArray = ConfigManager.getSdkConfig()
					.optJSONArray("paytype");
			// Each element maps channel names to their codes, so one element may add several
			// types. Entries are appended without clearing, and a JSONException keeps the types
			// added so far.
			for (int i = 0; i < localJSONArray.length(); i++)
			{
				JSONObject localJSONObject = localJSONArray
						.getJSONObject(i);
				for (Iterator localObject = localJSONObject.keys(); ((Iterator) localObject).hasNext();)
				{
					PayType localPayType = new PayType();
					localPayType.name = ((String) ((Iterator) localObject)
							.next());
					localPayType.value = localJSONObject
							.getString(localPayType.name);
					supportedPayTypes.add(localPayType);
				}
			}
		} catch (JSONException localJSONException)
		{
			LogUtil.e("初始化支持的支付SDK出错...");
		}
	}

	public static void loadTimeLimits(Context context)
	{
		// Clears first so a reload replaces the list instead of extending it. With no saved JSON,
		// the list stays empty.
		timeLimits.clear();
		String timeLimitJson = PrefsUtil.getString(context,
				Constants.PREFS_NAME, "timeLimit",
				"", Constants.PREFS_MODE);
		if (StringUtil.isEmpty(timeLimitJson))
		{
			return;
		}
		try
		{
			Object localObject = new JSONArray(timeLimitJson);
			if (((JSONArray) localObject).length() > 0)
			{
				for (int i = 0; i < ((JSONArray) localObject).length(); i++)
				{
					JSONObject localJSONObject = ((JSONArray) localObject)
							.getJSONObject(i);
					String str2 = localJSONObject.optString("from");
					String str1 = localJSONObject.optString("to");
					// Entries lacking either bound are skipped. Other values must be numeric
					// "HH:mm", or an uncaught unchecked exception is thrown.
					if ((StringUtil.isEmpty(str2))
							|| (StringUtil.isEmpty(str1)))
					{
						continue;
					}
					String[] arrayOfString1 = str2.split(":");
					String[] arrayOfString2 = str1
							.split(":");
					// "HH:mm" converted to minutes of the day
					TimeLimit localTimeLimit = new TimeLimit(
							Integer.parseInt(arrayOfString1[0]) * 60
									+ Integer
											.parseInt(arrayOfString1[1]),
							Integer.parseInt(arrayOfString2[0]) * 60
									+ Integer
											.parseInt(arrayOfString2[1]));
					// For example, from "08:30" to "22:00" gives a TimeLimit of 510 to 1320.
					timeLimits.add(localTimeLimit);
				}
			}
		} catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
	
	public static PayParam getPayParam(String payType)
	{
		PayParam param = null;
		// Reads payParam[payType] from the app config and returns null when that channel has no
		// entry; otherwise the result carries its appid and appkey.
		JSONObject localJSONObject = ConfigManager.getAppConfig()
				.optJSONObject("payParam").optJSONObject(payType);
		if (localJSONObject != null)
		{
			param = new PayParam();
			param.appId = localJSONObject
					.optString("appid");
			param.appKey = localJSONObject
					.optString("appkey");
		}
		return param;
	}

	public static String getCurrentPayName()
	{
		String payName = "unknown";
		if (currentPayType != null)
		{
			payName = currentPayType.name;
		}
		return payName;
	}

	
	public static void loadPayPopup(Context context)
	{
		// Only a non-empty string that parses as a JSON object replaces the popup config;
		// otherwise the previous config stays, which may be null.
		String str = PrefsUtil.getString(context,
				Constants.PREFS_NAME, "payPopup",
				"", Constants.PREFS_MODE);
		if (!StringUtil.isEmpty(str))
			try
			{
				JSONObject localJSONObject = new JSONObject(str);
				payPopupConfig = localJSONObject;
			} catch (JSONException localJSONException)
			{
				localJSONException.printStackTrace();
			}
	}
	
	public static String getCurrentPayCode()
	{
		// Maps the current name back to its code in the supported list. The result is "unknown"
		// when nothing matches, such as when no channel is chosen.
		PayType payType = findPayType(getCurrentPayName());
		String code = "unknown";
		if(payType != null)
			code = payType.value;
		return code;
	}

}
