package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's billing SDK (not available here), with the members
 * com.raldetia.pay calls. It charges nothing: every order answers "not paid" (flag 2, failed) to
 * the listener it was given.
 */
public class Utils {
	/**
	 * flag: 1 paid, 2 failed, 3 cancelled.
	 */
	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	private static Utils instance;

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, 2, 0, "订购结果：未支付");
	}
}
