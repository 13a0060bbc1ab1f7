/*
 * Close button: slides the figure back to x 706, its start position in show(), over 0.2 s, then
 * runs the reset action.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class FreeResourceCloseAction implements Runnable {

	final FreeResourcePanel owner;

	FreeResourceCloseAction(FreeResourcePanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.actionPanel.clearActions();
		owner.actionPanel.addAction(Actions.sequence(Actions.moveTo(1186 - 480, 0, 0.2f), Actions.run(new FreeResourceResetAction(this))));;
	}
}
