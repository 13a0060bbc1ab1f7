/*
 * libGDX Pool for BounceItem: obtain calls newObject, which creates a new BounceItem when no freed
 * one is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class LaserBeamPool extends Pool {
	final BattleField battle;

	LaserBeamPool(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected BounceItem create() {
		return new BounceItem();
	}
}
