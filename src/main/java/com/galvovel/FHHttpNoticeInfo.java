package com.galvovel;

class FHHttpNoticeInfo extends Thread {
	FHHttpNoticeInfo() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 公告信息...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_NOTICEINFO, GameData.jsonNoticeInfo,
					14);
			// Any reply other than "500" is parsed as JSON; if parsing throws, the listener's
			// onFail is called.
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[14].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步 公告信息成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[14].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步 公告信息失败！" + result);
			}
		} catch (Exception e) {
			com.galvovel.FHHttp.sl[14].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 同步 公告信息失败！" + e);
		}
	}
}
