/*
 * Click listener for an activity row's claim button; each click is passed on to
 * ActivityItem.handleClick.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ActivityItemClickListener extends ButtonClickListener {
	final ActivityItem item;

	ActivityItemClickListener(ActivityItem item) {
		this.item = item;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		item.handleClick();
	}
}
