/*
 * After scene three slides in, loops its single portrait animation and types the third subtitle,
 * wrapped at 440.
 */
package unnamed;

class SceneThreeLoadRunnable implements Runnable {

	final SceneThreeSlideRunnable parent;
	
	SceneThreeLoadRunnable(SceneThreeSlideRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.sceneThree.playPortrait("scene3", true);
		parent.owner.sceneThree.showText(parent.owner.subtitles[2], 20.0f, 50.0f, 440.0f);
	}
}
