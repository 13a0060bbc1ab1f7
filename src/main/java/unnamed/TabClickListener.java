/*
 * Handles one backpack tab: a press only marks the tab as currentTab for the pressed look, and a
 * release over the tab commits it to defaultTab and GameData.zhuangbeiType and rebuilds the list,
 * except at tutorial step 10.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class TabClickListener extends ButtonClickListener {
	final BackpackPanel panel;
	private final int tabIndex;

	TabClickListener(BackpackPanel backpackPanel, int i) {
		this.panel = backpackPanel;
		this.tabIndex = i;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		boolean handled = false;
		// A press is refused while another button holds the global isTouchBotton flag or
		// touchTime_wait is positive.
		if (JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
			return false;
		}
		JalneTorGame.isTouchBotton = true;
		this.panel.currentTab = this.tabIndex;
		if (super.touchDown(event, x, y, pointer, button)) {
			handled = true;
		}
		return handled;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		JalneTorGame.isTouchBotton = false;

		super.touchUp(event, x, y, pointer, button);

		if (isOver(event.getListenerActor(), x, y)
				&& TutorialGuide.step != 10) {
			this.panel.defaultTab = this.tabIndex;
			GameData.zhuangbeiType =
					this.panel.defaultTab;
			this.panel.refreshPending = false;
			this.panel.selectionDirty = false;

			this.panel.refreshButtons(this.panel.defaultTab);

			this.panel.rebuildList();

		}
		// Outside step 10 the pressed look is dropped on every release, whether or not the tab was
		// committed.
		if (TutorialGuide.step != 10) {
			this.panel.currentTab = this.panel.defaultTab;
		}
	}
}
