package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener of the menu buttons. A press that the listener takes plays the button's sound,
 * the plain click unless another sound is given (null plays none).
 */
public class ButtonClickListener extends ClickListener {
	private final SoundId soundId;
	
	public ButtonClickListener() {
		this(SoundId.sound_ui_bt_click);
	}
	
	public ButtonClickListener(SoundId soundId) {
		this.soundId = soundId;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(super.touchDown(event, x, y, pointer, button)) {
			AudioManager.playSound(soundId);
			return true;
		}
		return false;
	}
}
