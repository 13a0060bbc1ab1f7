/*
 * Moves the tutorial on by one step when clicked, used by the step 2002 hint button.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class StudyHbListener extends ButtonClickListener {
	final Tutorial owner;
	StudyHbListener(Tutorial tutorial) {
		owner = tutorial;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.nextStep();
	}
}
