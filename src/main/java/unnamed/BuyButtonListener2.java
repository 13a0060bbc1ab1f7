/*
 * Handles the buy button of one DiamondBuyItem: a press is accepted only while no other button
 * holds the shared touch flag, and a click starts the purchase path chosen by GameData.zhifu,
 * registering the item as the buy callback on zuanshiMenu.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class BuyButtonListener2 extends ButtonClickListener
{
final DiamondBuyItem owner;

BuyButtonListener2(DiamondBuyItem owner)
{
	this.owner = owner;
}

@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn)
{
	boolean ret = false;
	// Returning false leaves the touch unclaimed, so this listener gets no touchUp for it and the
	// shared flag stays with whichever button set it.
	if (JalneTorGame.isTouchBotton == false && JalneTorGame.touchTime_wait <= 0)
	{
		JalneTorGame.isTouchBotton = true;
		ret = super.touchDown(event, x, y, pointer, btn);
	}
	return ret;
}

@Override
public void touchUp(InputEvent event, float x, float y, int pointer, int button)
{
	JalneTorGame.isTouchBotton = false;
	super.touchUp(event, x, y, pointer, button);

}

@Override
public void clicked(InputEvent event, float x, float y)
{
	if (GameData.zhifu == 0)
	{
		if (JalneTorGame.openDuanxin == 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0))
		{
			GameController.instance.showPanel(56);

			SendFinish.sendMenuType = 0;
			PayPanel.payType = 1;
			// Code is 10 - slot: slot 0 gives 10, slot 3 gives 7; the direct send below uses the
			// same value.
			PayPanel.payParam = 3 - owner.slot + 7;

			GameController.instance.zuanshiMenu.setBuyCallback(owner);
		}
		else
		{
			GameController.instance.zuanshiMenu.setBuyCallback(owner);
			SendFinish.sendMenuType = 0;

			JalneTorGame.jalneTor.slistener.send(3 - owner.slot + 7);
		}
	}
	else if (GameData.zhifu == 1)
	{
		// Slots above 1 map to 12 - slot (slot 2 gives 10), lower slots to 26 - slot (slot 0 gives
		// 26, slot 1 gives 25).
		if (owner.slot > 1)
			JalneTorGame.jalneTor.slistener.sendWeiXin(5 - owner.slot + 7);
		else
			JalneTorGame.jalneTor.slistener.sendWeiXin(1 - owner.slot + 25);

		GameController.instance.zuanshiMenu.setBuyCallback(owner);
	}
	else if (GameData.zhifu == 2)
	{
		if (owner.slot > 1)
			JalneTorGame.jalneTor.slistener.sendZhiFuBao(5 - owner.slot + 7);
		else
			JalneTorGame.jalneTor.slistener.sendZhiFuBao(1 - owner.slot + 25);

		GameController.instance.zuanshiMenu.setBuyCallback(owner);
	}
}
}
