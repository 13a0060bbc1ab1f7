/*
 * Pay button of ShopDialog. touchDown and touchUp share the global press guard with the other
 * buttons, and a release over the button branches on ShopDialog.shopType. Types 1 and 2 fill
 * PayPanel and send the product through sendZhiFuBao or sendWeiXin, falling back to panel 57 when
 * neither is open. Type 0 does the same with parameter 15 when VIP is maxed or the owner is dirty,
 * and otherwise calls sendVipPay. Type 3 reports a stat, then either sends VIP pay or shows a
 * message.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class PayButtonListener2 extends ButtonClickListener {
    final ShopDialog owner;

    PayButtonListener2(ShopDialog dialog) {
        this.owner = dialog;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(JalneTorGame.isTouchBotton||JalneTorGame.touchTime_wait>0){
        	return false;
        }else{
        	JalneTorGame.isTouchBotton = true;
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    	JalneTorGame.isTouchBotton = false;
    	super.touchUp(event, x, y, pointer, button);
        // isOver checks that the release point lies on the actor, so dragging off the button
        // before lifting cancels the purchase.
        if(this.isOver(event.getListenerActor(), x, y)) {
        	switch (ShopDialog.shopType){
			 case 0:
				 if(GameData.vipLv>=GameData.dataVip.size || this.owner.dirty){
						PayPanel.payType=3;
		            	PayPanel.payParam=15;
		            	// sendZhiFuBao is preferred over sendWeiXin whenever both are open; cases
		            	// 1 and 2 keep the same order.
		            	if(JalneTorGame.openZhifubao>0){
		            		JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
		            	}else if(JalneTorGame.openWeixin>0){
		            		JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
		            	}else{
		            		GameController.instance.showPanel(57);
		            	}
				 }else{
					 this.owner.sendVipPay();
				 }
				 break;
			 case 1:
				 SendFinish.sendMenuType=1;
				 PayPanel.payType=0;
				 // This equals payIndex + 10: payIndex 1 gives 11 and payIndex 4 gives 14.
				 PayPanel.payParam= ShopDialog.payIndex + 11-1;
	            	if(JalneTorGame.openZhifubao>0){
	            		JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
	            	}else if(JalneTorGame.openWeixin>0){
	            		JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
	            	}else{
	            		GameController.instance.showPanel(57);
	            	}
	            break;
			 case 2:
				 SendFinish.sendMenuType=1;
				 	PayPanel.payType=1;
	            	// This equals payIndex + 6, so payIndex 1 gives 7.
	            	PayPanel.payParam= ShopDialog.payIndex + 7-1;
	            	
	            	if(JalneTorGame.openZhifubao>0){
	            		JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
	            	}else if(JalneTorGame.openWeixin>0){
	            		JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
	            	}else{
	            		GameController.instance.showPanel(57);
	            	}
	            	
                break;
			  case 3:
				  this.owner.reportStat();
				  if(GameData.vipLv<GameData.dataVip.size ){
					  this.owner.sendVipPay();
	              }else{
	          		MessageDialog.instance.show("vip等级已满");
	              }
			  break;
			default:
				break;
			 }
        }
    }
}
