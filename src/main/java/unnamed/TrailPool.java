/*
 * libGDX Pool for Missile2: obtain calls newObject, which creates a new Missile2 when no freed one
 * is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class TrailPool extends Pool {
	final BattleField battle;

	TrailPool(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected Missile2 create() {
		return new Missile2();
	}
}
