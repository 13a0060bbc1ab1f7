/*
 * A scene actor that owns short-lived pooled particles. addEffect takes one from the pool and
 * starts it at a point, as a frame animation or as a spine copy. act advances each one and returns
 * finished ones to the pool, and draw renders the rest in list order. initialize must run before
 * addEffect or act, since the list and the pool start null.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public class EffectGroup extends Actor implements Disposable {
	private Pool pool;
	private Array effects;

	public void reset() {

	}

	public void initialize() {
		if (effects == null) {
			effects = new Array();
		}
		if (pool == null) {
			pool = new EffectPool(this);
		}
	}

	public void addEffect(int id, float x, float y) {
		EffectParticle e = (EffectParticle) pool.obtain();
		e.start((Array) GameResources.effFrameRegions.get(id), x, y);
		effects.add(e);
	}

	public void addEffect(SpineActor spine, float x, float y) {
		EffectParticle e = (EffectParticle) pool.obtain();
		e.start(spine, x, y);
		effects.add(e);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (EffectParticle effect : (Array<EffectParticle>) effects) {
			effect.render(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		int size = effects.size;
		for (int i = 0; i < size; i++) {
			((EffectParticle) effects.get(i)).update(delta);
			if (!((EffectParticle) effects.get(i)).active) {
				pool.free((EffectParticle) effects.get(i));
				// removeIndex shifts later items down, so size is re-read and i stepped back to
				// visit the item now at i.
				effects.removeIndex(i);
				size = effects.size;
				i--;
			}
		}
	}

	@Override
	public void dispose() {
		effects.clear();
	}
}
