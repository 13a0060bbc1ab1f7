package com.raldetia.pay;

import android.app.Activity;

import mm.purchasesdk.Purchase;

/**
 * Orders one pay code at MM; the result reaches the callback through MmPurchaseCallbackListener.
 */
final class MmPayTask implements Runnable
{
	private final Activity activity;
	private final String payCode;
	private final PayCallBack callback;

	MmPayTask(Activity activity, String payCode, PayCallBack callback)
	{
		this.activity = activity;
		this.payCode = payCode;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		Purchase.getInstance().order(activity, payCode, new MmPurchaseCallbackListener(this, callback));
	}
}
