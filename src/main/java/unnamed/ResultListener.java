/*
 * Animation listener that only handles events, passing each event's integer to IntroScene.onStep;
 * start, complete and end do nothing.
 */
package unnamed;

class ResultListener implements AnimListener {

	final IntroScene owner;
	
	ResultListener(IntroScene owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(int trackIndex) {}

	@Override
	public void onEvent(int trackIndex, ActionEvent event) {
		owner.onStep(event.getInt());
	}

	@Override
	public void onComplete(int trackIndex) {}

	@Override
	public void onEnd(int trackIndex, int frameIndex) {}
}
