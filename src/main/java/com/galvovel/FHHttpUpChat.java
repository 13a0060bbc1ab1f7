/*
 * Posts GameData.jsonUpChat with index 29 on a background thread and sends sl[29] the parsed
 * reply, or onFail for a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpUpChat extends Thread {
	FHHttpUpChat() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp->发言...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_UPCHAT, GameData.jsonUpChat,
					29);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[29].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 发言成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[29].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 发言失败！" + result);
			}
		} catch (Exception e) {
			// Exceptions reach sl[29] as onFail without being logged, unlike a "500" reply.
			com.galvovel.FHHttp.sl[29].onFail("失败");
		}
	}
}
