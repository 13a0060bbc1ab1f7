/*
 * Shifts scene three 480 units left, then adds it to IntroScene with an action that moves it back
 * over 0.5 seconds with pow5Out easing and then runs SceneThreeLoadRunnable.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

class SceneThreeSlideRunnable implements Runnable {
	
	final IntroScene owner;
	
	SceneThreeSlideRunnable(IntroScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sceneThree.setX(owner.sceneThree.getX() - 480.0f);
    	SequenceAction seqAction = Actions.sequence(
    			Actions.moveBy(480, 0.0f, 0.5f, Interpolation.pow5Out), 
    			Actions.run(new SceneThreeLoadRunnable(this)));
    	owner.sceneThree.addAction(seqAction);
    	owner.addActor(owner.sceneThree);
	}
}
