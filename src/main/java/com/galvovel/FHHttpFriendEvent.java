/*
 * Posts GameData.jsonFriendEvent with index 7 on its own thread and sends the parsed reply, or a
 * failure, to listener sl[7].
 */
package com.galvovel;

class FHHttpFriendEvent extends Thread {
	FHHttpFriendEvent() {}
	@Override
	public void run() {
		// The type lookup runs before the try, so an exception here leaves run without notifying
		// sl[7].
		Log.v("galvovel", "FHHttp-> 好友事件..." + GameData.jsonFriendEvent.get("type"));
		try {
			String result = com.galvovel.FHHttp.httpPost(com.galvovel.FHHttp.URL_FRIENDEVENT, GameData.jsonFriendEvent,
					7);
			if (!result.equals("500")) {
				com.galvovel.FHHttp.sl[7]
						.onSuccess(unnamed.JsonUtil.parse(result));
				Log.v("galvovel", "FHHTTP-> 同步好友事件成功！" + result);
			} else {
				com.galvovel.FHHttp.sl[7].onFail("失败");
				Log.v("galvovel", "FHHTTP-> 同步好友事件失败！" + result);
			}
		} catch (Exception e) {
			com.galvovel.FHHttp.sl[7].onFail("失败");
		}
	}
}
