/*
 * Runnable queued as the last step of a GoldShopItem's slide-in; holds that row.
 */
package unnamed;

class GoldShopItemCallback implements Runnable {
	final GoldShopItem shopItem;

	GoldShopItemCallback(GoldShopItem shopItem) {
		this.shopItem = shopItem;
	}

	@Override
	public void run() {
		
	}
}
