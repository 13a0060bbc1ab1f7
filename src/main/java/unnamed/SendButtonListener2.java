/*
 * Click handler for an AwardPhonePanel's send button. A touch is accepted only when no other
 * button holds JalneTorGame.isTouchBotton and touchTime_wait has run out, and touchUp always
 * clears the flag. A click first checks the number's length against the dialog's phoneDigits. With
 * a network, it uploads the number with the user id of the winner at the head of the queue;
 * without one, it moves straight to the next winner.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.AwardVO;
import com.jalnetor.main.JalneTorGame;

class SendButtonListener2 extends ClickListener {
	final AwardPhonePanel panel;
	SendButtonListener2(AwardPhonePanel panel){
		this.panel = panel;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		boolean isDown = false;
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			isDown = super.touchDown(event, x, y, pointer, button);
		}
		return isDown;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (panel.phoneNumber.length() != panel.dialog.phoneDigits) {
			MessageDialog.instance.show("请输入"+panel.dialog.phoneDigits+"位手机号码");
		}else if(JalneTorGame.isNetwork){
			//上传
			AwardVO vo = GameData.dataAwader.first();
			// The queue head is the winner this panel shows, because only nextAward removes it.
			JalneTorGame.statisticsService.onUpTel(panel.phoneNumber,vo.getUserId());
		}
		else{
			//单机模式 直接进入下一个
			panel.dialog.nextAward();
		}
	}
}
