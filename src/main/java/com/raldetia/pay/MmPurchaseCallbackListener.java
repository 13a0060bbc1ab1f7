/*
 * Receives purchase results from the MM purchase SDK for one pay task and turns the billing
 * outcome into a success or failure call on the PayCallBack. Init only logs its status, and the
 * other SDK hooks do nothing.
 */
package com.raldetia.pay;

import com.raldetia.util.LogUtil;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

final class MmPurchaseCallbackListener
  implements OnPurchaseListener
{
  final MmPayTask owner;
  private final PayCallBack callback;

  MmPurchaseCallbackListener(MmPayTask owner, PayCallBack callback)
  {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onAfterApply()
  {
  }

  @Override
  public final void onAfterDownload()
  {
  }

  @Override
  public final void onBeforeApply()
  {
  }

  @Override
  public final void onBeforeDownload()
  {
  }

  @Override
  public final void onBillingFinish(String paramString, HashMap paramHashMap)
  {
    // these MM result codes all count as a successful purchase
    if (("1030000".equalsIgnoreCase(paramString)) || ("1020000".equalsIgnoreCase(paramString)) || ("1090003".equalsIgnoreCase(paramString)))
    {
      // A null callback drops the result silently on either branch.
      if (callback != null)
    	  callback.onSuccess("订购结果：订购成功");
    }else if (callback != null)
    {
    	// Any other result code is a failure, and Purchase.getReason supplies the text shown after
    	// the prefix.
    	callback.onFail("订购结果：" + Purchase.getReason(paramString));
    }

  }

  @Override
  public final void onInitFinish(String paramString)
  {
    LogUtil.i("Init finish, status code = " + paramString);
  }

  @Override
  public final void onQueryFinish(String paramString, HashMap paramHashMap)
  {
  }

  @Override
  public final void onUnsubscribeFinish(String paramString)
  {
  }
}
