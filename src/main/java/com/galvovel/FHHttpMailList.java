/*
 * Posts GameData.jsonMailList with index 8 on a background thread and hands sl[8] either the
 * parsed reply or onFail for a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpMailList extends Thread {
	FHHttpMailList() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 邮件列表...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_MAILLIST, GameData.jsonMailList,
					8);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[8].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步邮件列表成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[8].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步邮件列表失败！" + result);
			}
		} catch (Exception e) {
			// This also runs when onSuccess or the parse throws, so sl[8] may receive both calls.
			com.galvovel.FHHttp.sl[8].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 同步邮件列表失败！" + e);
		}
	}
}
