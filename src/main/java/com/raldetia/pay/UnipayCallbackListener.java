/*
 * Forwards Unicom Unipay results to a PayCallBack. Status 1 is success, 2 is failure and 3 is
 * cancel, and each passes on the SDK's message text.
 */
package com.raldetia.pay;

import com.unicom.dcLoader.Utils;

final class UnipayCallbackListener
  implements Utils.UnipayPayResultListener
{
  private final PayCallBack callback;
  final LtPayTask owner;

  UnipayCallbackListener(LtPayTask owner, PayCallBack callback)
  {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void PayResult(String paramString1, int paramInt1, int paramInt2, String paramString2)
  {
    // Other status codes are dropped, as is any result when callback is null.
    switch (paramInt1)
    {
    default:
      break;
    case 1:
    	if (callback != null)
      {
    		callback.onSuccess(paramString2);
      }
      break;
    case 2:
    	if (callback != null)
      {
    		callback.onFail(paramString2);
      }
      break;
    case 3:
    	if (callback != null)
      {
    		callback.onCancel(paramString2);
      }
    }
  }
}
