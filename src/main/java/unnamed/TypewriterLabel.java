/*
 * Actor that types a string one character at a time over a background strip, playing a sound for
 * each new character. act counts the delay down once per call, ignoring dT. Once the delay reaches
 * zero, each draw shows the first charCount characters.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class TypewriterLabel extends Actor {

	final DialogGroup owner;
	
	private boolean visible = false;
	private int delay = 0;
	private String text;
	private CharSequence shownText;
	private float x;
	private float y;
	private float wrapWidth;
	private int tickCounter;
	private int charCount;
	
	TypewriterLabel(DialogGroup owner, String text,	
			float x, float y, float wrapWidth) {
		this.owner = owner;
		this.text = text;
		this.shownText = text;
		this.x = x;
		this.y = y;
		this.wrapWidth = wrapWidth;
		tickCounter = 0;
		// Starts at one, so text must hold at least one character.
		charCount = 1;
		visible = true;
		delay = 60;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		drawText(batch, parentAlpha);
	}

	private void drawText(Batch batch, float dT) {
		if (visible) {
	        if (delay <= 0) {
	        	batch.draw(IntroScene.background, 0.0f, y - 50.0f, 480.0f, 70.0f);
	        	GameFont.setColor(167f, 252f, 255f, 255f);
	        	GameFont.drawWrapped(batch, text.substring(0, charCount), x, y, wrapWidth, HAlignment.LEFT);
	        	// tickCounter starts at 0, so a 20-character text gains a character at ticks 0, 5,
	        	// ..., 90 and holds all 20 after the 91st draw.
	        	if (tickCounter++ % 5 == 0 && charCount < text.length()) {
	        		charCount++;
	        		AudioManager.playSound(SoundId.sound_character);
	        	}
	        }
		}
	}

	@Override
	public void act(float dT) {
		if (delay > 0) delay--;
		super.act(dT);
	}
}
