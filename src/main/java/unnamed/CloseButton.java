/*
 * Image button that can draw a centred icon over itself or cycle animation frames, and that holds
 * one click action at a time; every setOnClick and setAction variant ends in setClickListener.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Image button. Its click action shrinks it to 0.9 about its centre while pressed and runs the
 * task after release (ScaleButtonRunListener, ScaleButtonTouchListener).
 */
public class CloseButton extends Image {
	public boolean pressed;
	// Drawn centred over the button image.
	private TextureRegion icon;
	// Shown in turn, 0.1 s each.
	private Array<AtlasRegion> frames;
	/**
	 * Grows from construction on and is never reset; the modulo in act keeps the frame index in
	 * range.
	 */
	private float frameTime;
	// The click action set last; setting another replaces it.
	private ButtonClickListener clickListener;
	
	public CloseButton(TextureRegion region) {
		super(region);
	}
	
	public CloseButton(TextureRegion region, TextureRegion icon) {
		this(region);
		this.icon = icon;
	}
	
	public CloseButton(Array<AtlasRegion> frames) {
		this(frames.first());
		this.frames = frames;
	}
	
	public void setClickAction(Runnable task) {
		setClickListener(new ScaleButtonRunListener(this, task));
	}
	
	public void setClickAction(SoundId soundId, Runnable task) {
		setClickListener(new ScaleButtonTouchListener(this, soundId, task));
	}
	
	private void setClickListener(ButtonClickListener listener) {
		// Removing the old listener first keeps a single action, so a second set does not run both
		// tasks.
		if(clickListener != null)
			removeListener(clickListener);
		clickListener = listener;
		addListener(listener);
	}
	
	public void setOnClick(Runnable task) {
		setClickAction(task);
	}
	
	public void setOnClick(SoundId soundId, Runnable task) {
		setClickAction(soundId, task);
	}
	
	public void setAction(Runnable task) {
		setClickAction(task);
	}
	
	public void setAction(SoundId soundId, Runnable task) {
		setClickAction(soundId, task);
	}
	
	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Re-centred after each resize so the press scale and the rotation pivot about the middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(frames != null) {
			// The Image built from frames.first() holds a TextureRegionDrawable, so act can swap
			// its region; e.g. 0.35 s with 3 frames gives (int)(3.5) = 3, 3 % 3 = 0, the first
			// frame again.
			frameTime += delta;
			((TextureRegionDrawable)getDrawable()).setRegion(frames.get((int)(frameTime / 0.1f) % frames.size));
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(icon != null) {
			float w = icon.getRegionWidth();
			float h = icon.getRegionHeight();
			// Both centres coincide, so the icon pivots about the button's centre and shrinks and
			// turns with it while pressed.
			batch.draw(icon, getX() + (getWidth() - w) / 2, getY() + (getHeight() - h) / 2, w / 2, h / 2, w, h, getScaleX(), getScaleY(), getRotation());
		}
	}
}
