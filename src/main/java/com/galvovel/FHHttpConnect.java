/*
 * Runs FHHttp.connect with the given URL and FileListener on a separate thread, and drops any
 * exception that call throws.
 */
package com.galvovel;

class FHHttpConnect extends Thread {
	private final String url;
	private final com.galvovel.FileListener fl;

	FHHttpConnect(String u, com.galvovel.FileListener f) {
		this.url = u;
		this.fl = f;
	}

	@Override
	public void run() {
		try {
			com.galvovel.FHHttp.connect(this.url, this.fl);
		} catch (Exception localException) {
		}
	}
}
