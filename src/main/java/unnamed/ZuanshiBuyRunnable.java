/*
 * Buy action run from a ShopButtonListener. With FanLiBox 1 and no super box bought, it shows an
 * ad in GAME_state 2 or otherwise opens panel 54. In every other case it picks a code for
 * slistener.send from close15.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class ZuanshiBuyRunnable implements Runnable {
    final ShopButtonListener owner;

    ZuanshiBuyRunnable(ShopButtonListener listener) {
        this.owner = listener;
    }

    public void run() {
        
        if(JalneTorGame.FanLiBox==1&&!GameData.isBuySuperBox){
        	if(JalneTorGame.GAME_state == 2){
        		MainStage.instance.showAd(null, null);
        	}else{
		        		GameController.instance.superGift.setMode(0);
		        		GameController.instance.superGift.setPurchase(1, 200.0F);
		        		GameController.instance.showPanel(54);
        	}
        }else{
        	SendFinish.sendMenuType=100;
	        if(JalneTorGame.close15==0){
	        	// 200 minus the current diamonds is the shortfall; code 10 is sent when it exceeds
	        	// the amount of entry 1, and 9 otherwise.
	        	if(200-GameData.getZuanShi()>GameData.dataZuanshi.get(1).num[0]){
	        		 JalneTorGame.jalneTor.slistener.send(10);
	        	}else{
	        		 JalneTorGame.jalneTor.slistener.send(9);
	        	}
	        }else if(JalneTorGame.close15==1){
	        	
	        	 JalneTorGame.jalneTor.slistener.send(10);
	        }else if(JalneTorGame.close15==2){
	        	// Scans from the last entry down and sends 3-i+7 for the first entry whose amount
	        	// exceeds the shortfall, so i=3 gives 7 and i=0 gives 10. Nothing is sent if no
	        	// entry exceeds it.
	        	for(int i=GameData.dataZuanshi.size-1;i>=0;i--){
	        		if(200-GameData.getZuanShi()<GameData.dataZuanshi.get(i).num[0]){
	        			 JalneTorGame.jalneTor.slistener.send(3-i+7);
	    	        	break;
	        		}
	        	}
	        }else if(JalneTorGame.close15==3){
	        	 JalneTorGame.jalneTor.slistener.send(8);
	        }
        }
    }
}
