/*
 * Click action for BottomBar's huodong button; run does nothing.
 */
package unnamed;

class NoopRunnable3 implements Runnable {
	final BottomBar panel;

	NoopRunnable3(BottomBar panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
	}
}
