/*
 * Pool subclass for BulletLayer2 that builds a new Projectile2 whenever obtain finds no free one.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class SpecialPool extends Pool 
{
	final BulletLayer2 owner;

	SpecialPool(BulletLayer2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	protected Object newObject()
	{
		return createSpecial();
	}
	
	protected Projectile2 createSpecial()
	{
		return new Projectile2();
	}
}
