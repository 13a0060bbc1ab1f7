/*
 * For shopType 5 only, records the time through GameData.setTime before ending the process with
 * System.exit(0).
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class ExitGameRunnable implements Runnable {
    final ShopDialog owner;

    ExitGameRunnable(ShopDialog dialog) {
        this.owner = dialog;
    }

    public void run() {
    	if(ShopDialog.shopType==5){
    		GameData.setTime();
    		System.exit(0);
    	}
    }
}
