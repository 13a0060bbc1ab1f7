package com.raldetia.pay;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

/**
 * Orders one pay code at Unicom; the result reaches the callback through UnipayCallbackListener.
 */
final class LtPayTask implements Runnable
{
	private final Activity activity;
	private final String payCode;
	private final PayCallBack callback;

	LtPayTask(Activity activity, String payCode, PayCallBack callback)
	{
		this.activity = activity;
		this.payCode = payCode;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		Utils.getInstances().pay(activity, payCode, new UnipayCallbackListener(this, callback));
	}
}
