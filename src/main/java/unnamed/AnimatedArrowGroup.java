/*
 * Draws a 480×138 strip: a background region, then a horizontally flipped arrow at the right edge
 * whose alpha pulses each frame, plus a back button that runs ResetArrowRunnable. build must run
 * before draw, because draw uses the regions that build loads.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class AnimatedArrowGroup extends Group implements Disposable {
	private TextureRegion arrowRegion;
	int state = 0;
	float alpha = 1.0f;
	private TextureRegion backgroundRegion;
	private CloseButton backButton;

	public void prepare() {
	}

	public void build() {
		this.setSize(480.0f, 138.0f);

		if (backgroundRegion == null) {
			backgroundRegion = MenuRes.uiAtlas.findRegion("dizuo");
			arrowRegion = new TextureRegion(MenuRes.buttonAtlas
					.findRegion("zuoguang"));
			// Flips a new TextureRegion copy, so the region held in the atlas stays unflipped.
			arrowRegion.flip(true, false);
		}
		if (backButton == null) {
			backButton = new CloseButton(
					MenuRes.buttonAtlas.findRegion("back"));
			backButton.setClickAction(new ResetArrowRunnable(this));
		}
		backButton.setPosition(getWidth() - backButton.getWidth() - 8.0f, 38.0f);
		addActor(backButton);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		batch.draw(backgroundRegion, this.getX(), this.getY());
		batch.setColor(1.0f, 1.0f, 1.0f, this.alpha);
		batch.draw(arrowRegion, this.getX() + 480.0f - arrowRegion.getRegionWidth(), this.getY());
		// Pulse the arrow's alpha between 0.2 and 1.0
		if (this.state == 0) {
			// At 0.01 per draw call, each half of the swing takes about 80 frames, so a full pulse
			// takes about 160.
			if (this.alpha > 0.2) {
				this.alpha -= 0.01;
			} else {
				this.state = 1;
			}
		} else if (this.alpha < 1.0f) {
			this.alpha += 0.01;
		} else {
			this.state = 0;
		}
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public void dispose() {
	}

}
