/*
 * After scene four slides in, queues its portrait animation pair and types the fourth subtitle,
 * wrapped at 440.
 */
package unnamed;

class SceneFourLoadRunnable implements Runnable {

	final SceneFourSlideRunnable parent;
	
	SceneFourLoadRunnable(SceneFourSlideRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.sceneFour.playPortraitPair("scene4", "scene004", true);
		parent.owner.sceneFour.showText(parent.owner.subtitles[3], 20.0f, 50.0f, 440.0f);
	}
}
