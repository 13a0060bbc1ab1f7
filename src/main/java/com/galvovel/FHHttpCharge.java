/*
 * Posts GameData.jsonCharge with index 4 on its own thread; the reply is only logged, and no
 * listener is called on success, failure or exception.
 */
package com.galvovel;

class FHHttpCharge extends Thread {
	FHHttpCharge() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 人民币资源...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_CHARGE, GameData.jsonCharge,
					4);
			if (!result.equals("500")) {
				Log.v("galvovel", "FHHTTP-> 同步人民币资源成功！" + result);
			} else {
				Log.v("galvovel", "FHHTTP-> 同步人民币资源失败！" + result);
			}
		} catch (Exception e) {
		}
	}
}
