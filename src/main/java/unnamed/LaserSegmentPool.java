/*
 * libGDX Pool for ChasingItem: obtain calls newObject, which creates a new ChasingItem when no
 * freed one is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class LaserSegmentPool extends Pool {
	final BattleField battle;

	LaserSegmentPool(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected ChasingItem create() {
		return new ChasingItem();
	}
}
