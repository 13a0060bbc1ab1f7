/*
 * Passes skill-animation events to Plane.handleEvent, but only while the plane is unpaused and at
 * level 3; the other callbacks do nothing.
 */
package unnamed;

class SkillAnimListener implements AnimListener{
	final Plane owner;
	SkillAnimListener(Plane plane){
		this.owner = plane;
	}

	@Override
	public void onStart(int track) {}

	@Override
	public void onComplete(int track) {}

	@Override
	public void onEnd(int location, int count) {}

	@Override
	public void onEvent(int track, ActionEvent event) {
		if (!owner.paused && owner.battleState.getLevel() == 3){
			owner.handleEvent(event.getInt());
		}
	}
}
