package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * HUD counter of the waves left in a challenge run. GameHud sets the level only in challenge
 * modes; until then nothing is drawn.
 */
public class SkillBar extends Group {
	NumberDisplay number;
	int level = -1;

	public void reset() {
		level = -1;
	}

	public void init() {
		if (number == null) {
			number = new NumberDisplay(Anchor.Left_Top);
			number.setScale(0.3f);
			addActor(number);
		}
	}

	public void layout() {
		number.setPosition(0, 0);
	}

	public void setLevel(int level) {
		this.level = level;
		number.setNumber(level);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (level >= 0) {
			super.draw(batch, parentAlpha);
		}
	}
}
