package com.raldetia.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The pay configuration shipped with the game, read once from the class path:
 * appconfig.json ("paycode": pay point -> {name, memo, pay type -> {code, price}}, "payParam":
 * pay type -> {appid, appkey}) and sdkconfig.json ("paytype": [{name: value}, ...], the supported
 * pay SDKs). A file that can't be read gives null.
 */
public final class ConfigManager
{
	private static JSONObject appConfig;
	private static JSONObject sdkConfig;

	public static JSONObject getAppConfig()
	{
		if (appConfig == null)
		{
			appConfig = load("appconfig.json");
		}
		return appConfig;
	}

	public static JSONObject getSdkConfig()
	{
		if (sdkConfig == null)
		{
			sdkConfig = load("sdkconfig.json");
		}
		return sdkConfig;
	}

	private static JSONObject load(String name)
	{
		try
		{
			InputStream in = ConfigManager.class.getClassLoader().getResourceAsStream(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(out.toString("UTF-8"));
		} catch (Exception e)
		{
			LogUtil.e("读取配置出错: " + name);
			return null;
		}
	}
}
