package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the listener of China Telecom's Egame billing SDK (not available here). See
 * EgamePay.
 */
public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorInt);

	void payCancel(Map params);
}
