/*
 * Click handler for one buy button of ActivityPanel, tied to an item index, with the same shared
 * press guard as the other button listeners. A click charges the item's gold price when that price
 * is positive, and otherwise its diamond price. If the balance covers the price, the currency is
 * taken, one unit is granted through panel.grantItem, a sound plays and a success message shows.
 * If not, the matching insufficient-funds dialog opens with the required amount.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class BuyItemListener extends ClickListener {		
	private final int itemIndex;
	final ActivityPanel panel;
	
	BuyItemListener(ActivityPanel panel, int itemIndex) {
		this.panel = panel;
		this.itemIndex = itemIndex;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		
		// Returning false refuses the press while another button is held or the wait timer is
		// positive, and the listener then gets no touchUp for that touch.
		if (JalneTorGame.isTouchBotton)//触摸一次只切换一次
			return false;
		if (JalneTorGame.touchTime_wait > 0)
			return false;
		JalneTorGame.isTouchBotton = true;
		
		return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameData.dataZhengbasaiItem.get(itemIndex).jinbiNum > 0) {
			if (GameData.getJinBi() >= GameData.dataZhengbasaiItem.get(itemIndex).jinbiNum) {
				GameData.addJinBi(-GameData.dataZhengbasaiItem.get(itemIndex).jinbiNum);
				panel.grantItem(itemIndex);
				ActivityManager.actionSound.play();
				MessageDialog.instance.show("购买成功");
			} else {
				GameData.openJinbibuzu(GameData.dataZhengbasaiItem.get(itemIndex).jinbiNum);
			}
		} else {
			if (GameData.getZuanShi() >= GameData.dataZhengbasaiItem.get(itemIndex).zuanshiNum) {
				GameData.addZuanShi(-GameData.dataZhengbasaiItem.get(itemIndex).zuanshiNum);
				panel.grantItem(itemIndex);
				ActivityManager.actionSound.play();	
				MessageDialog.instance.show("购买成功");
			} else {
				GameData.openZuanshibuzu(GameData.dataZhengbasaiItem.get(itemIndex).zuanshiNum);
			}
		}		
	}     
}
