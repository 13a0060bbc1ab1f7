/*
 * Press feedback for a CloseButton that also hands a SoundId to the ButtonClickListener base. A
 * touch scales the button to 90% and claims the shared one-button flag. Dragging outside its
 * bounds restores the size and cancels the press. Releasing while pressed restores it and
 * schedules the callback on the button. Presses are refused while another button is held or the
 * touch wait has not run out.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.jalnetor.main.JalneTorGame;

/**
 * 缩放后运行callback
 */
class ScaleButtonTouchListener extends ButtonClickListener {
    private final Runnable callback;
    final CloseButton button;

    ScaleButtonTouchListener(CloseButton closeButton, SoundId soundId, Runnable callback) {
        super(soundId);
        this.button = closeButton;
        this.callback = callback;
    }

    @Override
    public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button) {
        // Stays false when the press is refused, so this touch brings no later drag or up events
        // here.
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
        // Local coordinates: anything below 0 or past the button's width or height counts as
        // outside.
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
            // Queued as an action, the callback fires on the button's next act rather than during
            // the touch event.
            this.button.addAction(Actions.run(callback));
            JalneTorGame.isTouchBotton = false;
        } else {
            // Released even without a press, so a drag-out does not leave every button blocked.
            JalneTorGame.isTouchBotton = false;
        }
        super.touchUp(event, touchX, touchY, pointer, button);
    }
}
