package unnamed;

import com.jalnetor.main.JalneTorGame;

class VipCloseTask implements Runnable {
	final VipPanel outer;

	VipCloseTask(VipPanel panel) {
		outer = panel;
	}

	/**
	 * In state 2 the panel is detached and the first 39 entry is removed from openPanels.
	 * Otherwise the view is changed through set(39, -1).
	 */
	public void run() {
		outer.animating = false;
		VipPanel.showingVip = false;
		if (JalneTorGame.GAME_state == 2) {
			outer.remove();

			for (int i = 0; i < GameController.instance.openPanels.size; i++) {
				if (GameController.instance.openPanels.get(i) == 39) {
					GameController.instance.openPanels.removeIndex(i);
					break;
				}
			}
		} else {
			GameController.instance.set(39, -1);
		}

	}
}
