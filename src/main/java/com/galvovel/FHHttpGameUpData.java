/*
 * Posts GameData's game-up-data JSON with index 36 on a background thread; a non-"500" reply is
 * stored through GameData's setter and then read back for sl[36].
 */
package com.galvovel;

class FHHttpGameUpData extends Thread {
	FHHttpGameUpData() {}
	@Override
	public void run() {
		Log.v("galvovel", "FHHttp-> 同步基本存档数据...");
		// An exception ends the thread with no call on sl[36], while a "500" reply gets onFail.
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_GameUpData, GameData.getJsonGameUpData(),
					36);
			if (!result.equals("500")) {
				GameData.setJsonGameUpData(result);
				com.galvovel.FHHttp.sl[36].onSuccess(GameData.getJsonGameUpData());
				Log.v("galvovel", "FHHTTP-> 同步基本数据成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[36].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步基本数据失败！" + result);
			}
		} catch (Exception e) {
		}
	}
}
