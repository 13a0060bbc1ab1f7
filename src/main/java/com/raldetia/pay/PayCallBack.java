package com.raldetia.pay;

/**
 * The answer of one order, with the SDK's message.
 */
public interface PayCallBack
{
	void onSuccess(String msg);

	void onFail(String msg);

	void onCancel(String msg);
}
