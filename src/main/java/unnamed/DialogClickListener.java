/*
 * Click handler for a MessageDialog that starts its dismissal and passes on the callback given to
 * show.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogClickListener extends ClickListener {
    final MessageDialog dialog;
    private final Runnable callback;

    DialogClickListener(MessageDialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float touchX, float touchY) {
        if (this.dialog.canClose) {
            // Cleared first so further clicks during the exit animation start no second dismissal.
            this.dialog.canClose = false;
            this.dialog.dismiss(callback);
        }
    }
}
