/*
 * A scene2d group that shows up to three offer buttons stacked on the left, plus a back button,
 * over a background with a pulsing mirrored decoration. build() creates the regions, buttons,
 * listeners and three particle effects once and resets the effects on every call. It adds each
 * offer button only when its switch in JalneTorGame equals 1 and the player's GameData state still
 * qualifies. refreshButtons() later removes the buttons that no longer qualify. Each button effect
 * subclass reads the matching ParticleEffect field here, so build() must run before the panel is
 * drawn.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class BoxPanel extends Group implements Disposable {
	private TextureRegion backgroundRegion;
	private TextureRegion flippedDecorRegion;
	public CloseButton backButton;
	public SpineActor fanLiButton;
	public SpineActor planeButton;
	public SpineActor zhuangBeiButton;
	/**
	 * Package-private so the button effect subclasses can position, draw and update these effects.
	 */
	ParticleEffect fanLiEffect;
	ParticleEffect planeEffect;
	ParticleEffect zhuangBeiEffect;

	public void onShow() {
	}

	private int state = 0;

	public void build() {
		// Each block is guarded by a null check, so build() can run again on later shows and reuse
		// what already exists.
		if (backgroundRegion == null) {
			backgroundRegion = MenuRes.uiAtlas.findRegion("dizuo");
			flippedDecorRegion = new TextureRegion(
					MenuRes.buttonAtlas.findRegion("zuoguang"));
			// Mirrored horizontally so it can be right-aligned against the panel's right edge in
			// draw().
			flippedDecorRegion.flip(true, false);
		}
		if (backButton == null) {
			backButton = new CloseButton(MenuRes.buttonAtlas.findRegions("back"));
			backButton.setOnClick(new BoxPanelRunnable(this));
		}
		if (fanLiButton == null) {
			fanLiButton = new FanLiButtonEffect(this, MenuRes.cjdlbSpine);
			fanLiButton.setAnimation("action_0", true);
			fanLiButton.addListener(new FanLiButtonListener(this));
		}
		if (planeButton == null) {
			planeButton = new PlaneButtonEffect(this, MenuRes.cjdlbSpine);
			planeButton.setAnimation("action_0", true);
			planeButton.addListener(new PlaneButtonListener(this));
		}
		if (zhuangBeiButton == null) {
			zhuangBeiButton = new ZhuangBeiButtonEffect(this, MenuRes.cjdlbSpine);
			zhuangBeiButton.setAnimation("action_0", true);
			zhuangBeiButton.addListener(new ZhuangBeiButtonListener(this));
		}
		if (fanLiEffect == null) {
			// The three effects come from one template but are separate instances, so each
			// button's emitter keeps its own state.
			fanLiEffect = new ParticleEffect(GameAssets.bxlightEffect);
			planeEffect = new ParticleEffect(GameAssets.bxlightEffect);
			zhuangBeiEffect = new ParticleEffect(GameAssets.bxlightEffect);
		}
		// Runs on every build, so the glow restarts each time the panel is shown.
		fanLiEffect.reset();
		planeEffect.reset();
		zhuangBeiEffect.reset();

		// The plane offer stays hidden once every plane is owned.
		if (JalneTorGame.planeBox == 1) {
			if (!GameData.getHasAllPlane()) {
				planeButton.setAnimation("action_1", true);
				// The three offer buttons share x 20 and sit at y 370, 470 and 570, each 100 above
				// the last.
				planeButton.setPosition(20, 370);
				planeButton.setSize(120, 110);
				planeButton.setScale(1);
				addActor(planeButton);
			}
		}
		if (JalneTorGame.ZhuangBeiBox == 1) {
			// The comparison is inclusive: a count equal to the cap still shows the button.
			if (GameData.getHasNum_ZiSeZhuangBei() <= GameData.num_hasZiSeZhuangbeiMaxForZBBox) {
				zhuangBeiButton.setAnimation("action_2", true);
				zhuangBeiButton.setPosition(20, 470);
				zhuangBeiButton.setSize(120, 110);
				zhuangBeiButton.setScale(1);
				addActor(zhuangBeiButton);
			}
		}
		if (JalneTorGame.FanLiBox == 1) {
			if (!GameData.isBuySuperBox) {
				fanLiButton.setAnimation("action_0", true);
				fanLiButton.setPosition(20, 570);
				fanLiButton.setSize(120, 110);
				fanLiButton.setScale(1);
				addActor(fanLiButton);
			}
		}

		// Right-aligned with an 8 margin inside a 480-wide panel; for example, a width of 60 gives
		// x = 480 - 60 - 8 = 412.
		backButton.setPosition(480 - backButton.getWidth() - 8, 38f);
		addActor(backButton);
	}

	/**
	 * Only removes buttons and never adds them back. Each test is the opposite of the one build()
	 * uses to add that button.
	 */
	public void refreshButtons() {
		setVisible(true);
		if (JalneTorGame.planeBox == 0) {
			planeButton.remove();
		} else {
			if (GameData.getHasAllPlane()) {
				planeButton.remove();
			}
		}
		if (JalneTorGame.ZhuangBeiBox == 0) {
			zhuangBeiButton.remove();
		} else {
			if (GameData.getHasNum_ZiSeZhuangBei() > GameData.num_hasZiSeZhuangbeiMaxForZBBox) {
				zhuangBeiButton.remove();
			}
		}
		if (JalneTorGame.FanLiBox == 0) {
			fanLiButton.remove();
		} else {
			if (GameData.isBuySuperBox) {
				fanLiButton.remove();
			}
		}
	}

	/**
	 * Pulse state for the decoration: phase 0 fades out and phase 1 fades in.
	 */
	int pulsePhase = 0;
	float pulseAlpha = 1.0f;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// buttons are locked while the current tutorial step marks them
		if (TutorialGuide.stepTable[TutorialGuide.step][39] > -1) {
			fanLiButton.setTouchable(Touchable.disabled);
		} else {
			fanLiButton.setTouchable(Touchable.enabled);
		}
		if (TutorialGuide.stepTable[TutorialGuide.step][40] > -1) {
			planeButton.setTouchable(Touchable.disabled);
		} else {
			planeButton.setTouchable(Touchable.enabled);
		}
		if (TutorialGuide.stepTable[TutorialGuide.step][41] > -1) {
			zhuangBeiButton.setTouchable(Touchable.disabled);
		} else {
			zhuangBeiButton.setTouchable(Touchable.enabled);
		}
		// 返回
		if (TutorialGuide.stepTable[TutorialGuide.step][20] > -1) {
			backButton.setTouchable(Touchable.disabled);
		} else {
			backButton.setTouchable(Touchable.enabled);
		}

		// Children are drawn first, and the background and decoration are drawn after them.
		super.draw(batch, parentAlpha);
		batch.setColor(1, 1, 1, 1);
		batch.draw(backgroundRegion, this.getX(), this.getY());
		batch.setColor(1, 1, 1, pulseAlpha);
		// Subtracting the region width puts the mirrored region flush with the panel's right edge
		// at x + 480.
		float rightDrawX = this.getX() + 480
				- flippedDecorRegion.getRegionWidth();
		batch.draw(flippedDecorRegion, rightDrawX, this.getY());
		// Alpha moves 0.01 per drawn frame, not per second. Starting at 1.0, it takes about 80
		// frames to fall to 0.2, then about 80 to climb back before the phase flips again.
		if (pulsePhase == 0) {
			if (pulseAlpha > 0.2) {
				pulseAlpha = (float) (pulseAlpha - 0.01);
			} else {
				pulsePhase = 1;
			}
		} else if (pulseAlpha < 1) {
			pulseAlpha = (float) (pulseAlpha + 0.01);
		} else {
			pulsePhase = 0;
		}
		// Restores an opaque tint so batch draws that follow are not faded.
		batch.setColor(1, 1, 1, 1);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public boolean remove() {
		return super.remove();
	}
}
