/*
 * Holds process-wide static device and game fields, which start as "localhost" (carrier 0) and are
 * filled in once an Activity is known. initData reads manifest meta-data first, which sets the ids
 * and the province look-up URL. ReadPhoneInfo then reads SIM, build, Wi-Fi and settings values in
 * an order that matters: the IMSI before the carrier, the IP before the province, and every
 * identifier before uid, which is chosen from them. getSharedPreferences gives other code
 * preference files separated per game and per channel.
 */
package com.galvovel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class PhoneData {
	/**
	 * 手机游戏参数
	 */
	// 游戏uid
	public static String gameUid = "localhost";
	// 渠道uid
	public static String channelUid = "localhost";
	// 游戏版本
	public static String gameVer = "localhost";

	/**
	 * SIM卡相关
	 */
	// SIM卡序列号
	public static String iccid = "localhost";
	// 国际移动设备识别码（鉴定区别手机的手机号码）
	public static String imei = "localhost";
	// 国际移动用户识别码 (鉴定区别GSM网络用户的手机号码)
	public static String imsi = "localhost";
	// 运营商:0未知 1移动 2联通 3电信
	public static int carrier = 0;
	// 手机OS
	public static String osVersion = "localhost";
	// 手机型号
	public static String model = "localhost";
	// 手机mac地址
	public static String mac = "localhost";
	// 手机ip
	public static String ip = "localhost";
	// 设备标识
	public static String androidid = "localhost";
	// 品牌
	public static String brand = "localhost";

	public static String pro = "localhost";
	public static String uid = "localhost";

	protected static void initData() {
		Log.v("galvovel", "initData fhdatat...");

		if (FHUnit.FHActivity != null) {
			try {
				ApplicationInfo appInfo = FHUnit.FHActivity
						.getPackageManager()
						.getApplicationInfo(
								FHUnit.FHActivity.getPackageName(),
								PackageManager.GET_META_DATA);
				// A null metaData bundle throws and is swallowed, leaving these four fields
				// unchanged; a missing "gid" or "ipLookup" just gives null, and a missing
				// DC_CHANNEL gives "0".
				gameUid = appInfo.metaData.getString("gid");
				channelUid = appInfo.metaData.getInt("DC_CHANNEL") + "";
				GetProvince.lookupUrl = appInfo.metaData.getString("ipLookup");
				gameVer = FHUnit.FHActivity.getPackageManager().getPackageInfo(
						FHUnit.FHActivity.getPackageName(), 0).versionName;
				Log.v("galvovel", "initData:" + gameUid + "," + channelUid + ","
						+ gameVer);
			} catch (Exception e) {
			}
			// Runs whether or not the meta-data block succeeded; without a look-up URL the
			// province simply comes back as "99".
			ReadPhoneInfo();

			Log.v("galvovel", "iccid = " + iccid);
			Log.v("galvovel", "imei = " + imei);
			Log.v("galvovel", "imsi = " + imsi);
			Log.v("galvovel", "carrier = " + carrier);
			Log.v("galvovel", "osVersion = " + osVersion);

			Log.v("galvovel", "model = " + model);
			Log.v("galvovel", "mac = " + mac);
			Log.v("galvovel", "androidid = " + androidid);
			Log.v("galvovel", "brand = " + brand);

			Log.v("galvovel", "uid = " + uid);

			Log.v("galvovel", "initData over...");
		}
	}

	private static void ReadPhoneInfo() {

		Log.v("galvovel", "读取手机参数");

		// SIM卡相关
		// 手机ID
		get_IMEI_IMSI_ICCID();
		// 运营商
		carrier = getCarrier(imsi);

		// 手机OS
		osVersion = Build.VERSION.SDK_INT + "";

		model = Build.MODEL;// 手机型号
		if (model == null)
			model = "";

		// Wi-Fi info supplies both the MAC and the address; the address then goes to the province
		// look-up, which makes its network request on this thread.
		WifiInfo wifiInfo = ((WifiManager) FHUnit.FHActivity
				.getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo();
		// 获取mac地址
		mac = wifiInfo.getMacAddress();
		if (mac == null)
			mac = "";

		// 获取ip
		ip = intToIp(wifiInfo.getIpAddress());

		if (ip == null)
			ip = "";

		// 获取省
		pro = GetProvince.getPro(ip);
		Log.v("galvovel", ip + "|" + pro);

		androidid = Secure.getString(
				FHUnit.FHActivity.getContentResolver(), Secure.ANDROID_ID);
		if (androidid == null)
			androidid = "";

		brand = Build.BRAND;
		if (brand == null)
			brand = "";

		// Must stay last: getUid reads the iccid, imei, mac and androidid set above.
		uid = getUid();
	}

	private static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	protected static SharedPreferences getSharedPreferences(String datatype) {
		if (FHUnit.FHActivity == null) {
			return null;
		}
		// The file name joins gameUid, channelUid and datatype, so the same datatype under a
		// different game or channel id gets a separate file.
		return FHUnit.FHActivity.getSharedPreferences(gameUid + channelUid
				+ datatype, Context.MODE_PRIVATE);
	}

	/**
	 * 获取运营商 0:无,1:移动,2:联通,3:电信
	 */
	private static int getCarrier(String subscriberId) {
		int carrier = 0;
		if (subscriberId != null) {
			// Matches on the first five IMSI digits: e.g. "46001…" gives 2, while null, empty or
			// any unlisted prefix gives 0.
			if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")
					|| subscriberId.startsWith("46007") || subscriberId.startsWith("46020")) {
				carrier = 1;
			} else if (subscriberId.startsWith("46001")) {
				carrier = 2;
			} else if (subscriberId.startsWith("46003")) {
				carrier = 3;
			}
		}
		return carrier;
	}

	/**
	 * Priority is an ICCID of at least 20 chars, then an IMEI of at least 15, then a non-empty
	 * MAC other than the listed placeholder, then androidid unless it equals the listed value.
	 * Otherwise a new 32-char uppercase hex
	 * UUID is made, different on each run since it is not stored here.
	 */
	private static String getUid() {
		// The empty strings the SIM reader puts in place of null fail these length checks, so a
		// device with no readable SIM falls through to the MAC test.
		if (iccid != null && iccid.length() >= 20) {
			Log.v("galvovel", "uid = iccid");
			return iccid;
		} else if (imei != null && imei.length() >= 15) {
			Log.v("galvovel", "uid = imei");
			return imei;
		} else if (mac != null && !mac.equals("") && !mac.equals("02:00:00:00:00:00")) {
			Log.v("galvovel", "uid = mac");
			return mac;
		} else if (androidid != null && !androidid.equals("9774d56d682e549c")) {
			Log.v("galvovel", "uid = androidId");
			return androidid;
		} else {
			Log.v("galvovel", "uid = uuid");
			return UUID.randomUUID().toString().replace("-", "").toUpperCase();
		}
	}

	private static String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String date = formatter.format(new Date());
		// Removing the dashes leaves eight digits in year, month, day order.
		date = date.replace("-", "");
		return date;
	}

	// MTK双卡取IMEI IMSI 及ICCID码
	private static void get_IMEI_IMSI_ICCID() {

		TelephonyManager phoneMgr = (TelephonyManager) FHUnit.FHActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		Class<?> clazz = null;
		Method method_getFirst = null;
		Method method_getSecondary = null;

		clazz = phoneMgr.getClass();
		String I879_imei_card1 = null;
		String I879_imsi_card1 = null;
		String I879_iccid_card1 = null;
		String I879_imei_card2 = null;
		String I879_imsi_card2 = null;
		String I879_iccid_card2 = null;
		TelephonyManager phoneMgr1 = null;
		TelephonyManager phoneMgr2 = null;
		boolean isRead = false;

		Log.v("galvovel", "MTK读取...");
		try {
			// 获取方法
			method_getFirst = clazz.getMethod("getFirst");
			method_getSecondary = clazz.getMethod("getSecondary"); // 双卡

			// 取得相应的manager实例
			phoneMgr1 = (TelephonyManager) method_getFirst.invoke(phoneMgr);
			phoneMgr2 = (TelephonyManager) method_getSecondary.invoke(phoneMgr);
			int simState1 = phoneMgr1.getSimState();
			int simState2 = phoneMgr2.getSimState();
			// Only one card is read: card 1 if it is ready, otherwise card 2. The other card's
			// values stay null and its carrier is 0.
			if (simState1 == TelephonyManager.SIM_STATE_READY) {
				I879_imei_card1 = phoneMgr1.getDeviceId();
				I879_imsi_card1 = phoneMgr1.getSubscriberId();
				I879_iccid_card1 = phoneMgr1.getSimSerialNumber();
				isRead = true;
			} else if (simState2 == TelephonyManager.SIM_STATE_READY) {
				I879_imei_card2 = phoneMgr2.getDeviceId();
				I879_imsi_card2 = phoneMgr2.getSubscriberId();
				I879_iccid_card2 = phoneMgr2.getSimSerialNumber();
				isRead = true;
			}

			int pro1 = getCarrier(I879_imsi_card1);
			int pro2 = getCarrier(I879_imsi_card2);

			// Prefers the card whose carrier is 1, then 2, then 3, with card 1 winning ties. If
			// neither card has a known carrier, the ready card is taken. For example, card 1 on 3 and card
			// 2 on 2 selects card 2.
			boolean ispro1 = pro1 == 1 ? true
					: pro2 == 1 ? false : pro1 == 2 ? true : pro2 == 2 ? false
							: pro1 == 3 ? true : pro2 == 3 ? false
									: simState1 == TelephonyManager.SIM_STATE_READY;

			if (ispro1) {
				Log.v("galvovel", "sms-1");
				imsi = I879_imsi_card1;
				imei = I879_imei_card1;
				iccid = I879_iccid_card1;
			} else {
				Log.v("galvovel", "sms-2");
				imsi = I879_imsi_card2;
				imei = I879_imei_card2;
				iccid = I879_iccid_card2;
			}

			// Nulls become "" before the early return, so the dual-card path never leaves these
			// fields null.
			if (imsi == null)
				imsi = "";
			if (imei == null)
				imei = "";
			if (iccid == null)
				iccid = "";

			// If neither card was ready, the empty strings set above stay in place unless the
			// default read below finds a ready SIM.
			if (isRead)
				return;
		} catch (Exception e) {
			Log.v("galvovel", "I879读取错误...");
		}

		Log.v("galvovel", "默认读取...");
		try {
			// The default read only overwrites when the SIM is ready; otherwise the fields keep
			// what they held, which is "localhost" if the dual-card path threw before assigning.
			if (phoneMgr.getSimState() == TelephonyManager.SIM_STATE_READY) {
				imei = phoneMgr.getDeviceId();
				imsi = phoneMgr.getSubscriberId();
				iccid = phoneMgr.getSimSerialNumber();
			}
		} catch (Exception e1) {
			Log.v("galvovel", "默认读取错误...");
		}

		if (imsi == null)
			imsi = "";
		if (imei == null)
			imei = "";
		if (iccid == null)
			iccid = "";

		if (imsi == null)
			imsi = "";
		if (imei == null)
			imei = "";
		if (iccid == null)
			iccid = "";
	}

}
