/*
 * Close handler for VipRewardPanel. It claims selectedSlot and lastSlot when each is above -1,
 * then either removes the panel (when GAME_state is 2) or calls set(59, -1), and finally updates
 * ActivityManager.
 */
package unnamed;

import com.jalnetor.main.JalneTorGame;

/** 关闭面板时领取已选中的奖励 */
class RefreshPanelAction implements Runnable {
	final VipRewardPanel owner;

	RefreshPanelAction(VipRewardPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		if (owner.selectedSlot > -1) {
			owner.claimReward(owner.selectedSlot);
		}
		if (owner.lastSlot > -1) {
			owner.claimReward(owner.lastSlot);
		}

		if (JalneTorGame.GAME_state == 2) {
			owner.remove();
		}else{	
			GameController.instance.set(59, -1);
		}
		ActivityManager.instance.update();
	}
}
