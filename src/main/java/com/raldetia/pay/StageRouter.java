package com.raldetia.pay;

import android.app.Activity;

/**
 * A pay SDK as PayHandlerFactory makes it: init once at start, then pay one pay point per order.
 * The answer comes to the callback.
 */
public abstract class StageRouter
{
	public abstract void init(Activity activity);

	public abstract void pay(Activity activity, PayInfo payInfo, PayCallBack callback);
}
