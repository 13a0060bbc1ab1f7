/*
 * A 480x200 group that draws a background region and a horizontally mirrored overlay whose alpha
 * pulses on every frame, plus a back button whose click runs ClosePanelAction. build() must run
 * before the first draw, because draw uses the regions that build loads. Later build calls reuse
 * the regions and the button, and only reposition and re-add the button.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class AnimatedBannerPanel extends Group implements Disposable {
	private TextureRegion flippedRegion;
	private TextureRegion backgroundRegion;
	private CloseButton backButton;
	int pulseState = 0;
	float alpha = 1.0F;

	public void load() {}

	public void build() {
		setSize(480.0F, 200.0F);
		if (backgroundRegion == null) {
			backgroundRegion = MenuRes.uiAtlas.findRegion("dizuo");
			flippedRegion = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
			// The flip is applied to a new TextureRegion copy, so the atlas region itself stays
			// unflipped for other users.
			flippedRegion.flip(true, false);
		}

		if (this.backButton == null) {
			backButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
			backButton.setOnClick(new ClosePanelAction(this));
		}

		backButton.setPosition(getWidth() - backButton.getWidth() - 8.0F, 38.0F);
		addActor(backButton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		batch.draw(backgroundRegion, getX(), getY());
		batch.setColor(1.0F, 1.0F, 1.0F, this.alpha);
		// The overlay is right-aligned against the panel's 480-wide edge.
		batch.draw(flippedRegion, getX() + 480.0F - flippedRegion.getRegionWidth(), getY());
		// Pulse the overlay alpha between 0.2 and 1.0
		if (this.pulseState == 0) {
			// The step is 0.01 per drawn frame, so each direction takes about 80 frames (0.8 /
			// 0.01). The speed therefore follows the frame rate, not elapsed time.
			if (this.alpha > 0.2) {
				this.alpha -= 0.01;
			} else {
				this.pulseState = 1;
			}
		} else if (this.alpha < 1.0F) {
			this.alpha += 0.01;
		} else {
			this.pulseState = 0;
		}

		// Restore opaque white so the next actors are not drawn with the overlay's alpha.
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public void dispose() {}
}
