package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Countdown of a funnel stage (EnemyWave kind 5) in update ticks. GameHud draws it in whole
 * seconds while it is above 0, and its reset sets it back to 0.
 */
public class HudTimer {
	static int ticks;

	public static void show(int ticks) {
		HudTimer.ticks = ticks;
	}

	static void draw(Batch batch) {
		if (ticks > 0) {
			GameFont.setColor(255, 255, 0, 255);
			GameFont.drawText(batch, String.valueOf((ticks + 59) / 60), 232, 700);
		}
	}
}
