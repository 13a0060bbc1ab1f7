/*
 * Text-input callback that passes entered text to changeNickname on its NameInputTask's owner;
 * cancelling does nothing.
 */
package unnamed;

import com.badlogic.gdx.Input.TextInputListener;

class InputDialogListener implements TextInputListener {
	final NameInputTask owner;
	
	InputDialogListener(NameInputTask nameInputTask) {
		owner = nameInputTask;
	}
	
	public void input(String text) {
		owner.owner.changeNickname(text);		
	}
	
	public void canceled() {
		
	}
}
