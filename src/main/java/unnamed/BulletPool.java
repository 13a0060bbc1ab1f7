/*
 * Pool that builds a new Projectile whenever BulletLayer needs a bullet and none is free.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class BulletPool extends Pool<Projectile> {
	final BulletLayer layer;
	BulletPool(BulletLayer owner) {
		this.layer = owner;
	}
	protected Projectile newObject() {
		return createBullet();
	}
	
	protected Projectile createBullet() {
		return new Projectile();
	}
}
