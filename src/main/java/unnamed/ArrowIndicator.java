/*
 * Draws three copies of one arrow region 7 px apart, in a row for direction 0 or a column for
 * direction 1. Each copy fades in and out forever, staggered by 0.2 s, so a pulse runs along them.
 * The Images are not children: act advances them and re-anchors them to this actor's position, and
 * draw paints them directly.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ArrowIndicator extends Actor {
	int direction;
	TextureRegion arrowRegion;
	Image[] arrows;

	public ArrowIndicator(float x, float y, int direct) {
		direction = direct;
		if (direction == 0) {
			arrowRegion = MenuRes.uiAtlas.findRegion("jt", 4);
		} else if (direction == 1) {
			arrowRegion = MenuRes.uiAtlas.findRegion("jt", 5);
		}
		arrows = new Image[3];
		for (int i = 0; i < arrows.length; i++) {
			arrows[i] = new Image(arrowRegion);
			arrows[i].setColor(1.0f, 1.0f, 1.0f, 0.0f);
			// Each arrow cycles through 0.5 s fade-in, 0.5 s fade-out and a 0.5 s pause, starting
			// after 0, 0.2 or 0.4 s.
			arrows[i].addAction(Actions.sequence(Actions.delay(i * 0.2f),
					Actions.repeat(-1, Actions.sequence(Actions.alpha(1.0f, 0.5f), Actions.alpha(0.0f, 0.5f), Actions.delay(0.5f)))));
			if (direction == 0) {
				arrows[i].setPosition(i * 7 + x, y);
			} else if (direction == 1) {
				arrows[i].setPosition(x, i * 7 + y);
			}
		}
		setPosition(x, y);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = 0; i < arrows.length; i++) {
			arrows[i].draw(batch, parentAlpha);
		}
		// Resets the batch tint, since drawing the Images changed it.
		batch.setColor(1.0f, 1.0f, 1.0f, parentAlpha);
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < arrows.length; i++) {
			arrows[i].act(delta);
		}
		// Repositioning on every frame makes the arrows follow any move of this actor.
		for (int i = 0; i < arrows.length; i++) {
			if (direction == 0) {
				arrows[i].setPosition(getX() + i * 7, getY());
			} else if (direction == 1) {
				arrows[i].setPosition(getX(), getY() + i * 7);
			}
		}
		super.act(delta);
	}
}
