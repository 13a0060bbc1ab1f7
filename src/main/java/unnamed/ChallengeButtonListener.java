/*
 * Handles the fight button on a challenge row. A press is accepted only when no other button is
 * held and the touch cooldown has run out; the flag is shared through JalneTorGame and is cleared
 * on release. A click selects the owning row. With attempts left it starts the challenge and
 * loading; with none left it shows either a message or the shop, depending on VIP level.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class ChallengeButtonListener extends ButtonClickListener {
	
	final ChallengeItem owner;
	
	ChallengeButtonListener(ChallengeItem challengeItem)
	{
		this.owner = challengeItem;
	}

	public boolean touchDown (InputEvent event, float x, float y,
			int pointer, int button) 
	{
		boolean flag = false;
		// Otherwise false is returned and the parent listener is never told of this press.
		if(!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0){
			JalneTorGame.isTouchBotton = true;
			flag = super.touchDown(event, x, y, pointer, button);
		}
		
		return flag;
	}
	
	public void touchUp (InputEvent event, float x, float y,
			int pointer, int button) {
		// Cleared on every release so the next press on any button can be accepted.
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		GameController.instance.challengeMenu.setSelected(owner);
		
		if(GameData.getTiaozhanNum() > 0)
		 {
			 if(TutorialGuide.step == 19){
     			TutorialGuide.getInstance().nextStep();
  			  ActivityManager.instance.refresh();
     		}
			 owner.startChallenge();
			 GameLoader.instance.startLoad(2,0);
             
		 }else{
			 // If vipLv has reached the size of the VIP table, only the message is shown;
			 // otherwise shopType is set before the shop panel is shown.
			 int size = GameData.dataVip.size;
			 if(GameData.vipLv >= size){
				 MessageDialog.instance.show("挑战次数不足，无法挑战，请等待明日更新恢复。");
			 }else{
				 ShopDialog.shopType = 3;
				 GameController.instance.showPanel(52); 
			 }
		 }
	}
}
