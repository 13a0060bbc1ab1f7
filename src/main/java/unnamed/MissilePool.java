/*
 * Pool that builds a new Missile whenever MissileLayer needs one and none is free.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class MissilePool extends Pool<Missile> {
	final MissileLayer layer;
	MissilePool(MissileLayer owner) {
		this.layer = owner;
	}
	
	protected Missile newObject() {
		return createMissile();
	}
	
	protected Missile createMissile() {
		return new Missile();
	}
}
