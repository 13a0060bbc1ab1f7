/*
 * Builds a registration JSON from the PhoneData fields and posts it with index 1 on a background
 * thread; the reply is only logged, and no listener is called.
 */
package com.galvovel;

class FHHttpReg extends Thread {
	FHHttpReg() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 注册用户...");
		unnamed.JsonMap json = new unnamed.JsonMap();
		try {
			json.put("gameUid", PhoneData.gameUid);
			json.put("channelUid", PhoneData.channelUid);
			json.put("gameVer", PhoneData.gameVer);
			json.put("iccid", PhoneData.iccid);
			json.put("imei", PhoneData.imei);
			json.put("imsi", PhoneData.imsi);
			// Integer.valueOf boxes the carrier value so the map holds an Integer object for it.
			json.put("carrier", Integer.valueOf(PhoneData.carrier));
			json.put("osVersion", PhoneData.osVersion);
			json.put("model", PhoneData.model);
			json.put("mac", PhoneData.mac);
			json.put("ip", PhoneData.ip);
			json.put("androidid", PhoneData.androidid);
			json.put("brand", PhoneData.brand);
			json.put("uid", PhoneData.uid);
			Log.v("galvovel", "FHHTTP-> 注册json = " + json.toString());
			// Any exception from building the map or from posting ends the thread silently, and a
			// "500" reply is only logged.
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_REG, json, 1);
			if (!result.equals("500")) {
				Log.v("galvovel", "FHHTTP-> 注册返回成功！" + result);
			} else {
				Log.v("galvovel", "FHHTTP-> 注册返回失败！" + result);
			}
		} catch (Exception localException) {
		}
	}
}
