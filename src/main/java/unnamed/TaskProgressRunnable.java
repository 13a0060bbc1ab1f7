package unnamed;

class TaskProgressRunnable implements Runnable {
	final HomeTopBar owner;

	TaskProgressRunnable(HomeTopBar homeTopBar) {
		owner = homeTopBar;
	}

	public void run() {
		// For each stage listed, sets layer 0 to 6 and sets that stage's own pair of layers to -1.
		// Stages not listed do nothing. currentStage is re-read before each test, so if setLayer
		// changes it, a later block may also run.
		if (GameController.currentStage == -1) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(1, -1);
			GameController.instance
					.setLayer(2, -1);
		}
		if (GameController.currentStage == 3) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(3, -1);
			GameController.instance
					.setLayer(4, -1);
		}
		if (GameController.currentStage == 11) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(11, -1);
			GameController.instance
					.setLayer(12, -1);
		}
		if (GameController.currentStage == 15) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(15, -1);
			GameController.instance
					.setLayer(16, -1);
		}
		if (GameController.currentStage == 13) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(13, -1);
			GameController.instance
					.setLayer(14, -1);
		}
		if (GameController.currentStage == 25) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(25, -1);
			GameController.instance
					.setLayer(26, -1);
		}
		if (GameController.currentStage == 27) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(27, -1);
			GameController.instance
					.setLayer(28, -1);
		}
		if (GameController.currentStage == 42) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(42, -1);
			GameController.instance
					.setLayer(43, -1);
		}
		if (GameController.currentStage == 29) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(29, -1);
			GameController.instance
					.setLayer(30, -1);
		}
		if (GameController.currentStage == 32) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(32, -1);
			GameController.instance
					.setLayer(33, -1);
		}
		if (GameController.currentStage == 35) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(35, -1);
			GameController.instance
					.setLayer(36, -1);
		}
		// Stage 34 pairs with 41, not 35, which belongs to the block above.
		if (GameController.currentStage == 34) {
			GameController
					.instance.setLayer(0, 6);
			GameController.instance
					.setLayer(34, -1);
			GameController.instance
					.setLayer(41, -1);
		}
	}
}
