package com.jalnetor.main;

/**
 * The game's payment channel: the game calls send, sendWeiXin or sendZhiFuBao with a pay point
 * (an index of talkindata.mTitle / WeiXinTitle) on JalneTorGame.jalneTor.slistener, and the
 * platform's answer comes back here.
 */
public abstract class SendFinish {
	/** MessageDialog.openType to follow up once a payment has answered; 0 for none. */
	public static int TypeTips;
	/** Which menu sent the payment: 0 gold/plane/item, 1 shop/gift, 2 VIP/recommend, 3 upgrade, 100 diamond top-up. */
	public static int sendMenuType;

	public abstract void send(int payIndex);

	public abstract void sendWeiXin(int payIndex);

	public abstract void sendZhiFuBao(int payIndex);
}
