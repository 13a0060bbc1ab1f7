/*
 * Pool that builds a new HitEffect whenever BulletLayer needs a laser and none is free.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class LaserPool extends Pool<HitEffect> {
	final BulletLayer layer;
	LaserPool(BulletLayer bulletLayer) {
		this.layer = bulletLayer;
	}
	
	protected HitEffect newObject() {
		return createLaser();
	}
	
	protected HitEffect createLaser() {
		return new HitEffect();
	}
}
