/*
 * Listener for an activity row's action button that adds a global touch lock. A press is taken
 * only while JalneTorGame.isTouchBotton is clear and touchTime_wait has run out, release clears
 * the lock, and clicks go to handleClick.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class ActivityItemTouchListener extends ButtonClickListener {
	final ActivityItem item;

	ActivityItemTouchListener(ActivityItem item) {
		this.item = item;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
			JalneTorGame.isTouchBotton = true;
			return super.touchDown(event, x, y, pointer, button);
		}
		// Returning false declines the press, so this listener gets no touchUp or clicked for it.
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		item.handleClick();
	}
}
