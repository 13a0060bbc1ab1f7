/*
 * Draws its text in white, wrapped to 300 px and centred on its x, 150 px above its y;
 * LockableBossGroup uses it as the boss name label.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class CenteredTextActor extends Actor {
	final LockableBossGroup owner;
	/**
	 * Starts empty so draw has a non-null string before setText is called.
	 */
	String text = "";

	CenteredTextActor(final LockableBossGroup group){
		owner = group;
	}

	public void setText(String t) {
		text = t;
	}

	public void draw(Batch batch, float alpha) {
		GameFont.setColor(255, 255, 255, 255);
		GameFont.drawWrapped(batch, text, getX() - 150, 150 + getY(), 300, HAlignment.CENTER);
	}
}
