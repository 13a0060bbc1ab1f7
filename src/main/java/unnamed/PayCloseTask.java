package unnamed;

import com.jalnetor.main.JalneTorGame;

class PayCloseTask implements Runnable {
	final PayPanel outer;

	PayCloseTask(PayPanel panel) {
		outer = panel;
	}

	public void run() {
		// In state 2 the panel is detached; otherwise the view changes through set(56, -1).
		if (JalneTorGame.GAME_state == 2) {
			outer.remove();
		} else {
			GameController.instance.set(56, -1);
		}

	}
}
