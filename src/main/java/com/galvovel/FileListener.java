package com.galvovel;

/**
 * Receives a file downloaded by FHHttp.downFile, or the error message.
 */
public interface FileListener {
	void onSuccess(byte[] data);

	void onFail(String error);
}
