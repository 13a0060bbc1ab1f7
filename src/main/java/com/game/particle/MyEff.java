package com.game.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

/**
 * One kind of effect: a pool of copies of the loaded effect (the shared effect itself is never
 * changed), with a cap on how many copies play at once.
 */
public class MyEff extends ParticleEffectPool {
	private int sizeMax = Integer.MAX_VALUE;
	private int size;

	public MyEff(ParticleEffect effect) {
		super(effect, 4, 64);
	}

	public void setSizeMax(int sizeMax) {
		this.sizeMax = sizeMax;
	}

	/**
	 * Null while sizeMax copies are playing.
	 */
	PooledEffect obtainEff() {
		if (size >= sizeMax) {
			return null;
		}
		size++;
		return obtain();
	}

	void freeEff(PooledEffect effect) {
		size--;
		free(effect);
	}
}
