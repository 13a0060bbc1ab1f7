package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that pairs a Spine portrait with a typewriter text label. The portrait is not a child:
 * draw paints it before the children, with both clipped to the group's bounds. act re-syncs the
 * portrait's position each frame and advances its animation only while paused is false.
 */
class DialogGroup extends Group {
	
	boolean paused = false;
	
	TypewriterLabel textActor;
	
	SpineActor portrait;

	DialogGroup(SpineActor source, int x, int y, int width, int height) {
		portrait = new SpineActor(source);
		setBounds(x, y, width, height);
		portrait.setPosition(x, y);
	}

	public void clearText() {
		if (textActor != null) 
			textActor.remove();
	}

	public void showText(String text, float x, float y, float wrapWidth) {
		// The new label replaces the reference without removing an earlier one; call clearText
		// first to drop it.
		textActor = new TypewriterLabel(this, text, x, y, wrapWidth);
		addActor(textActor);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		portrait.setPosition(x, y);
	}

	public void playPortrait(String name, boolean loop) {
		portrait.setAnimation(name, loop);
	}

	public void playPortraitPair(String dialog, String reload, boolean loop) {
		portrait.queueAnimation(dialog, reload, loop);
	}
	
	@Override
	public void setScale(float scale) {
		super.setScale(scale);
		portrait.setScale(scale);
	}

	public void setListener(AnimListener listener) {
		portrait.setAnimationListener(listener);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		clipBegin();
		portrait.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
		clipEnd();
	}
	
	@Override
	public void act(float delta) {
		portrait.setPosition(getX(), getY());
		if (!paused)
			portrait.act(delta);
		super.act(delta);
	}
}
