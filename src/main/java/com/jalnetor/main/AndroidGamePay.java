package com.jalnetor.main;

import android.app.Activity;

import com.raldetia.pay.PayCallBack;
import com.raldetia.pay.PayHandlerFactory;
import com.raldetia.pay.PayInfo;
import com.raldetia.pay.PayManager;
import com.raldetia.pay.StageRouter;

/**
 * SMS orders go to the pay SDK PayManager chose (PayManager.initPay first), with the pay point's
 * code from the app config; WeChat and Alipay have no SDK here, as on the desktop.
 */
public class AndroidGamePay extends GamePay {
	private final Activity activity;
	private final StageRouter handler;

	public AndroidGamePay(Activity activity) {
		this.activity = activity;
		handler = PayHandlerFactory.createHandler(PayManager.findPayType(PayManager.getCurrentPayName()));
		if (handler != null) {
			handler.init(activity);
		}
	}

	@Override
	public void send(final int payIndex) {
		PayInfo payInfo = PayManager.getPayInfo(String.valueOf(payIndex), PayManager.getCurrentPayName());
		if (handler == null || payInfo == null) {
			super.send(payIndex);
			return;
		}
		handler.pay(activity, payInfo, new PayCallBack() {
			public void onSuccess(String msg) {
				onPayResult(payIndex, true, msg);
			}

			public void onFail(String msg) {
				onPayResult(payIndex, false, msg);
			}

			public void onCancel(String msg) {
				onPayResult(payIndex, false, msg);
			}
		});
	}
}
