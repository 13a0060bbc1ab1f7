/*
 * Posts GameData.jsonTopList with index 12 on its own thread and reports to listener sl[12],
 * sending the parsed reply when the response is not "500".
 */
package com.galvovel;

class FHHttpTopList extends Thread {
	FHHttpTopList() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 排行列表...");
		try {
			String result = com.galvovel.FHHttp
					.httpPost(com.galvovel.FHHttp.URL_TOPLIST, GameData.jsonTopList, 12);
			// A "500" reply goes to onFail; an exception also goes to onFail.
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[12].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步 排行列表成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[12].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步 排行列表失败！" + result);
			}
		} catch (Exception e) {
			// This also runs when the parse or onSuccess throws, so sl[12] may see onFail after a
			// non-"500" reply.
			Log.v("galvovel", "FHHTTP-> 同步 排行列表失败！" + e);
			com.galvovel.FHHttp.sl[12].onFail("失败");
		}
	}
}
