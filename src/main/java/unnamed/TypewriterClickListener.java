/*
 * Click handler for the typewriter dialog, active only after its entrance. A click while text is
 * still typing reveals all of it, and the next click starts the exit.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TypewriterClickListener extends ClickListener {
    final TypewriterDialog dialog;

    TypewriterClickListener(TypewriterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float touchX, float touchY) {
        if (dialog.typingDone) {
            if (dialog.charIndex < dialog.fullText.length()) {
                dialog.charIndex = dialog.fullText.length();
                dialog.visibleText = dialog.fullText.subSequence(0, dialog.charIndex);
            } else {
                // Cleared first so clicks during the exit fade are ignored.
                dialog.typingDone = false;
                dialog.hide();
            }
        }
    }
}
