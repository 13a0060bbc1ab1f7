/*
 * Posts GameData.jsonFeedback with index 10 from a background thread and reports to sl[10]: the
 * parsed reply on success, or onFail on a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpFeedback extends Thread {
	FHHttpFeedback() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 玩家反馈...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_FEEDBACK, GameData.jsonFeedback,
					10);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[10].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步玩家反馈成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[10].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步玩家反馈失败！" + result);
			}
		} catch (Exception e) {
			// This runs even when onSuccess itself threw, so sl[10] can receive both calls.
			com.galvovel.FHHttp.sl[10].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 同步玩家反馈失败！" + e);
		}
	}
}
