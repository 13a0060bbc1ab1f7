/*
 * Posts GameData.jsonMyRank with index 35 on a background thread and sends sl[35] the parsed
 * reply, or onFail for a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpMyRank extends Thread {
	FHHttpMyRank() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 我的排行列表...");
		try {
			String result = com.galvovel.FHHttp
					.httpPost(com.galvovel.FHHttp.URL_MyRank, GameData.jsonMyRank, 35);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[35].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步 我的排行列表成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[35].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步 我的排行列表失败！" + result);
			}
		} catch (Exception e) {
			// This is also reached when parsing throws after a non-"500" reply, so sl[35] gets
			// onFail instead of onSuccess.
			com.galvovel.FHHttp.sl[35].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 同步 我的排行列表失败！" + e);
		}
	}
}
