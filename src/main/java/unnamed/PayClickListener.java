/*
 * Buy button for the plane currently shown: it records that plane as the one being bought, sets
 * the pay type and parameter, then passes them to the first enabled payment channel, or opens
 * panel 57 if neither channel is on.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class PayClickListener extends ButtonClickListener {

	final PlaneSelectPanel owner;

	PayClickListener(PlaneSelectPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		boolean ret = false;
		if(!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0)
		{
			JalneTorGame.isTouchBotton = true;
			ret = super.touchDown(event, x, y, pointer, button);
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
	public void clicked(InputEvent event, float x, float y) {

		GameData.setBuyFeijiID(PlaneSelectPanel.currentPlane, 0);

		PayPanel.payType = 2;
		// The parameter is the plane index plus 15, so plane 2 sends 17.
		PayPanel.payParam = PlaneSelectPanel.currentPlane + 15;
		// openZhifubao is checked first, so it wins when both channels are enabled.
		if(JalneTorGame.openZhifubao > 0)
		{
			JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
		}else if(JalneTorGame.openWeixin > 0)
		{
			JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
		}else
			GameController.instance.showPanel(57);
	}
}
