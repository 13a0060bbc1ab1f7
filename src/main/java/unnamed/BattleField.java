/*
 * Owns every live enemy-side object in a battle (bombers, bosses, ships, stones, attacks, chasing
 * items, bounce items and rain missiles), each type in its own list and, except bosses, backed by
 * its own pool. reset builds the lists, pools and sub-controllers and must run before load, which
 * fills the static atlas regions and starts the controllers. Each spawn method obtains an object
 * from a pool, initialises it and appends it to its list. act updates every list, frees finished
 * objects back to their pools, and then ticks the spawners and the round controller. The player's
 * weapons call the damage methods to hit objects and the search methods to pick targets.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.game.particle.EffManager;

public class BattleField extends Actor implements Disposable {
	/**
	 * Set by the constructor, so it points at the most recently constructed field.
	 */
	public static BattleField instance;
	/**
	 * Read together with GameScreen.paused at the top of act; when false, nothing updates, but
	 * draw still runs.
	 */
	public static boolean enabled = true;

	// Maze and clamp frame sets, one region array per entry
	public static Array mazeFrames;
	/**
	 * Static and shared by every field; load skips filling both sets when mazeFrames is already
	 * non-null.
	 */
	public static Array clampFrames;

	// Rain regions
	public static TextureRegion rainLine;
	/**
	 * rainWarning is index 0 of "rain-warning" and the highlight is index 1; unlike the guarded
	 * frame sets, the rain regions are fetched again on every load.
	 */
	public static TextureRegion rainWarning;
	public static TextureRegion rainWarningHighlight;
	public static Array<? extends TextureRegion> rainMissiles;

	// Enemy, stone and dl regions
	public static Array<? extends TextureRegion> dl0Frames;
	public static TextureRegion dl1Frame;
	/**
	 * enemyFrames and stoneFrames each hold three region arrays and are filled only on the first
	 * load.
	 */
	public static Array enemyFrames;
	public static Array stoneFrames;
	// Object pools
	private Pool bomberPool;
	/**
	 * Pools are created lazily in reset and kept across later resets, so objects freed into them
	 * are reused in following rounds.
	 */
	private Pool shipPool;
	private Pool stonePool;
	private Pool rainMissilePool;
	private Pool chasingItemPool;
	private Pool bounceItemPool;
	private Pool attackPool;
	// Active object lists
	private Array<EnemyBomber> bomberList;
	/**
	 * An object counts as in play only while it sits in one of these lists; act removes it once it
	 * stops being visible, enabled or active, depending on its type.
	 */
	private Array<BossBase> bossList;
	private Array<EnemyShip> shipList;
	private Array<Missile2> rainMissileList;
	private Array<ChasingItem> chasingItemList;
	private Array<BounceItem> bounceItemList;
	private Array<EnemyStone> stoneList;
	private Array<EnemyAttack> attackList;
	// Sub-controllers
	public AimingShooter spawner;
	public FormationSpawner formationSpawner;
	public FunnelSpawner funnelSpawner;
	private RoundController roundController;
	/**
	 * The last value given to setBulletType, stamped onto new bombers, bosses and ships; it starts
	 * at 0, and reset leaves it as it is.
	 */
	private int bulletType;

	/**
	 * Only registers the static instance; the lists, pools and controllers stay null until reset,
	 * so reset has to come before load, act, draw, dispose or any spawn.
	 */
	public BattleField() {
		instance = this;
	}

	/**
	 * Creates each list, pool and controller on the first call and reuses it afterwards; the lists
	 * are emptied each time, and funnelSpawner gets init rather than reset.
	 */
	public void reset() {
		if (this.shipList == null)
			this.shipList = new Array<EnemyShip>();
		this.shipList.clear();
		if (this.stoneList == null)
			this.stoneList = new Array<EnemyStone>();
		this.stoneList.clear();
		if (this.bomberList == null)
			this.bomberList = new Array<EnemyBomber>();
		this.bomberList.clear();
		if (this.bossList == null)
			this.bossList = new Array<BossBase>();
		this.bossList.clear();
		if (this.attackList == null)
			this.attackList = new Array<EnemyAttack>();
		this.attackList.clear();
		if (this.rainMissileList == null)
			this.rainMissileList = new Array<Missile2>();
		this.rainMissileList.clear();
		if (this.chasingItemList == null)
			this.chasingItemList = new Array<ChasingItem>();
		this.chasingItemList.clear();
		if (this.bounceItemList == null)
			this.bounceItemList = new Array<BounceItem>();
		this.bounceItemList.clear();
		// Each pool's create method builds: LaserSegmentPool a ChasingItem, LaserBeamPool a
		// BounceItem, PlayerBulletPool an EnemyBomber, SpecialPool2 an EnemyAttack, MarkerPool an
		// EnemyShip, ShotPool an EnemyStone, TrailPool a Missile2.
		if (this.chasingItemPool == null)
			this.chasingItemPool = new LaserSegmentPool(this);
		if (this.bounceItemPool == null)
			this.bounceItemPool = new LaserBeamPool(this);
		if (this.bomberPool == null)
			this.bomberPool = new PlayerBulletPool(this);
		if (this.attackPool == null)
			this.attackPool = new SpecialPool2(this);
		if (this.shipPool == null)
			this.shipPool = new MarkerPool(this);
		if (this.stonePool == null)
			this.stonePool = new ShotPool(this);
		if (this.rainMissilePool == null)
			this.rainMissilePool = new TrailPool(this);
		if (this.spawner == null)
			this.spawner = new AimingShooter();
		this.spawner.reset();
		if (this.formationSpawner == null)
			this.formationSpawner = new FormationSpawner();
		this.formationSpawner.reset();
		if (this.roundController == null)
			this.roundController = new RoundController();
		this.roundController.reset();
		if (this.funnelSpawner == null)
			this.funnelSpawner = new FunnelSpawner();
		this.funnelSpawner.init();
	}

	/**
	 * Calls start and begin on the controllers that reset builds, so it fails with a null
	 * reference if reset has not run.
	 */
	public void load() {
		if (BattleField.mazeFrames == null) {
			BattleField.mazeFrames = new Array();
			// Keys are the prefix plus the loop index, giving maze0 to maze24 here and clamp0 to
			// clamp7 below.
			for (int i = 0; i < 25; ++i) {
				BattleField.mazeFrames.add(GameResources.mazeAtlas.findRegions("maze" + i));
			}
			BattleField.clampFrames = new Array();
			for (int i = 0; i < 8; ++i) {
				BattleField.clampFrames.add(GameResources.mazeAtlas.findRegions("clamp" + i));
			}
		}
		BattleField.rainLine = GameResources.rainMissileAtlas.findRegion("rain-line");
		BattleField.rainMissiles = GameResources.rainMissileAtlas.findRegions("rain-missile");
		BattleField.rainWarning = GameResources.rainMissileAtlas.findRegion("rain-warning", 0);
		BattleField.rainWarningHighlight = GameResources.rainMissileAtlas.findRegion("rain-warning", 1);
		if (BattleField.enemyFrames == null) {
			BattleField.enemyFrames = new Array();
			for (int i = 0; i < 3; ++i) {
				BattleField.enemyFrames.add(GameResources.enemyAtlas.findRegions("enemy" + i));
			}
		}
		if (BattleField.stoneFrames == null) {
			BattleField.stoneFrames = new Array();
			for (int i = 0; i < 3; ++i) {
				BattleField.stoneFrames.add(GameResources.enemyAtlas.findRegions("stone" + i));
			}
		}
		// Like the rain regions, dl0 and dl1 are fetched on every call.
		BattleField.dl0Frames = GameResources.enemyAtlas.findRegions("dl0");
		BattleField.dl1Frame = GameResources.enemyAtlas.findRegion("dl1", 0);

		this.spawner.start();
		this.formationSpawner.start();
		this.roundController.begin();
		this.funnelSpawner.loadRegions();
	}

	/**
	 * The current bullet type is applied at spawn time. Later changes come through setBulletType.
	 */
	public void spawnShip(final int type, final int pattern, final int z, final int x, final int y,
			final float angle, final ItemType drop, final int shots) {
		EnemyShip ship = (EnemyShip) this.shipPool.obtain();
		ship.spawn(type, pattern, z, x, y);
		ship.setBulletType(this.bulletType);
		ship.setDrop(drop);
		// The angle is used only when pattern is 15. For any other pattern the pooled object keeps
		// whatever angle it already had.
		if (pattern == 15) {
			ship.setAngle(angle);
		}
		ship.setShots(shots);
		// Being in shipList is what makes the ship update, draw, take hits and hold off isClear.
		this.shipList.add(ship);
	}

	public void spawnAttack(final int type, final int dropCount, final int x, final int y, final float speed) {
		EnemyAttack attack = (EnemyAttack) this.attackPool.obtain();
		attack.spawn(type, dropCount, x, y, speed);
		this.attackList.add(attack);
	}

	/**
	 * Uses the fixed type 0, pattern 28 and z 1, and clears the drop; unlike spawnShip, it sets no
	 * bullet type, angle or shot count.
	 */
	public void spawnIdleShip(final int x, final int y) {
		EnemyShip ship = (EnemyShip) this.shipPool.obtain();
		ship.spawn(0, 28, 1, x, y);
		ship.setDrop(null);
		this.shipList.add(ship);
	}

	public void spawnStone(final int type, final int dropCount, final int x, final int y, final int speed) {
		EnemyStone stone = (EnemyStone) this.stonePool.obtain();
		stone.spawn(type, dropCount, x, y, speed);
		this.stoneList.add(stone);
	}

	/**
	 * Funnels live in funnelSpawner rather than in a list here, so they do not affect isClear or
	 * isIdle, and none of the damage methods reach them.
	 */
	public void spawnFunnels(final int power) {
		this.funnelSpawner.spawn(power);
	}

	/**
	 * spawnIndex indexes RoundData.bomberSpawns and pathIndex indexes RoundData.bomberPaths, so both
	 * must be in range. moveFrames is scaled by the health factor and truncated: moveFrames=100
	 * with factor 1.5 gives 150, and moveFrames=3 with factor 0.5 gives 1.
	 */
	public void spawnBomber(final int type, final int routeSet, final int spawnIndex, final int pathIndex,
			final int moveFrames, final int gemScore, final int drop) {
		EnemyBomber bomber = (EnemyBomber) this.bomberPool.obtain();
		bomber.spawn(type, routeSet, RoundData.bomberSpawns[spawnIndex][0], RoundData.bomberSpawns[spawnIndex][1],
				RoundData.bomberPaths[pathIndex][0], RoundData.bomberPaths[pathIndex][1],
				(int) (moveFrames * GameModeData.instance.getHealthFactor()));
		bomber.setBulletType(this.bulletType);
		// Truncated the same way. For example, gemScore=5 with spawn rate 0.3 gives 1.
		bomber.setGemScore((int) (gemScore * GameModeData.instance.getSpawnRate()));
		// Drop codes are 0 for bulletlv2, 1 for bulletlvMax, 2 for hp, 3 for hudun, and anything
		// else for null. With code 2 and a combo of 2, setDrop is not called at all, so the pooled
		// bomber keeps whatever drop it last had.
		if (drop == 0) {
			bomber.setDrop(ItemType.bulletlv2);
		} else if (drop == 1) {
			bomber.setDrop(ItemType.bulletlvMax);
		} else if (drop == 2) {
			if (GameState2.instance.getCombo() != 2) {
				bomber.setDrop(ItemType.hp);
			}
		} else if (drop == 3) {
			bomber.setDrop(ItemType.hudun);
		} else {
			bomber.setDrop(null);
		}
		this.bomberList.add(bomber);
	}

	/**
	 * Bosses are made fresh and never pooled. Any type above 4, or below 0, gives a plain
	 * BossBase.
	 */
	public void spawnBoss(final int type, final int routeSet, final int moveDuration, final int gemScore) {
		BossBase boss;
		if (type == 0) {
			boss = new Boss0();
		} else if (type == 1) {
			boss = new Boss1();
		} else if (type == 2) {
			boss = new AimingBoss();
		} else if (type == 3) {
			boss = new SequenceBoss();
		} else if (type == 4) {
			boss = new SequencedActor();
		} else {
			boss = new BossBase();
		}
		// Every boss starts from the same fixed coordinates 240, 900, 240, 600; unlike a bomber's
		// moveFrames, moveDuration is passed without the health factor.
		boss.spawn(type, routeSet, 240, 900, 240, 600, moveDuration);
		boss.setBulletType(this.bulletType);
		// Truncated like the bombers' gem score: gemScore 10 with spawn rate 0.25 gives 2.
		boss.setGemScore((int) (gemScore * GameModeData.instance.getSpawnRate()));
		this.bossList.add(boss);
	}

	public void spawnChasingItem(final int kind, final int param, final int x, final int y) {
		ChasingItem chasingItem = (ChasingItem) this.chasingItemPool.obtain();
		chasingItem.spawn(kind, param, x, y);
		this.chasingItemList.add(chasingItem);
	}

	public void spawnBounceItem(final int mode, final int x, final int y) {
		BounceItem bounceItem = (BounceItem) this.bounceItemPool.obtain();
		bounceItem.spawn(mode, x, y);
		this.bounceItemList.add(bounceItem);
	}

	/**
	 * Missile2 is set up with init, not spawn, and act frees it once isActive turns false.
	 */
	public void spawnRainMissile(final int x, final int y, final int startX, final int startY, final int missileType) {
		Missile2 rainMissile = (Missile2) this.rainMissilePool.obtain();
		rainMissile.init(x, y, startX, startY, missileType);
		this.rainMissileList.add(rainMissile);
	}

	/**
	 * Pushes the new bullet type to live bombers, bosses and ships. Stones, attacks, chasing items,
	 * bounce items and rain missiles do not get it.
	 */
	public void setBulletType(final int i) {
		this.bulletType = i;
		for (final EnemyBomber bomber : this.bomberList) {
			bomber.setBulletType(i);
		}
		for (final BossBase boss : this.bossList) {
			boss.setBulletType(i);
		}
		for (final EnemyShip ship : this.shipList) {
			ship.setBulletType(i);
		}
	}

	/**
	 * The float that Actor.draw receives is the parent alpha, passed unchanged to each object.
	 * Later lists paint over earlier ones, so bombers sit at the bottom and rain missiles and
	 * funnels on top.
	 */
	@Override
	public void draw(final Batch batch, final float delta) {
		for (final EnemyBomber bomber : this.bomberList) {
			bomber.draw(batch, delta);
		}
		for (final BounceItem bounceItem : this.bounceItemList) {
			bounceItem.draw(batch, delta);
		}
		for (final ChasingItem chasingItem : this.chasingItemList) {
			chasingItem.draw(batch, delta);
		}
		for (final BossBase boss : this.bossList) {
			boss.draw(batch, delta);
		}
		for (final EnemyShip ship : this.shipList) {
			ship.draw(batch, delta);
		}
		for (final EnemyStone stone : this.stoneList) {
			stone.draw(batch, delta);
		}
		for (final EnemyAttack attack : this.attackList) {
			attack.draw(batch, delta);
		}
		for (final Missile2 rainMissile : this.rainMissileList) {
			rainMissile.render(batch, delta);
		}
		this.funnelSpawner.renderFunnels(batch, delta);
		super.draw(batch, delta);
	}

	@Override
	public void act(final float delta) {
		// While paused or disabled nothing moves, including the spawners and round controller.
		if (GameScreen.paused || !BattleField.enabled) {
			return;
		}
		// After removeIndex, i and n both step back so that the element shifted into slot i is not
		// skipped. For example, with size 3 and index 1 removed, the loop looks at index 1 again
		// with n at 2. Each object is freed to its pool before dispose is called on it.
		for (int i = 0, n = this.bomberList.size; i < n; ++i) {
			this.bomberList.get(i).act(delta);
			if (!this.bomberList.get(i).isVisible()) {
				this.bomberPool.free(this.bomberList.get(i));
				this.bomberList.get(i).dispose();
				this.bomberList.removeIndex(i);
				--i;
				--n;
			}
		}
		for (int i = 0, n = this.shipList.size; i < n; ++i) {
			this.shipList.get(i).act(delta);
			if (!this.shipList.get(i).isVisible()) {
				this.shipPool.free(this.shipList.get(i));
				this.shipList.get(i).dispose();
				this.shipList.removeIndex(i);
				--i;
				--n;
			}
		}
		for (int i = 0, n = this.stoneList.size; i < n; ++i) {
			this.stoneList.get(i).act(delta);
			if (!this.stoneList.get(i).isVisible()) {
				this.stonePool.free(this.stoneList.get(i));
				this.stoneList.get(i).dispose();
				this.stoneList.removeIndex(i);
				--i;
				--n;
			}
		}
		for (int i = 0, n = this.attackList.size; i < n; ++i) {
			this.attackList.get(i).act(delta);
			if (!this.attackList.get(i).isVisible()) {
				this.attackPool.free(this.attackList.get(i));
				this.attackList.get(i).dispose();
				this.attackList.removeIndex(i);
				--i;
				--n;
			}
		}
		// Bounce items and chasing items use isEnabled rather than visibility, and they are freed
		// without a dispose call.
		for (int i = 0, n = this.bounceItemList.size; i < n; ++i) {
			this.bounceItemList.get(i).update(delta);
			if (!this.bounceItemList.get(i).isEnabled()) {
				this.bounceItemPool.free(this.bounceItemList.get(i));
				this.bounceItemList.removeIndex(i);
				--i;
				--n;
			}
		}
		for (int i = 0, n = this.chasingItemList.size; i < n; ++i) {
			this.chasingItemList.get(i).update(delta);
			if (!this.chasingItemList.get(i).isEnabled()) {
				this.chasingItemPool.free(this.chasingItemList.get(i));
				this.chasingItemList.removeIndex(i);
				--i;
				--n;
			}
		}
		// Bosses are not pooled, so a finished one is only disposed and dropped.
		for (int i = 0, n = this.bossList.size; i < n; ++i) {
			this.bossList.get(i).act(delta);
			if (!this.bossList.get(i).isVisible()) {
				this.bossList.get(i).dispose();
				this.bossList.removeIndex(i);
				--i;
				--n;
			}
		}
		for (int i = 0, n = this.rainMissileList.size; i < n; ++i) {
			this.rainMissileList.get(i).update(delta);
			if (!this.rainMissileList.get(i).isActive()) {
				this.rainMissilePool.free(this.rainMissileList.get(i));
				// onFinish runs after the missile has already gone back to its pool.
				this.rainMissileList.get(i).onFinish();
				this.rainMissileList.removeIndex(i);
				--i;
				--n;
			}
		}
		// The controllers run after the lists are updated, so anything they spawn now is first
		// acted on in the next frame.
		this.spawner.update();
		this.formationSpawner.update();
		this.roundController.update();
		this.funnelSpawner.updateFunnels(delta);
		super.act(delta);
	}

	/**
	 * Counts only bombers, bosses and ships. Live stones, attacks, chasing items, bounce items and
	 * rain missiles do not stop a clear.
	 */
	public boolean isClear() {
		return this.bomberList.size <= 0 && this.bossList.size <= 0 && this.shipList.size <= 0;
	}

	/**
	 * Both wave queries forward straight to roundController.
	 */
	public int getWaveKind() {
		return this.roundController.getCurrentType();
	}

	public boolean isLastWaveCleared() {
		return this.roundController.isGreat();
	}

	public int getChasingItemCount() {
		return this.chasingItemList.size;
	}

	public int getStoneCount() {
		return this.stoneList.size;
	}

	/**
	 * Unlike isClear, this also waits for attacks and stones.
	 */
	public boolean isIdle() {
		return this.bomberList.size <= 0 && this.shipList.size <= 0 && this.attackList.size <= 0
				&& this.bossList.size <= 0 && this.stoneList.size <= 0;
	}

	/**
	 * Hits every overlapping bomber, ship, attack, boss and stone, not just the first one found,
	 * and plays the slash sound once per call if anything was hit. Rain missiles, chasing items
	 * and bounce items are never hit.
	 */
	public void damageInRect(final Rectangle rect, final int damage) {
		boolean flag = false;
		for (final EnemyBomber bomber : this.bomberList) {
			if (bomber.overlapsRect(rect)) {
				bomber.onHitRect(damage);
				flag = true;
			}
		}
		for (final EnemyShip ship : this.shipList) {
			if (ship.overlapsRect(rect)) {
				ship.onHitRect(damage);
				flag = true;
			}
		}
		for (final EnemyAttack attack : this.attackList) {
			if (attack.overlapsRect(rect)) {
				attack.onHitRect(damage);
				flag = true;
			}
		}
		for (final BossBase boss : this.bossList) {
			if (boss.overlapsRect(rect)) {
				boss.onHitRect(damage);
				flag = true;
			}
		}
		for (final EnemyStone stone : this.stoneList) {
			if (stone.overlapsRect(rect)) {
				stone.onHitRect(damage);
				flag = true;
			}
		}
		if (flag) {
			AudioManager.playSound(SoundId.sound_ingame_fighter_slash);
		}
	}

	/**
	 * Calls takeDamage with the same value on every object in all five lists, bosses included.
	 */
	public void slowAll(final int damage) {
		for (final EnemyBomber bomber : this.bomberList) {
			bomber.takeDamage(damage);
		}
		for (final EnemyShip ship : this.shipList) {
			ship.takeDamage(damage);
		}
		for (final EnemyAttack attack : this.attackList) {
			attack.takeDamage(damage);
		}
		for (final BossBase boss : this.bossList) {
			boss.takeDamage(damage);
		}
		for (final EnemyStone stone : this.stoneList) {
			stone.takeDamage(damage);
		}
	}

	/**
	 * Bosses are left out here. stunBosses covers them.
	 */
	public void stunAll(final int damage) {
		for (final EnemyBomber bomber : this.bomberList) {
			bomber.onHitPercent(damage);
		}
		for (final EnemyShip ship : this.shipList) {
			ship.onHitPercent(damage);
		}
		for (final EnemyAttack attack : this.attackList) {
			attack.onHitPercent(damage);
		}
		for (final EnemyStone stone : this.stoneList) {
			stone.onHitPercent(damage);
		}
	}

	/**
	 * The boss-only counterpart of stunAll; calling both reaches each of the five lists once.
	 */
	public void stunBosses(final int damage) {
		for (final BossBase boss : this.bossList) {
			boss.onHitPercent(damage);
		}
	}

	/**
	 * Only stones are affected. The source is skipped by equals, and only stones strictly closer
	 * than range die.
	 */
	public void explodeNear(final EnemyBase source, final int range, final float x, final float y) {
		for (int i = 0; i < this.stoneList.size; ++i) {
			EnemyStone stone = this.stoneList.get(i);
			if (!source.equals(stone)) {
				// The distance is taken from the given x and y, not from the source's position.
				// For example, a stone 30 across and 40 up from that point is 50 away, so with
				// range 50 it survives.
				float d = Vector2.len(x - stone.getX(), y - stone.getY());
				if (d < range) {
					stone.die();
				}
			}
		}
	}

	/**
	 * Distances are truncated to int, and a later object must be strictly closer to win, so ties
	 * go to the earlier list. Scan priority is ships, stones, attacks, bombers, bosses. Returns
	 * null when nothing is visible or everything is 99999999 or more away.
	 */
	public EnemyBase findNearest(final float x, final float y) {
		EnemyBase result = null;
		int bestDistance = 99999999;
		if (this.shipList.size > 0) {
			for (final EnemyShip ship : this.shipList) {
				if (ship.isVisible()) {
					// For example, 12.9 truncates to 12, the same as an earlier ship at 12.2, and
					// since 12 > 12 is false, the earlier ship keeps the result.
					final int d = (int) Vector2.len(ship.getX() - x, ship.getY() - y);
					if (bestDistance > d) {
						bestDistance = d;
						result = ship;
					}
				}
			}
		}
		if (this.stoneList.size > 0) {
			for (final EnemyStone stone : this.stoneList) {
				if (stone.isVisible()) {
					final int d = (int) Vector2.len(stone.getX() - x, stone.getY() - y);
					if (bestDistance > d) {
						bestDistance = d;
						result = stone;
					}
				}
			}
		}
		if (this.attackList.size > 0) {
			for (final EnemyAttack attack : this.attackList) {
				if (attack.isVisible()) {
					final int d = (int) Vector2.len(attack.getX() - x, attack.getY() - y);
					if (bestDistance > d) {
						bestDistance = d;
						result = attack;
					}
				}
			}
		}
		if (this.bomberList.size > 0) {
			for (final EnemyBomber bomber : this.bomberList) {
				if (bomber.isVisible()) {
					final int d = (int) Vector2.len(bomber.getX() - x, bomber.getY() - y);
					if (bestDistance > d) {
						bestDistance = d;
						result = bomber;
					}
				}
			}
		}
		if (this.bossList.size > 0) {
			for (final BossBase boss : this.bossList) {
				if (boss.isVisible()) {
					final int d = (int) Vector2.len(boss.getX() - x, boss.getY() - y);
					if (bestDistance > d) {
						bestDistance = d;
						result = boss;
					}
				}
			}
		}
		return result;
	}

	/**
	 * First a non-empty list is picked uniformly, then one of its items. With 1 ship and 9
	 * stones, the ship comes up half the time and each stone 1/18 of the time.
	 * MathUtils.random(int) includes its bound, hence size - 1. Visibility is not checked.
	 */
	public EnemyBase pickRandomTarget() {
		// typeIndices is a field reused by every call; it gets the codes 0 ship, 1 stone, 2
		// attack, 3 bomber and 4 boss for each non-empty list.
		this.typeIndices.clear();
		if (this.shipList.size > 0) {
			this.typeIndices.add(0);
		}
		if (this.stoneList.size > 0) {
			this.typeIndices.add(1);
		}
		if (this.attackList.size > 0) {
			this.typeIndices.add(2);
		}
		if (this.bomberList.size > 0) {
			this.typeIndices.add(3);
		}
		if (this.bossList.size > 0) {
			this.typeIndices.add(4);
		}
		EnemyBase result = null;
		if (this.typeIndices.size > 0) {
			// The cast unboxes the Integer so the switch can match on the list code.
			switch ((int) this.typeIndices.get(MathUtils.random(this.typeIndices.size - 1))) {
			case 0: {
				result = this.shipList.get(MathUtils.random(this.shipList.size - 1));
				break;
			}
			case 1: {
				result = this.stoneList.get(MathUtils.random(this.stoneList.size - 1));
				break;
			}
			case 2: {
				result = this.attackList.get(MathUtils.random(this.attackList.size - 1));
				break;
			}
			case 3: {
				result = this.bomberList.get(MathUtils.random(this.bomberList.size - 1));
				break;
			}
			case 4: {
				result = this.bossList.get(MathUtils.random(this.bossList.size - 1));
				break;
			}
			}
		}
		return result;
	}

	// Closest object whose bounds span x horizontally and whose bottom lies at or above y
	public EnemyBase findTargetAt(final float x, final float y) {
		// Attacks are not searched here, only bosses, bombers, ships and stones.
		EnemyBase result = null;
		float bestGap = 999999.0f;
		// The x span test is strict, so an x lying exactly on an edge misses. A gap of 0 counts.
		// On equal gaps the earlier list keeps the result, with bosses checked first. Visibility
		// is not checked.
		for (final BossBase boss : this.bossList) {
			if (boss.getBounds().x < x && boss.getBounds().x + boss.getBounds().width > x) {
				// For example, bounds.y 300 with y 250 gives a gap of 50, while an object whose
				// bottom lies below y gives a negative gap and is skipped.
				final float gap = boss.bounds.y - y;
				if (gap >= 0.0f && gap < bestGap) {
					bestGap = gap;
					result = boss;
				}
			}
		}
		for (final EnemyBomber bomber : this.bomberList) {
			if (bomber.getBounds().x < x && bomber.getBounds().x + bomber.getBounds().width > x) {
				final float gap = bomber.bounds.y - y;
				if (gap >= 0.0f && gap < bestGap) {
					bestGap = gap;
					result = bomber;
				}
			}
		}
		for (final EnemyShip ship : this.shipList) {
			if (ship.getBounds().x < x && ship.getBounds().x + ship.getBounds().width > x) {
				final float gap = ship.bounds.y - y;
				if (gap >= 0.0f && gap < bestGap) {
					bestGap = gap;
					result = ship;
				}
			}
		}
		for (final EnemyStone stone : this.stoneList) {
			if (stone.getBounds().x < x && stone.getBounds().x + stone.getBounds().width > x) {
				final float gap = stone.bounds.y - y;
				if (gap >= 0.0f && gap < bestGap) {
					bestGap = gap;
					result = stone;
				}
			}
		}
		return result;
	}

	/**
	 * Every colliding object takes damage equal to getTravelTime and gets a missile particle at
	 * the projectile's x and the target's y. The projectile is not consumed, and resetIdle runs
	 * once if anything was hit. Attacks are not checked. The null checks let this run before
	 * reset.
	 */
	public void applyMissiles(final Projectile projectile) {
		boolean flag = false;
		if (this.bomberList != null) {
			for (final EnemyBomber bomber : this.bomberList) {
				if (projectile.collidesWith(bomber.bounds)) {
					bomber.takeDamage(projectile.getTravelTime());
					EffManager.showParticleEffect(EffManager.EffType.missile, projectile.getX(), bomber.getY(), true);
					flag = true;
				}
			}
		}
		if (this.shipList != null) {
			for (final EnemyShip ship : this.shipList) {
				if (projectile.collidesWith(ship.bounds)) {
					ship.takeDamage(projectile.getTravelTime());
					EffManager.showParticleEffect(EffManager.EffType.missile, projectile.getX(), ship.getY(), true);
					flag = true;
				}
			}
		}
		if (this.stoneList != null) {
			for (int i = 0; i < this.stoneList.size; ++i) {
				EnemyStone stone = this.stoneList.get(i);
				// Only stones also have to be visible to be hit.
				if (projectile.collidesWith(stone.bounds) && stone.isVisible()) {
					stone.takeDamage(projectile.getTravelTime());
					EffManager.showParticleEffect(EffManager.EffType.missile, projectile.getX(), stone.getY(), true);
					flag = true;
				}
			}
		}
		if (this.bossList != null) {
			for (final EnemyBase boss : this.bossList) {
				if (projectile.collidesWith(boss.bounds)) {
					boss.takeDamage(projectile.getTravelTime());
					EffManager.showParticleEffect(EffManager.EffType.missile, projectile.getX(), boss.getY(), true);
					flag = true;
				}
			}
		}
		if (flag) {
			projectile.resetIdle();
		}
	}

	/**
	 * Damage is getKind for every bomber, ship, stone and boss whose position isNear accepts;
	 * attacks are skipped, and the blast is killed even when nothing was near.
	 */
	public void applyBlast(final Missile blast) {
		if (this.bomberList != null) {
			for (final EnemyBomber bomber : this.bomberList) {
				if (blast.isNear(bomber.getX(), bomber.getY())) {
					bomber.takeDamage(blast.getKind());
				}
			}
		}
		if (this.shipList != null) {
			for (final EnemyShip ship : this.shipList) {
				if (blast.isNear(ship.getX(), ship.getY())) {
					ship.takeDamage(blast.getKind());
				}
			}
		}
		if (this.stoneList != null) {
			for (final EnemyStone stone : this.stoneList) {
				if (blast.isNear(stone.getX(), stone.getY())) {
					stone.takeDamage(blast.getKind());
				}
			}
		}
		if (this.bossList != null) {
			for (final EnemyBase boss : this.bossList) {
				if (blast.isNear(boss.getX(), boss.getY())) {
					boss.takeDamage(blast.getKind());
				}
			}
		}
		blast.kill();
	}

	/**
	 * Works like applyBlast, except that the damage is zOrder, attacks are still skipped, and the
	 * projectile is left alive.
	 */
	public void applyAreaHit(final Projectile2 projectile) {
		if (this.bomberList != null) {
			for (final EnemyBomber bomber : this.bomberList) {
				if (projectile.isNear(bomber.getX(), bomber.getY())) {
					bomber.takeDamage(projectile.zOrder);
				}
			}
		}
		if (this.shipList != null) {
			for (final EnemyShip ship : this.shipList) {
				if (projectile.isNear(ship.getX(), ship.getY())) {
					ship.takeDamage(projectile.zOrder);
				}
			}
		}
		if (this.stoneList != null) {
			for (final EnemyStone stone : this.stoneList) {
				if (projectile.isNear(stone.getX(), stone.getY())) {
					stone.takeDamage(projectile.zOrder);
				}
			}
		}
		if (this.bossList != null) {
			for (final EnemyBase boss : this.bossList) {
				if (projectile.isNear(boss.getX(), boss.getY())) {
					boss.takeDamage(projectile.zOrder);
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Empties the lists and funnels without freeing their objects to the pools; the pools and
		// controllers stay, so a later reset can start a new round. The lists are not
		// null-checked, so reset must have run.
		this.bossList.clear();
		this.bomberList.clear();
		this.attackList.clear();
		this.shipList.clear();
		this.stoneList.clear();
		this.rainMissileList.clear();
		this.chasingItemList.clear();
		this.bounceItemList.clear();
		this.funnelSpawner.clearAll();
	}

	/**
	 * Only pickRandomTarget uses it, as scratch space for the list codes.
	 */
	Array<Integer> typeIndices = new Array<Integer>();
}
