package com.galvovel;

class FHHttpActivityVer extends Thread {
	FHHttpActivityVer() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp->活动版本获取...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_ACTIVITYVER, GameData.jsonActivityVer,
					45);
			// Any reply but "500" is parsed and passed to sl[45]; exceptions are reported via onFail.
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[45]
						.onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 活动版本获取成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[45].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 活动版本获取失败！" + result);
			}
		} catch (Exception e) {
			com.galvovel.FHHttp.sl[45].onFail("失败");
		}
	}
}
