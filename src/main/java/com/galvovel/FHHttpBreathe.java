/*
 * Posts an empty JSON map to URL_RELINE with index 32 on its own thread, then sends the parsed
 * reply to sl[32], or calls onFail on a "500" reply or any exception.
 */
package com.galvovel;

class FHHttpBreathe extends Thread {
	FHHttpBreathe() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp->呼吸...");
		try {
			// No fields are added, so the request body is an empty map.
			unnamed.JsonMap j = new unnamed.JsonMap();
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_RELINE, j,
					32);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[32].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 呼吸成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[32].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 呼吸失败！" + result);
			}
		} catch (Exception e) {
			Log.v("galvovel", "FHHTTP-> 呼吸失败！" + e);
			com.galvovel.FHHttp.sl[32].onFail("失败");
		}
	}
}
