package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for China Telecom's Egame billing SDK (not available here), with the member
 * com.raldetia.pay calls. It charges nothing: every order answers "not paid" (payFailed) to the
 * listener it was given.
 */
public class EgamePay {
	public static void pay(Activity activity, Map params, EgamePayListener listener) {
		listener.payFailed(params, -1);
	}
}
