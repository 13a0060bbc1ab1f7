/*
 * Maps an IP address to a two-digit province code by asking a configured look-up service and
 * matching the returned region name against a fixed table, and maps a code back to an address from
 * that table. PhoneData sets lookupUrl from manifest meta-data before it calls getPro, so that
 * order decides whether a look-up happens at all.
 */
package com.galvovel;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import unnamed.JsonData;
import unnamed.JsonUtil;

public class GetProvince {
	/**
	 * Each row is name, code, address; getPro matches on the name, getIp on the code. Every name
	 * is two characters, matching the two-character prefix getPro takes from the region.
	 */
	static String[][] provinces = { { "北京", "01", "1.92.255.255" },
			{ "天津", "02", "58.194.96.0" }, { "上海", "03", "114.80.166.240" },
			{ "重庆", "04", "222.182.90.0" }, { "河北", "05", "27.184.96.0" },
			{ "河南", "06", "59.69.160.0" }, { "云南", "07", "61.138.199.193" },
			{ "辽宁", "08", "58.154.0.0" }, { "黑龙", "09", "221.206.15.255" },
			{ "湖南", "10", "220.168.0.0" }, { "安徽", "11", "36.4.0.0" },
			{ "山东", "12", "110.194.73.18" }, { "新疆", "13", "61.128.101.0" },
			{ "江苏", "14", "58.67.180.0" }, { "浙江", "15", "60.163.255.255" },
			{ "江西", "16", "220.176.115.58" }, { "湖北", "17", "202.103.9.0" },
			{ "广西", "18", "124.226.251.207" }, { "甘肃", "19", "211.165.192.0" },
			{ "山西", "20", "59.48.8.183" }, { "内蒙", "21", "58.18.0.0" },
			{ "陕西", "22", "58.195.128.0" }, { "吉林", "23", "222.34.33.1" },
			{ "福建", "24", "58.22.127.0" }, { "贵州", "25", "221.13.21.194" },
			{ "广东", "26", "211.162.62.161" }, { "青海", "27", "61.133.234.106" },
			{ "西藏", "28", "220.182.50.226" }, { "四川", "29", "222.208.120.45" },
			{ "宁夏", "30", "222.23.243.121" }, { "海南", "31", "58.66.194.0" },
			{ "未知", "99", "1.1.1.1" } };

	public static String getIp(String pro) {
		for (int i = 0; i < provinces.length; i++) {
			// Returns the address of the first row whose code equals pro, or null for an unknown
			// or null code; "99" gives the last row.
			if (provinces[i][1].equals(pro))
				return provinces[i][2];
		}
		return null;
	}

	/**
	 * 查询地址 (the look-up URL the address is appended to), from the meta-data "ipLookup"; without it
	 * no look-up is made and the province is "99".
	 */
	static String lookupUrl;

	// 服务返回错误码或未匹配到省份时返回 null，解析异常时返回 "99"
	public static String getPro(String ip) {

		String pro = null;
		if (lookupUrl == null)
			return "99";

		try {

			String jsonstr = httpGet(lookupUrl
					+ ip);

			JsonData info = JsonUtil.parse(jsonstr);

			if (info.getInt("code") == 0) {
				try {
					String data = info.getString("data");
					JsonData pinfo = JsonUtil.parse(data);
					String prov = pinfo.getString("region");
					// A region shorter than two characters throws here and is caught as unknown,
					// giving "99". Example: "黑龙江省" gives "黑龙", which matches code "09".
					String uper = prov.charAt(0) + "" + prov.charAt(1);
					for (int j = 0; j < provinces.length; j++) {
						if (provinces[j][0].indexOf(uper) != -1) {
							pro = provinces[j][1];
						}
					}
				} catch (Exception e1) {
					System.out.println("unknowIP = " + ip);
					pro = "99";
				}
			}
		} catch (Exception e) {
			System.out.println("unknowIP = " + ip);
			pro = "99";
		}

		return pro;
	}

	private static String httpGet(String url) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		String responseText = "";

		// Both the connect and the read timeout are 5000 ms, which bounds how long the calling
		// thread waits in each phase.
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

		try {
			HttpResponse response = httpClient.execute(httpGet);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				responseText = EntityUtils.toString(entity, HTTP.UTF_8);
			} else {
				// A non-200 status yields "er" and an exception yields "ex" rather than throwing,
				// so getPro always receives a string.
				responseText = "er";
			}
		} catch (Exception e) {
			responseText = "ex";
			return responseText;
		} finally {
			// Each call builds its own client and shuts its connection manager down here, so no
			// connection is reused between look-ups.
			httpGet.abort();
			httpClient.getConnectionManager().shutdown();
		}

		return responseText;
	}

}
