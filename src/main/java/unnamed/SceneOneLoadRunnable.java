/*
 * After scene one slides in, queues its portrait animation pair and types the first subtitle,
 * wrapped at 440.
 */
package unnamed;

class SceneOneLoadRunnable implements Runnable {

	final SceneOneSlideRunnable parent;
	
	SceneOneLoadRunnable(SceneOneSlideRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.sceneOne.playPortraitPair("scene1", "scene001", true);
		parent.owner.sceneOne.showText(parent.owner.subtitles[0], 20.0f, 50.0f, 440.0f);
	}
}
