/*
 * Handles a click on a buy dialog's purchase button. It checks GameData.getZuanShi() against the
 * price at menu.selectedIndex. If the balance covers the price, it deducts it, adds 5 to the
 * indexed counter, reports the purchase and shows a success message. Otherwise it calls
 * GameData.openZuanshibuzu_InGame with that price.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class ItemBuyListener extends ClickListener {
    final BuyDialog menu;

    ItemBuyListener(BuyDialog menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only indexes 0 and 1 are handled; any other selectedIndex makes the click do nothing.
        switch (menu.selectedIndex) {
            case 0:
                // The check uses >=, so an exact balance still buys: balance 10 and price 10
                // leaves 0.
                if (GameData.getZuanShi() >= menu.prices[menu.selectedIndex]) {
                    GameData.addZuanShi(-menu.prices[menu.selectedIndex]);
                    GameData.addbombNum(5);
                    // The reported amount is the price times 10, so a price of 8 reports 80.
                    JalneTorGame.statisticsService.onPurchase(16, 1, menu.prices[menu.selectedIndex] * 10);
                    MessageDialog.instance.show("恭喜已成功购买物品!");
                } else {
                    GameData.openZuanshibuzu_InGame(menu.prices[menu.selectedIndex], null, menu.onClose);
                }
                break;
            case 1:
                if (GameData.getZuanShi() >= menu.prices[menu.selectedIndex]) {
                    GameData.addZuanShi(-menu.prices[menu.selectedIndex]);
                    GameData.addhudunNum(5);
                    JalneTorGame.statisticsService.onPurchase(15, 1, menu.prices[menu.selectedIndex] * 10);
                    MessageDialog.instance.show("恭喜已成功购买物品!");
                } else {
                    GameData.openZuanshibuzu_InGame(menu.prices[menu.selectedIndex], null, null);
                }
                break;
        }
    }
}
