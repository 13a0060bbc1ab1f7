/*
 * libGDX Pool for EnemyStone: obtain calls newObject, which creates a new EnemyStone when no freed
 * one is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class ShotPool extends Pool {
	final BattleField battle;

	ShotPool(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected EnemyStone create() {
		return new EnemyStone();
	}
}
