/*
 * A group that wraps one Plane effect and clips it to a rectangle that init sets to 0,0,480,800.
 * init must run before the other methods, because it creates clipBounds and the Plane. playEffect
 * and playDefault put the Plane in stage 1, show the group and set hideTimer to 300. act then
 * counts that timer down while the group is visible and calls setStage(1) again each time it drops
 * below zero.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;

public class EffectHolderGroup extends Group implements Disposable {
	private Plane effect;
	private Rectangle clipBounds;
	private int[] slots;
	final float scale;
	private int hideTimer;

	public EffectHolderGroup() {
		scale = 1.0f;
		hideTimer = 0;
	}

	public void init() {
		clipBounds = new Rectangle(0, 0, 480, 800);
		// Later init calls reuse the Plane but call initialize on it again each time.
		if (effect == null) {
			effect = new Plane();
		}
		effect.initialize();
		slots = new int[5];
	}

	public void attachEffect() {
		effect.reset();
		// addActor on a Plane already in this group removes it first and appends it again, so it
		// is never added twice.
		addActor(effect);
	}

	public void addEffect(int x, int y, int len, int off) {
		EffManager.addEffManager(this, x, y, len, off);
		addActor(effect);
	}

	public void setClipBounds(int x, int y, int w, int h) {
		clipBounds.set(x, y, w, h);
	}

	/**
	 * The Plane starts paused and inactive at x 240, y 0; setEffectFlag can activate it later.
	 */
	public void playEffect(int playertype, int playexp, int playgo, int enemytype, int enemyexp, int enemyhp, int mainaction, int vfxaction, int vfx, int vfxscale) {
		effect.setup(playertype, playexp, playgo, enemytype, enemyexp, enemyhp, mainaction, vfxaction, vfx, vfxscale);
		effect.setScale(1.0f);
		effect.setPaused(true);
		effect.setActive(false);
		effect.setPosition(240.0f, 0.0f);
		effect.deactivate();
		effect.setStage(1);
		effect.setStage(1);
		setVisible(true);
		hideTimer = 300;
	}

	public void playDefault() {
		effect.playMainAction("action_0");
		effect.deactivate();
		effect.setStage(1);
		effect.setStage(1);
		setVisible(true);
		hideTimer = 300;
	}

	public void setEffectPosition(float x, float y) {
		effect.setPosition(x, y);
	}

	public void setEffectId(int type) {
		effect.setYOffset(type);
	}

	public void setEffectFlag(boolean b) {
		effect.setActive(b);
	}

	public boolean isEffectActive() {
		return effect.isReady();
	}

	public Plane getEffect() {
		return effect;
	}

	@Override
	public void draw(Batch batch, float alpha) {
		// clipBegin returns false for an empty clip area, and then nothing is drawn.
		if (isVisible() && clipBegin(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height)) {
			super.draw(batch, alpha);
			clipEnd();
		}
	}

	public void act(float delta) {
		// A hidden group neither counts down nor acts its children.
		if (isVisible()) {
			// re-trigger stage 1 every 720 frames after the first 300
			hideTimer--;
			if (hideTimer < 0) {
				hideTimer = 720;
				effect.setStage(1);
			}
			super.act(delta);
		}
	}

	@Override
	public void dispose() {
		// Removes the Plane and any other children; the Plane field keeps its object, so a later
		// init reuses it.
		clear();
	}
}
