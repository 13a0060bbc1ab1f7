/*
 * Unicom billing: init starts the SDK with an empty listener, and each pay orders its code on the
 * UI thread through LtPayTask.
 */
package com.raldetia.pay;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

/**
 * China Unicom's billing.
 */
public class LtPay extends StageRouter
{
	@Override
	public void init(Activity activity)
	{
		Utils.getInstances().initSDK(activity, new UnipayEmptyListener(this));
	}

	@Override
	public void pay(Activity activity, PayInfo payInfo, PayCallBack callback)
	{
		activity.runOnUiThread(new LtPayTask(activity, payInfo.code, callback));
	}
}
