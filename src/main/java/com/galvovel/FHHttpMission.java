/*
 * Posts GameData.jsonMisson with index 5 on its own thread; no listener is called, and the raw
 * reply may be kept as GameData.missonid.
 */
package com.galvovel;

class FHHttpMission extends Thread {
	FHHttpMission() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 闯关...");
		try {
			String res = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_MISSON, GameData.jsonMisson,
					5);
			if (!res.equals("500")) {
				// Only a non-"500" reply that arrives while missonid is null is kept; later
				// replies leave a non-null missonid unchanged.
				if (GameData.missonid == null) {
					GameData.missonid = res;
				}
				Log.v("galvovel", "FHHTTP-> 同步闯关成功！" + res);
			} else {
				Log.v("galvovel", "FHHTTP-> 同步闯关失败！" + res);
			}
		} catch (Exception e) {
		}
	}
}
