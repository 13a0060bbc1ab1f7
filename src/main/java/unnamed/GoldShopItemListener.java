/*
 * Handles presses on a GoldShopItem's buy button, using the same global touch lock as
 * ActivityItemTouchListener. It then routes the purchase by GameData.zhifu and the row's payType,
 * either as a money payment through the pay panel or slistener, or as a diamond-for-gold exchange
 * done on the spot.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class GoldShopItemListener extends ButtonClickListener {
	final GoldShopItem shopItem;

	GoldShopItemListener(GoldShopItem shopItem) {
		this.shopItem = shopItem;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			return super.touchDown(event, x, y, pointer, button);
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// zhifu values other than 0, 1 and 2, and payType values other than 0 and 1, fall through
		// with no effect.
		if (GameData.zhifu == 0) {
			if (shopItem.payType == 0) {			
				// The pay panel is used only when openDuanxin is 0 and openWeixin or openZhifubao
				// is positive; otherwise slistener.send is called. Both paths use code 3 - index +
				// 11 (index 0 gives 14, index 3 gives 11) and record the row as the shop panel's
				// selection.
				if(JalneTorGame.openDuanxin == 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0)){
					//打开支付面板
					GameController.instance.showPanel(56);
					SendFinish.sendMenuType = 0;//买金币
					PayPanel.payType = 0;
					PayPanel.payParam = 3-shopItem.index+11;
					GameController.instance.shopPanel.setSelectedItem(shopItem);	
				}else{
					//发送短信
					GameController.instance.shopPanel.setSelectedItem(shopItem);
					SendFinish.sendMenuType = 0;//买金币
					JalneTorGame.jalneTor.slistener.send(3-shopItem.index+11);					
				}
			} else if (shopItem.payType == 1) {
				// On success it deducts jiage[1] diamonds, credits num[1] gold, reports id index +
				// 5 with amount jiage[1] * 10, and saves; on a shortfall it calls set(9, -1) and
				// openZuanshibuzu with the price.
				if (GameData.getZuanShi() >= shopItem.jinbiData.jiage[1]) {
	        		GameData.addZuanShi(-shopItem.jinbiData.jiage[1]);
	        		GameData.addJinBi(shopItem.jinbiData.num[shopItem.payType]);	
	        		MessageDialog.instance.show("兑换成功");
	        		GameController.isPaying = false;	
	        		JalneTorGame.statisticsService.onPurchase(shopItem.index + 5, 1,shopItem.jinbiData.jiage[1] * 10);
	        		ActivityManager.instance.save();
				} else{
					GameController.instance.set(9, -1);
					GameData.openZuanshibuzu(shopItem.jinbiData.jiage[1]);
				}
			}
		} else if (GameData.zhifu == 1) {
			// Indices above 1 use 5 - index + 11 (index 2 gives 14); indices 0 and 1 use 1 - index
			// + 27 (0 gives 28, 1 gives 27). The zhifu 2 branch below uses the same codes.
			if (shopItem.index > 1)
				JalneTorGame.jalneTor.slistener.sendWeiXin(5 - shopItem.index + 11);
			else
				JalneTorGame.jalneTor.slistener.sendWeiXin(1 - shopItem.index + 27);
			GameController.instance.shopPanel.setSelectedItem(shopItem);
		} else if (GameData.zhifu == 2) {
			if (shopItem.index > 1)
				JalneTorGame.jalneTor.slistener.sendZhiFuBao(5 - shopItem.index + 11);
			else
				JalneTorGame.jalneTor.slistener.sendZhiFuBao(1 - shopItem.index + 27);
			GameController.instance.shopPanel.setSelectedItem(shopItem);
		}
	}
}
