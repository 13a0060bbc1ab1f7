package com.jalnetor.main;

import com.badlogic.gdx.Gdx;
import com.jalnetor.game.bean.GameData;

import unnamed.ActivityManager;
import unnamed.DiamondBuyItem;
import unnamed.GameController;
import unnamed.GoldShopItem;
import unnamed.MainStage;
import unnamed.MessageDialog;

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

	/**
	 * The platform's answer to an order, from any thread, handled on the render thread. Not paid
	 * shows msg and changes nothing, not even the TypeTips follow-up; paid grants the pay point.
	 */
	public void onPayResult(final int payIndex, final boolean paid, final String msg) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				if (paid) {
					payOK(payIndex);
				} else {
					TypeTips = 0;
					MessageDialog.instance.show(msg);
				}
			}
		});
	}

	/**
	 * Grants what pay point payIndex sells through the buy-OK methods of the panels that sell it,
	 * the battle's (MainStage) or the menu's (GameController); the plane or equipment of an order
	 * was recorded at the order by GameData.setBuyFeijiID/setBuyZhuangbeiID. Past talkindata's
	 * points, 30 is SuperGiftPanel's "all planes" and 31 EquipmentGiftPanel's pack.
	 */
	void payOK(int payIndex) {
		boolean battle = JalneTorGame.GAME_state == 2;
		MainStage stage = MainStage.instance;
		GameController menu = GameController.instance;
		switch (payIndex) {
		case 0:
		case 1:
		case 2:
		case 3:
			// sendMenuType 3: the try-on box of the battle
			if (sendMenuType == 3) {
				stage.claimBox();
			} else {
				GameData.buyZhuangbei(true);
			}
			MessageDialog.instance.show("恭喜您!购买成功!");
			break;
		case 4:
		case 5:
			// sendMenuType 3: the VIP offer of the battle's reward panel
			if (sendMenuType == 3) {
				stage.rewardPanel.upgradeVip();
			} else {
				(battle ? stage.guidePanel : menu.vipPanel).upgradeVip();
			}
			MessageDialog.instance.show("提升VIP等级成功");
			break;
		case 7:
		case 8:
		case 9:
		case 10:
			// 7 (200 diamonds) is the last row of dataZuanshi, 10 the first
			new DiamondBuyItem(10 - payIndex).completePurchaseNoFlag();
			break;
		case 11:
		case 12:
		case 13:
		case 14:
			new GoldShopItem(14 - payIndex).completeDefaultBuy();
			break;
		case 15:
			(battle ? stage.boxPanel : menu.shopDialog).buyTili();
			break;
		case 16:
		case 17:
		case 18:
			GameData.buyFeiJi();
			// sendMenuType 0: bought from the plane unlock dialog
			if (sendMenuType == 0) {
				(battle ? stage.levelPanel : menu.planeUnlock).handleBuy();
			}
			MessageDialog.instance.show("恭喜您!购买成功!");
			break;
		case 19:
			(battle ? stage.adPanel : menu.superGift).buySuperBox();
			break;
		case 23:
			stage.rewardPanel.finishRewards();
			break;
		case 30:
			if (battle) {
				stage.adPanel.unlockAllPlanes();
			} else {
				menu.superGift.completePurchase();
			}
			MessageDialog.instance.show("恭喜您!购买成功!");
			break;
		case 31:
			if (battle) {
				stage.videoPanel.finishTryOn();
			} else {
				menu.equipGift.finishPurchase();
			}
			MessageDialog.instance.show("恭喜您!购买成功!");
			break;
		}
		ActivityManager.instance.save();
	}
}
