/*
 * Close action for CoinShopPanel that clears returnFlag and switches GameController to page 9, the
 * page on which that panel draws its background.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class ReturnMenuTask implements Runnable {
    final CoinShopPanel dialog;

    ReturnMenuTask(final CoinShopPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (GameController.returnFlag) {
            GameController.returnFlag = false;
        }
        GameController.instance.set(9, -1);
        // Panel 54 opens on top only when closeZiyuan is 0, FanLiBox is 1 and isBuySuperBox is
        // false, with superGift set to mode 0 first.
        if (JalneTorGame.closeZiyuan == 0 && JalneTorGame.FanLiBox == 1 && !GameData.isBuySuperBox) {
            GameController.instance.superGift.setMode(0);
            GameController.instance.showPanel(54);
        }
    }
}
