/*
 * Posts GameData.jsonPurchaseAndReward with index 3 on a background thread; the reply is only
 * logged, and exceptions are dropped without notifying anyone.
 */
package com.galvovel;

class FHHttpPurchaseAndReward extends Thread {
	FHHttpPurchaseAndReward() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 虚拟资源...");
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_PURCHASEANDREWARD,
					GameData.jsonPurchaseAndReward, 3);
			if (!result.equals("500")) {
				Log.v("galvovel", "FHHTTP-> 同步消耗虚拟资源成功！" + result);
			} else {
				Log.v("galvovel", "FHHTTP-> 同步消耗虚拟资源失败！" + result);
			}
		} catch (Exception e) {
		}
	}
}
