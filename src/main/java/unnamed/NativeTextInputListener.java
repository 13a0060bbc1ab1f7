/*
 * Receives text from the libGDX text input dialog and stores it untrimmed, through setInputText,
 * as the feedback input. Cancelling changes nothing.
 */
package unnamed;

import com.badlogic.gdx.Input;

class NativeTextInputListener implements Input.TextInputListener {
    final InputBoxListener owner;

    NativeTextInputListener(InputBoxListener owner) {
        this.owner = owner;
    }

    public void input(String text) {
        owner.owner.setInputText(text);
    }

    public void canceled() { }
}
