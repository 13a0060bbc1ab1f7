package unnamed;

import com.jalnetor.main.JalneTorGame;

class EnterStateRunnable implements Runnable {
    final ShopDialog owner;

    EnterStateRunnable(ShopDialog dialog) {
        this.owner = dialog;
    }

    public void run() {
    	// Only shop type 4 acts; the two events are logged before the state change.
    	if(ShopDialog.shopType==4){
    		JalneTorGame.statisticsService.onEvent(29, null);
    		JalneTorGame.statisticsService.onEvent(20, null);
    		MenuManager.controller.setState(52, -1);
            // refresh the first matching screen found in the state stack
            for(int i=0;i<MenuManager.controller.states.size;i++){
            	 // The scan starts at index 0, so the lowest matching entry wins and only one
            	 // screen is refreshed.
            	 if(MenuManager.controller.states.get(i)==13){
             		MenuManager.controller.rankScreen.refresh();
             		break;
             	}else if(MenuManager.controller.states.get(i)==11){
             		MenuManager.controller.levelScreen.show(MenuManager.controller.levelSelect.selected);
             		break;
             	}else if(MenuManager.controller.states.get(i)==29){
             		MenuManager.controller.diamondScreen.refresh();
             		break;
             	}
            }
            
    	}
    }
}
