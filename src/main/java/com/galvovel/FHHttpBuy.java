/*
 * Posts GameData.jsonBuy with index 31 on its own thread and passes the parsed non-"500" reply to
 * listener sl[31].
 */
package com.galvovel;

class FHHttpBuy extends Thread {
	FHHttpBuy() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp->购买...");
		// An exception here ends the thread without any call on sl[31], while a "500" reply gets
		// onFail.
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_BUY, GameData.jsonBuy,
					31);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[31].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 购买成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[31].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 购买失败！" + result);
			}
		} catch (Exception e) {
		}
	}
}
