/*
 * Shifts scene four 480 units left, then adds it to IntroScene with an action that moves it back
 * over 0.5 seconds with pow5Out easing and then runs SceneFourLoadRunnable.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

class SceneFourSlideRunnable implements Runnable {
	
	final IntroScene owner;
	
	SceneFourSlideRunnable(IntroScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sceneFour.setX(owner.sceneFour.getX() - 480.0f);
    	SequenceAction seqAction = Actions.sequence(
    			Actions.moveBy(480.0f, 0.0f, 0.5f, Interpolation.pow5Out), 
    			Actions.run(new SceneFourLoadRunnable(this)));
    	owner.sceneFour.addAction(seqAction);
    	owner.addActor(owner.sceneFour);
	}
}
