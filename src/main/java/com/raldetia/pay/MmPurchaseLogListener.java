/*
 * Listener for the MM purchase SDK that only logs the outcome of SDK initialisation; billing,
 * query and unsubscribe results are ignored.
 */
package com.raldetia.pay;

import com.raldetia.util.LogUtil;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

final class MmPurchaseLogListener implements OnPurchaseListener
{
  final MmPay owner;

  MmPurchaseLogListener(MmPay owner)
  {
    this.owner = owner;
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
  }

  @Override
  public final void onInitFinish(String paramString)
  {
    LogUtil.i("Init finish, status code = " + paramString);
    // Logs the raw status code first, then the readable reason Purchase.getReason gives for it, so
    // both appear in the log.
    String str = "初始化结果：" + Purchase.getReason(paramString);
    LogUtil.i("result:" + str);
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
