/*
 * A Runnable that removes the controller's planeSelect actor from its parent when run.
 */
package unnamed;

class RemoveActorTask implements Runnable {
	final GameController outer;

	RemoveActorTask(final GameController controller){
		outer = controller;
	}

	@Override
	public void run() {
		outer.planeSelect.remove();
	}
}
