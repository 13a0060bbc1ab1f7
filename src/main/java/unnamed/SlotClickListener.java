/*
 * Click listener for one reward slot of a VipRewardPanel. Before owner.stage reaches 2, and only
 * while animState is 0, the last slot rolls a VIP reward for players with vipLv above 0 and each
 * other slot can roll the free reward once. From stage 2 on, the remaining slots cost owner.price,
 * as in BuyDiamondListener.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

/** 点击奖励格子的事件监听器 */
class SlotClickListener extends ButtonClickListener {
	private final int slotIndex;
	final VipRewardPanel owner;

	SlotClickListener(VipRewardPanel owner, int _slotIndex) {
		this.owner = owner;
		slotIndex = _slotIndex;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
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
		if (owner.stage < 2) {
			if (owner.animState == 0) {
				if (slotIndex == owner.slotActors.length - 1) {// 最后一个格子仅VIP可用
					if (GameData.vipLv > 0) {
						// lastSlot lets RefreshPanelAction claim this reward on close. animState 2
						// makes the animState == 0 check fail for later clicks, and stage++ moves
						// toward the paid phase.
						owner.lastSlot = slotIndex;
						owner.animState = 2;
						owner.rollRewards(1, slotIndex, false);
						owner.slotActors[slotIndex].setAnimation("action_3", false);
						owner.lastTickTime = System.currentTimeMillis();
						owner.stage++;
					}else if(JalneTorGame.GAME_state == 2){
						System.out.println("MyGdxGame.zhanlipinVip======" + JalneTorGame.zhanlipinVip);
						if(JalneTorGame.zhanlipinVip == 0){
							VipPanel.showingVip = true;
							MainStage.instance.showGuide();
							JalneTorGame.statisticsService.onEvent(37, null);
						}else{
							VipPanel.showingVip = true;
							SendFinish.sendMenuType = 3;
							JalneTorGame.jalneTor.slistener.send(4);
						}
					}
				} else {
					// A negative selectedSlot means no free pick has been made yet. The first pick
					// is rolled with the last argument true and announced in a dialog. Later picks
					// send request 23 only when goumaiType is 0.
					if (owner.selectedSlot < 0) {
						owner.selectedSlot = slotIndex;
						owner.rollRewards(0, slotIndex, true);
						owner.slotActors[owner.selectedSlot].setAnimation("action_1", false);

						MessageDialog.openType = 5;
						MessageDialog.instance.show("恭喜您获得" + owner.rewardName);
					}else{
						if(JalneTorGame.goumaiType==0){
							JalneTorGame.jalneTor.slistener.send(23);
						}
					}
				}
			}
		} else {
			// In the paid phase the VIP slot and the already chosen slot do nothing. A short
			// balance opens openZuanshibuzu, not the InGame variant that BuyDiamondListener uses.
			if (slotIndex == owner.slotActors.length - 1 
					|| slotIndex == owner.selectedSlot) {
				return;
			}
			if (JalneTorGame.goumaiType > 0) {
				if (GameData.getZuanShi() >= owner.price) {
					GameData.addZuanShi(-owner.price);
					owner.finishRewards();
				} else {
					GameData.openZuanshibuzu(owner.price);
				}
			}else{	
				JalneTorGame.jalneTor.slistener.send(23);
			}
		}
	}
}
