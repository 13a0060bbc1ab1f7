/*
 * Press feedback for a CloseButton. A touch shrinks it to 90%, dragging off its bounds restores
 * its size and drops the press, and releasing while still pressed restores it and queues the
 * callback as an action on the button. A shared flag in the game class lets only one button be
 * held at a time, and a pending touch wait blocks presses.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.jalnetor.main.JalneTorGame;

/**
 * 缩放后运行callback
 */
class ScaleButtonRunListener extends ButtonClickListener {
    private final Runnable callback;
    final CloseButton button;

    ScaleButtonRunListener(CloseButton closeButton, Runnable callback) {
        this.button = closeButton;
        this.callback = callback;
    }

    @Override
    public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
        // A refused press returns false, so this listener gets no drag or up events for that
        // touch.
        boolean touchDown = false;
        // only react when no other button is pressed and the touch wait time is over
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            this.button.pressed = true;
            JalneTorGame.isTouchBotton = true;
            this.button.setScale(0.9f, 0.9f);
            touchDown = super.touchDown(event, touchX, touchY, pointer, button);
        }
        return touchDown;
    }

    @Override
    public void touchDragged(InputEvent event, float touchX, float touchY, int pointer) {
        // Coordinates are local to the button, so outside means below 0 or beyond its width or
        // height; dragging back inside presses it again.
        if (touchX < 0 || touchX > this.button.getWidth() || touchY < 0 || touchY > this.button.getHeight()) {
            this.button.setScale(1.0f, 1.0f);
            this.button.pressed = false;
        } else {
            this.button.pressed = true;
            this.button.setScale(0.9f, 0.9f);
        }
        super.touchDragged(event, touchX, touchY, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float touchX, float touchY, int pointer, int button) {
        if (this.button.pressed) {
            this.button.setScale(1.0f, 1.0f);
            // As an action, the callback runs on the button's next act, not inside this touch
            // event.
            this.button.addAction(Actions.run(callback));
            JalneTorGame.isTouchBotton = false;
        } else {
            // The flag is released on either path, so a cancelled press does not block later
            // buttons.
            JalneTorGame.isTouchBotton = false;
        }
        super.touchUp(event, touchX, touchY, pointer, button);
    }
}
