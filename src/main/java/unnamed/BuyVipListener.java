/*
 * Guards the ZuanshiMenu buy button against overlapping presses. On a click it opens panel 39,
 * unless the VIP level has already reached the size of the VIP table, in which case it shows a
 * message.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class BuyVipListener extends ButtonClickListener {
    final ZuanshiMenu owner;

    BuyVipListener(ZuanshiMenu menu) {
        this.owner = menu;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    	
    	// The shared flag is set here and cleared in touchUp, so a second press is refused while
    	// one is held.
    	if(JalneTorGame.isTouchBotton||JalneTorGame.touchTime_wait>0){
        	return false;
        }else{
        	JalneTorGame.isTouchBotton = true;
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    	JalneTorGame.isTouchBotton = false;
    	super.touchUp(event, x, y, pointer, button);
    }
    
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		 if(GameData.vipLv<GameData.dataVip.size){
			 GameController.instance.showPanel(39);
		 }
		 else{
			 MessageDialog.instance.show("已是至尊vip");
		 }
	}
}
