/*
 * Pool subclass for BulletLayer2 that builds a new Bullet whenever obtain finds no free one.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class BulletPool2 extends Pool 
{
	final BulletLayer2 owner;
	BulletPool2(BulletLayer2 owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	protected Object newObject()
	{
		return createBullet();
	}

	protected Bullet createBullet()
	{
		return new Bullet();
	}
}
