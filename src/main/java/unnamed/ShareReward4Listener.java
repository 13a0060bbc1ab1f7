/*
 * Button listener that, on a release still over the button, stores payType 4 and payParam 4 on
 * PayPanel and passes payParam to one of the payment routes below.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

//(4)
class ShareReward4Listener extends ButtonClickListener {
	final VipRewardPanel owner;

	ShareReward4Listener(VipRewardPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// Refuses the press while the global isTouchBotton flag is held or touchTime_wait is
		// positive; otherwise it claims the flag until touchUp.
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
		// The flag is cleared on every release, but payment starts only if the pointer is still
		// over the listener's actor, so dragging off the button cancels.
		if (isOver(event.getListenerActor(), x, y)) {
			PayPanel.payType = 4;
			PayPanel.payParam = 4;

			// Route order: openZhifubao, then openWeixin, then showPanel(57) when both are 0.
			if (JalneTorGame.openZhifubao > 0) {
				JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
			} else if (JalneTorGame.openWeixin > 0) {
				JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
			} else {
				GameController.instance.showPanel(57);
			}
		}
	}
}
