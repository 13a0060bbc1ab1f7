/*
 * After scene two slides in, loops its portrait animation and types the second subtitle, wrapped
 * at 440.
 */
package unnamed;

class SceneTwoLoadRunnable implements Runnable {

	final SceneTwoSlideRunnable parent;
	
	SceneTwoLoadRunnable(SceneTwoSlideRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.sceneTwo.playPortrait("scene2", true);
		parent.owner.sceneTwo.showText(parent.owner.subtitles[1], 20.0f, 50.0f, 440.0f);
	}
}
