package com.galvovel;

/**
 * Told by FHHttp when a request starts, when it fails to connect and when it completes.
 */
public interface HttpListener {
	void onStart();

	void onFail(String error);

	void onCom();
}
