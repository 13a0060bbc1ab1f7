/*
 * Waits 15000 ms on its own thread and then reports onFail to FHHttp.httpListener, unless the
 * thread is interrupted first.
 */
package com.galvovel;

class FHHttpTimeout extends Thread {
	private final int threadID;

	FHHttpTimeout(int tid) {
		this.threadID = tid;
	}

	@Override
	public void run() {
		long time = System.currentTimeMillis();
		// Busy-waits, checking the interrupt flag on each pass; an interrupt at 3000 ms, for
		// example, returns with no onFail call.
		while (System.currentTimeMillis() - time <= 15000) {
			if (Thread.interrupted()) {
				return;
			}
		}
		com.galvovel.FHHttp.httpListener.onFail("失败");
		Log.v("threadTimeOut", "连接超时  threadID=" + this.threadID);
	}
}
