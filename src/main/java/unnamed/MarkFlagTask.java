/*
 * Runs when an achievement row's slide-in ends. Only row index 5 sets the panel's dirty flag,
 * which AchievementRow.act checks before starting a slide.
 */
package unnamed;

class MarkFlagTask implements Runnable {
	final AchievementRow outer;

	MarkFlagTask(final AchievementRow row){
		outer = row;
	}

	@Override
	public void run() {
		if (outer.index == 5) {
			GameController.instance.achievementPanel.dirty = true;
		}
	}
}
