/*
 * Click handler for HomeTopBar's next button, with the same shared press guard as the back button.
 * A click reads GameController.currentStage. For each of twelve listed stage values it passes (0,
 * 34) to stageRouter, followed by two more pairs that each have -1 as the second value.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

/**
 * 下一关按钮事件
 */
class NextButtonListener extends ButtonClickListener {
	/** 所属游戏屏幕 */
	final HomeTopBar screen;
	
	/**
	 * 创建下一关按钮事件
	 * @param screen 所属游戏屏幕
	 */
	NextButtonListener(HomeTopBar screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		
		// isTouchBotton is shared by all these listeners, so one held button blocks presses on the
		// others until its touchUp clears the flag; a positive touchTime_wait also blocks.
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
		// touchUp goes to the listener that took the press even when the finger leaves the button,
		// so the flag is always cleared for the next press.
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}


	
	@Override
	public void clicked(InputEvent event, float x, float y) {

		// For stage -1 the extra pairs use 1 and 2; every other listed stage s uses s and s+1. A
		// stage not listed, 34 among them, does nothing.
		if (GameController.currentStage == -1) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(1, -1);
			GameController.stageRouter.set(2, -1);
			
		}
		if (GameController.currentStage == 3) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(3, -1);
			GameController.stageRouter.set(4, -1);
			
		}
		if (GameController.currentStage == 11) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(11, -1);
			GameController.stageRouter.set(12, -1);
			
		}
		if (GameController.currentStage == 15) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(15, -1);
			GameController.stageRouter.set(16, -1);
			
		}
		if (GameController.currentStage == 13) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(13, -1);
			GameController.stageRouter.set(14, -1);
			
		}
		if (GameController.currentStage == 25) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(25, -1);
			GameController.stageRouter.set(26, -1);
			
		}
		
			if (GameController.currentStage == 27) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(27, -1);
			GameController.stageRouter.set(28, -1);
			

		}
		if (GameController.currentStage == 42) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(42, -1);
			GameController.stageRouter.set(43, -1);
			

		}
		if (GameController.currentStage == 29) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(29, -1);
			GameController.stageRouter.set(30, -1);
			
		}
		if (GameController.currentStage == 32) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(32, -1);
			GameController.stageRouter.set(33, -1);
			
		}
		if (GameController.currentStage == 6) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(6, -1);
			GameController.stageRouter.set(7, -1);
			
		}
		// Stage 35 is handled here, while StageAdvanceTask handles 34 in its place.
		if (GameController.currentStage == 35) {
			GameController.stageRouter.set(0, 34);
			GameController.stageRouter.set(35, -1);
			GameController.stageRouter.set(36, -1);
		}
		
		
		
	}
}
