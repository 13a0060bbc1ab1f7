/*
 * Forwards the Egame SDK's three outcomes of one order to the PayCallBack as fixed messages; a
 * failure's message carries the SDK's error number in brackets.
 */
package com.raldetia.pay;

import java.util.Map;

/**
 * Hands the Egame result of one PayRunnable order to the callback.
 */
final class EgamePayListener implements cn.egame.terminal.paysdk.EgamePayListener
{
	final PayRunnable owner;
	private final PayCallBack callback;

	EgamePayListener(PayRunnable owner, PayCallBack callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void paySuccess(Map params)
	{
		// With no callback the result is dropped, and the params map is never read.
		if (callback != null)
			callback.onSuccess("订购结果：订购成功");
	}

	@Override
	public final void payFailed(Map params, int errorInt)
	{
		if (callback != null)
			callback.onFail("订购结果：订购失败(" + errorInt + ")");
	}

	@Override
	public final void payCancel(Map params)
	{
		if (callback != null)
			callback.onCancel("订购结果：取消订购");
	}
}
