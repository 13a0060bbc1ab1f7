package com.galvovel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * FHHttp's Handler on the Activity's main looper: runs startThread(msg.arg1) there. It is its own
 * class so that FHHttp loads where no android.* classes exist (desktop); it is loaded only when
 * FHUnit.FHActivity is set.
 */
class FHHandler extends Handler {
	FHHandler(Looper looper) {
		super(looper);
	}

	static Handler create(Looper looper) {
		return new FHHandler(looper);
	}

	public void handleMessage(Message msg) {
		int index = msg.arg1;
		FHHttp.startThread(index);
	}
}
