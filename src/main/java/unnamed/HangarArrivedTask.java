/*
 * A Runnable that logs a console message and then has the controller's planeSelect show the
 * current plane.
 */
package unnamed;

class HangarArrivedTask implements Runnable {
	final GameController outer;

	HangarArrivedTask(final GameController controller){
		outer = controller;
	}

	@Override
	public void run() {
		System.out.println("执行机库到位");
		outer.planeSelect.showCurrentPlane();
	}
}
