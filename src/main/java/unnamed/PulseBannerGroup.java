/*
 * Draws a 480 by 200 banner with a back button, a ground image and a mirrored light image whose
 * alpha pulses on each draw. buildLayout must run before the first draw, since draw uses the
 * regions and button it creates. Later calls reuse them and only reposition and re-add the button.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Disposable;

public class PulseBannerGroup extends Group implements Disposable {

	private CloseButton backButton;
	private TextureRegion groundRegion;
	private TextureRegion flippedLightRegion;
	/**
	 * pulseState 0 fades pulseAlpha down and 1 fades it up.
	 */
	int pulseState = 0;
	float pulseAlpha = 1;

	public void onShow() {
	}

	public void buildLayout() {
		setSize(480f, 200f);

		if (groundRegion == null) {
			groundRegion = MenuRes.uiAtlas.findRegion("dizuo");

			flippedLightRegion = new TextureRegion(MenuRes.buttonAtlas
					.findRegion("zuoguang"));
			// The flip is applied to a new TextureRegion copy, so the atlas region itself stays
			// unflipped.
			flippedLightRegion.flip(true, false);
		}

		if (backButton == null) {
			backButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
			backButton.setClickAction(new BackButtonRunnable(this));
		}

		// The button is right-aligned: with the 480 width, its right edge sits 8 pixels inside the
		// banner.
		backButton.setPosition(getWidth() - backButton.getWidth() - 8f, 38f);
		addActor(backButton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Any value above -1 in column 38 of the current tutorial step's row locks the button; the
		// check is repeated every frame.
		if (TutorialGuide.stepTable[TutorialGuide.step][38] > -1) {
			backButton.setTouchable(Touchable.disabled);
		} else {
			backButton.setTouchable(Touchable.enabled);
		}

		// Children, including the back button, are drawn before the ground and light images, so
		// those images paint over them.
		super.draw(batch, parentAlpha);
		batch.setColor(1f, 1f, 1f, 1f);
		batch.draw(groundRegion, getX(), getY());

		batch.setColor(1f, 1f, 1f, pulseAlpha);
		batch.draw(flippedLightRegion, getX() + 480f
				- flippedLightRegion.getRegionWidth(), getY());

		// Alpha moves 0.01 per draw between about 0.2 and 1, so a full fade down and back takes
		// roughly 160 draws. The bound is overshot by one step because the check runs before the
		// change.
		if (pulseState == 0) {
			if (pulseAlpha > 0.2) {
				pulseAlpha -= 0.01;
			} else {
				pulseState = 1;
			}
		} else {
			if (pulseAlpha < 1f) {
				pulseAlpha += 0.01;
			} else {
				pulseState = 0;
			}
		}
		// Resets the tint so that later drawing on the shared batch is not faded.
		batch.setColor(1f, 1f, 1f, 1f);
	}

	@Override
	public void dispose() {
	}
}
