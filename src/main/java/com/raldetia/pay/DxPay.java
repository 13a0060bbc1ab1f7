package com.raldetia.pay;

import android.app.Activity;

/**
 * China Telecom's billing (Egame); the pay code is the tool alias.
 */
public class DxPay extends StageRouter
{
	@Override
	public void init(Activity activity)
	{
	}

	@Override
	public void pay(Activity activity, PayInfo payInfo, PayCallBack callback)
	{
		activity.runOnUiThread(new PayRunnable(this, payInfo.code, activity, callback));
	}
}
