/*
 * Follow-up action for ShopDialog that does something only when shopType is 4: it reports two
 * statistics events, calls set(52, -1), then resumes the first matching screen it finds in
 * openPanels.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

class EnterStateRunnable implements Runnable {
    final ShopDialog owner;

    EnterStateRunnable(ShopDialog dialog) {
        this.owner = dialog;
    }

    public void run() {
    	if(ShopDialog.shopType==4){
    		JalneTorGame.statisticsService.onEvent(29, null);
    		JalneTorGame.statisticsService.onEvent(20, null);
    		GameController.instance.set(52, -1);
            // refresh the first matching screen found in the state stack
            for(int i=0;i<GameController.instance.openPanels.size;i++){
            	 if(GameController.instance.openPanels.get(i)==13){
             		GameController.instance.levelInfo.startFight();
             		break;
             	}else if(GameController.instance.openPanels.get(i)==11){
             		GameController.instance.bossStart.startBattle(GameController.instance.bossSelect.bossIndex);
             		break;
             	}else if(GameController.instance.openPanels.get(i)==29){
             		GameController.instance.challengeMenu.refreshVipBonus();
             		break;
             	}
            }
            
    	}
    }
}
