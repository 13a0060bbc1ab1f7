/*
 * Maps a PayType name to a new payment handler. Known names pick their handler, unknown names get
 * DefaultPay, and a null PayType returns null.
 */
package com.raldetia.pay;

public final class PayHandlerFactory
{
	public static StageRouter createHandler(PayType paramPayType)
	{
		StageRouter localObject = null;
		if (paramPayType != null)
		{
			if ("mm".equals(paramPayType.name))
				localObject = new MmPay();
			else if ("gd".equals(paramPayType.name))
				localObject = new GdPay();
			else if ("lt".equals(paramPayType.name))
				localObject = new LtPay();
			else if ("dx".equals(paramPayType.name))
				localObject = new DxPay();
			else if ("mango".equals(paramPayType.name))
				localObject = new MangoPay();
			else
				localObject = new DefaultPay();
		}
		return localObject;
	}
}
