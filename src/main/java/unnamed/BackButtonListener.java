/*
 * Handles HomeTopBar's back button. A press is accepted only when no other button is held and the
 * touch wait timer is not running. The shared JalneTorGame.isTouchBotton flag is raised on press
 * and cleared on release, and a click opens panel 39 through GameController.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

/**
 * 返回按钮监听器
 */
class BackButtonListener extends ButtonClickListener {
	/** 所属面板 */
	final HomeTopBar screen;
	
	/**
	 * 创建返回按钮监听器
	 * @param screen 所属面板
	 */
	BackButtonListener(HomeTopBar screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		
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
		GameController.instance.showPanel(39);
	}
}
