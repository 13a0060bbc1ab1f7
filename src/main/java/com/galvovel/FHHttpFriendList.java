/*
 * Posts GameData.jsonFriendList with index 6 on a background thread and sends the parsed reply to
 * sl[6], or calls onFail for a "500" reply or an exception.
 */
package com.galvovel;

class FHHttpFriendList extends Thread {
	FHHttpFriendList() {}
	@Override
	public void run() {
		// The type lookup runs outside the try, so an exception from it skips every sl[6] call.
		Log.v("galvovel", "FHHttp-> 好友列表..." + GameData.jsonFriendList.get("type"));
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_FRIENDLIST, GameData.jsonFriendList,
					6);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[6]
						.onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步好友列表成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[6].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步好友列表失败！" + result);
			}
		} catch (Exception e) {
			com.galvovel.FHHttp.sl[6].onFail("失败");
			Log.v("galvovel", "FHHTTP-> 同步好友列表失败！" + e);
		}
	}
}
