/*
 * libGDX Pool for EnemyShip: obtain calls newObject, which creates a new EnemyShip when no freed
 * one is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class MarkerPool extends Pool {
	final BattleField battle;

	MarkerPool(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected EnemyShip create() {
		return new EnemyShip();
	}
}
