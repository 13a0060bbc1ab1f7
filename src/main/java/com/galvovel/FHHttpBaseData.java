/*
 * Posts GameData's base-data JSON with index 2 on a background thread, and unless the reply is
 * "500", saves it into GameData before notifying listener sl[2].
 */
package com.galvovel;

class FHHttpBaseData extends Thread {
	FHHttpBaseData() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 同步基本数据...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_BASEDATA, GameData.getJsonBaseData(),
					2);
			if (!result.equals("500")) {
				// The reply is stored first, so sl[2] gets the value as GameData returns it after
				// the update.
				GameData.setJsonBaseData(result);
				com.galvovel.FHHttp.sl[2].onSuccess(GameData.getJsonBaseData());
				Log.v("galvovel", "FHHTTP-> 同步基本数据成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[2].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步基本数据失败！" + result);
			}
		} catch (Exception e) {
		}
	}
}
