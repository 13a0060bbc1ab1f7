/*
 * Posts GameData.jsonUserInfo with index 13 on its own thread and passes listener sl[13] the
 * parsed reply, or onFail for a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpUserInfo extends Thread {
	FHHttpUserInfo() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 用户信息...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_USERINFO, GameData.jsonUserInfo,
					13);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[13].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步 用户信息成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[13].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步 用户信息失败！" + result);
			}
		} catch (Exception e) {
			// This is also reached when parsing throws, so a non-"500" reply that is not valid
			// JSON ends as onFail.
			com.galvovel.FHHttp.sl[13].onFail("失败");
		}
	}
}
