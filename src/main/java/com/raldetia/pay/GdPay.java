package com.raldetia.pay;

import android.app.Activity;

/**
 * "gd" names a billing SDK the game does not hold: every order fails.
 */
public class GdPay extends StageRouter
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
