/*
 * Runnable with the same stage dispatch as NextButtonListener, except that it passes (0, 35)
 * first. It then passes -1 for two values chosen by the current stage.
 */
package unnamed;

/**
 * 关卡前进事件
 */
class StageAdvanceTask implements java.lang.Runnable {
	/** 所属游戏屏幕 */
	final HomeTopBar screen;
	
	/**
	 * 创建关卡前进事件
	 * @param screen 所属游戏屏幕
	 */
	StageAdvanceTask(HomeTopBar screen) {
		this.screen = screen;
	}
	
	@Override
	public void run() {
		// For stage -1 the values are 1 and 2; each other listed stage s uses s and s+1, up to
		// stage 6.
		if (GameController.currentStage == -1) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(1, -1);
			GameController.stageRouter.set(2, -1);
		}
		if (GameController.currentStage == 3) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(3, -1);
			GameController.stageRouter.set(4, -1);
		}
		if (GameController.currentStage == 11) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(11, -1);
			GameController.stageRouter.set(12, -1);
		}
		if (GameController.currentStage == 15) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(15, -1);
			GameController.stageRouter.set(16, -1);
		
		}
		if (GameController.currentStage == 13) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(13, -1);
			GameController.stageRouter.set(14, -1);
		
		}
		if (GameController.currentStage == 25) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(25, -1);
			GameController.stageRouter.set(26, -1);
		
		}
		if (GameController.currentStage == 27) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(27, -1);
			GameController.stageRouter.set(28, -1);
		

		}
		if (GameController.currentStage == 42) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(42, -1);
			GameController.stageRouter.set(43, -1);
		

		}
		if (GameController.currentStage == 29) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(29, -1);
			GameController.stageRouter.set(30, -1);
			
		}
		if (GameController.currentStage == 32) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(32, -1);
			GameController.stageRouter.set(33, -1);			
		}
		if (GameController.currentStage == 6) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(6, -1);
			GameController.stageRouter.set(7, -1);
		}
		// Stage 34 uses 34 and 41 rather than 34 and 35. Stage 35 is not listed here, so when it
		// is current this task does nothing.
		if (GameController.currentStage == 34) {
			GameController.stageRouter.set(0, 35);
			GameController.stageRouter.set(34, -1);
			
			GameController.stageRouter.set(41, -1);
		}
	}
}
