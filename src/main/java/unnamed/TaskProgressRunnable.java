/*
 * Runnable that HomeTopBar attaches to its achievementButton; each run reads the static
 * GameController.currentStage and, for a listed stage, makes three set calls on
 * GameController.instance.
 */
package unnamed;

class TaskProgressRunnable implements Runnable {
	final HomeTopBar owner;

	TaskProgressRunnable(HomeTopBar homeTopBar) {
		owner = homeTopBar;
	}

	/**
	 * For example, with currentStage 27 the calls are set(0, 6), set(27, -1) and set(28, -1); with
	 * currentStage 5 no call is made.
	 */
	public void run() {
		// For each stage listed, sets layer 0 to 6 and sets that stage's own pair of layers to -1.
		// Stages not listed do nothing. currentStage is re-read before each test, so if set
		// changes it, a later block may also run.
		if (GameController.currentStage == -1) {
			// Stage -1 has no layer of its own, so its block clears layers 1 and 2.
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(1, -1);
			GameController.instance
					.set(2, -1);
		}
		if (GameController.currentStage == 3) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(3, -1);
			GameController.instance
					.set(4, -1);
		}
		if (GameController.currentStage == 11) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(11, -1);
			GameController.instance
					.set(12, -1);
		}
		// The blocks are not in numeric order (15 before 13, 42 before 29, 35 before 34); the
		// order matters only if set changes currentStage during the run.
		if (GameController.currentStage == 15) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(15, -1);
			GameController.instance
					.set(16, -1);
		}
		if (GameController.currentStage == 13) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(13, -1);
			GameController.instance
					.set(14, -1);
		}
		if (GameController.currentStage == 25) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(25, -1);
			GameController.instance
					.set(26, -1);
		}
		if (GameController.currentStage == 27) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(27, -1);
			GameController.instance
					.set(28, -1);
		}
		if (GameController.currentStage == 42) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(42, -1);
			GameController.instance
					.set(43, -1);
		}
		if (GameController.currentStage == 29) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(29, -1);
			GameController.instance
					.set(30, -1);
		}
		if (GameController.currentStage == 32) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(32, -1);
			GameController.instance
					.set(33, -1);
		}
		if (GameController.currentStage == 35) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(35, -1);
			GameController.instance
					.set(36, -1);
		}
		// Stage 34 is the only block whose second layer is not stage + 1: it clears layers 34 and
		// 41.
		if (GameController.currentStage == 34) {
			GameController
					.instance.set(0, 6);
			GameController.instance
					.set(34, -1);
			GameController.instance
					.set(41, -1);
		}
	}
}
