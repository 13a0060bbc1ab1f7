package com.galvovel;

class FHHttpSuperBox extends Thread {
	FHHttpSuperBox() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp->超级大礼包获取...");
		try {
			// Index 46 selects the request slot and the sl[46] listener; exceptions are reported
			// to the listener as a failure.
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_SUPERBOX, GameData.jsonSuperBox,
					46);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[46].onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 超级大礼包获取成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[46].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 超级大礼包获取失败！" + result);
			}
		} catch (Exception e) {
			com.galvovel.FHHttp.sl[46].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 超级大礼包获取失败！" + e);
		}
	}
}
