/*
 * Starts an Egame payment for one item alias when run, handing the outcome to an EgamePayListener
 * that wraps the caller's PayCallBack.
 */
package com.raldetia.pay;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

final class PayRunnable implements Runnable
{
	final DxPay owner;
	private final String toolsAlias;
	private final Activity activity;
	private final PayCallBack callback;

	PayRunnable(DxPay owner, String toolsAlias, Activity activity,
			PayCallBack callback)
	{
		this.owner = owner;
		this.toolsAlias = toolsAlias;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		HashMap paramsMap = new HashMap();
		paramsMap.put("toolsAlias", toolsAlias);
		// The item is identified by its tools alias, and "sms" is passed as the preferred payment
		// route.
		paramsMap.put("priority", "sms");
		EgamePay.pay(activity, paramsMap, new EgamePayListener(this, callback));
	}
}
