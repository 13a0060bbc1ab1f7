/*
 * Posts GameData.jsonGetChat with index 30 on its own thread and reports to sl[30]: the parsed
 * reply, or onFail for a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpGetChat extends Thread {
	FHHttpGetChat() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp->获取发言...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_GETCHAT, GameData.jsonGetChat,
					30);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[30]
						.onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 获取发言成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[30].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 获取发言失败！" + result);
			}
		} catch (Exception e) {
			// This is also reached if parsing the reply throws, so sl[30] can see onFail after a
			// non-"500" reply.
			com.galvovel.FHHttp.sl[30].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 获取发言失败！" + e);
		}
	}
}
