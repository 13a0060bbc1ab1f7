package com.raldetia.pay;

import android.app.Activity;

/**
 * Any pay type without an SDK of its own: every order fails.
 */
public class DefaultPay extends StageRouter
{
	@Override
	public void init(Activity activity)
	{
	}

	@Override
	public void pay(Activity activity, PayInfo payInfo, PayCallBack callback)
	{
		callback.onFail("订购结果：不支持的支付方式");
	}
}
