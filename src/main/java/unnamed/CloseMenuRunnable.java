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
		if(MenuManager.closePending){
			MenuManager.closePending = false;
		}
		
        // Returns to state 10 before any follow-up menu opens.
        MenuManager.controller.setState(10, -1);
        
        // Menu 54 follows only when closeZiyuan is 0 and the FanLiBox offer is still unbought.
        if(JalneTorGame.closeZiyuan==0&&JalneTorGame.FanLiBox==1&&!GameData.isBuySuperBox){
        	
        	MenuManager.controller.ad.setType(0);
    		MenuManager.controller.openMenu(54);
    		
        }
    }
}
