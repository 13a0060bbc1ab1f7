/*
 * Unipay result listener whose PayResult does nothing, so every result it receives is discarded.
 */
package com.raldetia.pay;

import com.unicom.dcLoader.Utils;

final class UnipayEmptyListener implements Utils.UnipayPayResultListener
{
	final LtPay owner;

	UnipayEmptyListener(LtPay owner)
	{
		this.owner = owner;
	}

	@Override
	public final void PayResult(String paramString1, int paramInt1, int paramInt2, String paramString2)
	{
	}
}
