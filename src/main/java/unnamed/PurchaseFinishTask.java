/*
 * Runnable run when a shop purchase step finishes. It either closes out the dialog or, the first
 * time it runs in shop type 0 while VIP levels remain, switches the dialog to its second layout.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class PurchaseFinishTask implements Runnable {
    final ShopDialog screen;

    PurchaseFinishTask(ShopDialog shopDialog) {
        screen = shopDialog;
    }

    @Override
    public void run() {
        // The closing branch runs for any shop type but 0, at top VIP, or once dirty is set; type
        // 4 reloads level data, the others set refreshPending.
        if (ShopDialog.shopType != 0 || GameData.vipLv >= GameData.dataVip.size || screen.dirty) {
            if (ShopDialog.shopType != 4) {
                GameController.instance.refreshPending = true;
            } else {
                GameController.instance.levelInfo.loadLevelData();
            }
            TutorialGuide.hidden = false;
            if (JalneTorGame.GAME_state == 2) {
                screen.remove();
                MainStage.instance.upgradePanel.showPrice = false;
                MainStage.instance.tryShowFanLi();
            } else {
                GameController.instance.set(52, -1);
            }
        } else {
            // Setting dirty sends the next run to the closing branch, and ShopPanel then draws the
            // short frame and the message lines.
            screen.dirty = true;
            screen.buyButtons[3].remove();
            screen.buyButtons[0].setPosition(127.0F, 440.0F);
            screen.content.addActor(screen.buyButtons[0]);
            if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                screen.chaolianjieImage.setPosition(340.0F - screen.chaolianjieImage.getWidth(), 405.0F);
            }
        }
    }
}
