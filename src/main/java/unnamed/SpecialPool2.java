/*
 * libGDX Pool for EnemyAttack: obtain calls newObject, which creates a new EnemyAttack when no
 * freed one is waiting.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class SpecialPool2 extends Pool {
	final BattleField battle;

	SpecialPool2(final BattleField battlefield) {
		this.battle = battlefield;
	}

	@Override
	protected Object newObject() {
		return this.create();
	}

	protected EnemyAttack create() {
		return new EnemyAttack();
	}
}
