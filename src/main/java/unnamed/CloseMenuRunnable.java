/*
 * Runs when ZuanshiMenu's close button is clicked: it marks the menu closed, clears the
 * pending-close flag and calls set(10, -1), then may open panel 54 in mode 0.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class CloseMenuRunnable implements Runnable {
    final ZuanshiMenu owner;

    CloseMenuRunnable(ZuanshiMenu menu) {
        this.owner = menu;
    }

    public void run() {
    	owner.isOpen = false;
		if(GameController.closePending){
			GameController.closePending = false;
		}
		
        GameController.instance.set(10, -1);
        
        // Panel 54 opens only when all three switches match and the super box has not been bought.
        if(JalneTorGame.closeZiyuan==0&&JalneTorGame.FanLiBox==1&&!GameData.isBuySuperBox){
        	
        	GameController.instance.superGift.setMode(0);
    		GameController.instance.showPanel(54);
    		
        }
    }
}
