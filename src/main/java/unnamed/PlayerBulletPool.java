/*
 * libGDX Pool for EnemyBomber: obtain calls newObject, which creates a new EnemyBomber when no
 * freed one is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class PlayerBulletPool extends Pool {
	final BattleField battle;

	PlayerBulletPool(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected EnemyBomber create() {
		return new EnemyBomber();
	}
}
