/*
 * Posts GameData.jsonCDK with index 11 on a background thread, and sl[11] gets either the parsed
 * reply or onFail for a "500" reply or any exception.
 */
package com.galvovel;

class FHHttpCdk extends Thread {
	FHHttpCdk() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 兑换码...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_CDK, GameData.jsonCDK,
					11);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[11].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步兑换码成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[11].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步兑换码失败！" + result);
			}
		} catch (Exception e) {
			// This is also reached when parsing or onSuccess throws after a non-"500" reply.
			com.galvovel.FHHttp.sl[11].onFail("失败");
		}
	}
}
