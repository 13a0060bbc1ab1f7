/*
 * MM billing: init sets the app id and key, when an "mm" PayParam exists, before starting the SDK;
 * each pay orders its code on the UI thread through MmPayTask.
 */
package com.raldetia.pay;

import android.app.Activity;

import mm.purchasesdk.Purchase;

/**
 * China Mobile's MM billing.
 */
public class MmPay extends StageRouter
{
	@Override
	public void init(Activity activity)
	{
		PayParam param = PayManager.getPayParam("mm");
		if (param != null)
		{
			Purchase.getInstance().setAppInfo(param.appId, param.appKey);
		}
		Purchase.getInstance().init(activity, new MmPurchaseLogListener(this));
	}

	@Override
	public void pay(Activity activity, PayInfo payInfo, PayCallBack callback)
	{
		activity.runOnUiThread(new MmPayTask(activity, payInfo.code, callback));
	}
}
