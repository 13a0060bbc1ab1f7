/*
 * Moves the tutorial on by one step when clicked, used by the step 3001 hint button.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class StudyYsListener extends ButtonClickListener {
	final Tutorial owner;
	StudyYsListener(Tutorial tutorial) {
		owner = tutorial;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.nextStep();
	}
}
