/*
 * Click listener for a VipRewardPanel button. After a two-second throttle, it either takes
 * owner.price from the getZuanShi balance and finishes the rewards, or sends request 23 when
 * goumaiType is not positive.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/** 花钻石的监听器 */
class BuyDiamondListener extends ButtonClickListener {
	final VipRewardPanel owner;

	BuyDiamondListener(VipRewardPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// Refuses the press while another button holds the global isTouchBotton flag or
		// touchTime_wait is still positive. Otherwise it claims the flag, and touchUp clears it
		// again.
		if(JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0){
			return false;
		}
		JalneTorGame.isTouchBotton = true;
		return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked (InputEvent event, float x, float y) {
		// The throttle stamp lives on the owner panel, so a click at t=1500 ms after one at t=0
		// does nothing. The statistics event below also fires only for clicks that pass this
		// check.
		if (System.currentTimeMillis() - owner.lastTimestamp < 2000L)
			return;

		owner.lastTimestamp = System.currentTimeMillis();
		if (JalneTorGame.goumaiType > 0) {
			if (GameData.getZuanShi() >= owner.price) {
				GameData.addZuanShi(-owner.price);
				owner.finishRewards();
			} else {
				GameData.openZuanshibuzu_InGame(owner.price, null, null);
			}
		}else{	
			JalneTorGame.jalneTor.slistener.send(23);
		}
		JalneTorGame.statisticsService.onEvent(39, null);
	}
}
