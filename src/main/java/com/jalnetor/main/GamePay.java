package com.jalnetor.main;

/**
 * The game's payment channel where no billing SDK exists (the desktop): SMS, WeChat and Alipay
 * orders all come back not paid. AndroidGamePay sends the SMS orders through com.raldetia.pay.
 */
public class GamePay extends SendFinish {

	public void send(int payIndex) {
		onPayResult(payIndex, false, "购买失败：本机不支持短信支付");
	}

	public void sendWeiXin(int payIndex) {
		onPayResult(payIndex, false, "购买失败：本机不支持微信支付");
	}

	public void sendZhiFuBao(int payIndex) {
		onPayResult(payIndex, false, "购买失败：本机不支持支付宝支付");
	}
}
