/*
 * Posts GameData.jsonMailGet with index 9 on its own thread so the caller does not wait, and
 * reports the outcome to listener sl[9].
 */
package com.galvovel;

class FHHttpMailGet extends Thread {
	FHHttpMailGet() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 邮件收取...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_MAILGet, GameData.jsonMailGet,
					9);
			// Non-"500" replies go parsed to sl[9]; a request or parse error reports onFail.
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[9].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步邮件收取成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[9].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步邮件收取失败！" + result);
			}
		} catch (Exception e) {
			// The error is logged before onFail, so the log entry is written even if the listener
			// throws.
			Log.v("galvovel", "FHHTTP-> 同步邮件收取失败！" + e);
			com.galvovel.FHHttp.sl[9].onFail("失败");
		}
	}
}
