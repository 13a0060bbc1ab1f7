/*
 * Posts GameData.jsonCreateJiang to URL_CreateJiang with index 38 on its own thread and passes
 * sl[38] the parsed reply or a failure.
 */
package com.galvovel;

class FHHttpNewbieReward extends Thread {
	FHHttpNewbieReward() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 新手奖励...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_CreateJiang, GameData.jsonCreateJiang,
					38);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[38].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 新手奖励成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[38].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 新手奖励失败！" + result);
			}
		} catch (Exception e) {
			// Exceptions from the request, the parse or onSuccess all end here as onFail, with
			// nothing logged.
			com.galvovel.FHHttp.sl[38].onFail("失败");
		}
	}
}
