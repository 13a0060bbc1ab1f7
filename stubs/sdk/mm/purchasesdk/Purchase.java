package mm.purchasesdk;

import android.content.Context;

import mm.purchasesdk.core.PurchaseCode;

/**
 * Stand-in for China Mobile's MM billing SDK (not available here), with the members
 * com.raldetia.pay calls. It charges nothing: init answers "init ok", and every order answers
 * "not paid" (PurchaseCode.BILL_CANCEL_FAIL) to the listener it was given.
 */
public class Purchase {
	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(PurchaseCode.INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		listener.onBillingFinish(PurchaseCode.BILL_CANCEL_FAIL, null);
	}

	/**
	 * Text for a result code: the codes this stand-in answers, else the code itself.
	 */
	public static String getReason(String code) {
		if (PurchaseCode.INIT_OK.equals(code)) {
			return "初始化成功";
		}
		if (PurchaseCode.BILL_CANCEL_FAIL.equals(code)) {
			return "未支付";
		}
		return "错误码" + code;
	}
}
