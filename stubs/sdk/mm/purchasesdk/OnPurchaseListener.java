package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the listener of China Mobile's MM billing SDK (not available here), with the
 * members com.raldetia.pay implements. See Purchase.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String code, HashMap result);

	void onInitFinish(String code);

	void onQueryFinish(String code, HashMap result);

	void onUnsubscribeFinish(String code);
}
