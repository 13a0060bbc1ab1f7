/*
 * A Runnable that marks the controller's guide as active when run.
 */
package unnamed;

class SetFlagTask implements Runnable {
	final GameController outer;

	SetFlagTask(final GameController controller){
		outer = controller;
	}

	@Override
	public void run() {
		outer.guide.active = true;
	}
}
