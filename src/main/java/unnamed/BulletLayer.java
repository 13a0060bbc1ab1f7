/*
 * Keeps enemy bullets and lasers in pooled lists and updates and draws them as one scene actor.
 * reset must run before any fire call, since it creates both lists and both pools. fireBullet and
 * fireLaser take objects from the pools, and act frees each one back once it reports itself dead.
 * Each act steps every object and applies its hit: enemy damage, a missile hit on the battle
 * field, or a laser hit on the player plane. Then it removes finished objects, and it does none of
 * this while the game is paused. draw renders every bullet and then every laser with additive
 * blending.
 */
package unnamed;

import java.util.Iterator;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;

public class BulletLayer extends Actor implements Disposable{
	public Array<Projectile> bullets;
	private BulletPool bulletPool;
	private HitEffect currentLaser;
	public Array<HitEffect> lasers;
	private LaserPool laserPool;
	private Projectile currentBullet;
	private boolean laserEnabled = true;
	private boolean bulletEnabled = true;
	/**
	 * The pools are created only once, so objects they already hold survive a reset while both
	 * active lists are emptied.
	 */
	public void reset() {
		if (this.bullets == null) {
			this.bullets = new Array();
		}
		this.bullets.clear();
		if (this.bulletPool == null) {
			this.bulletPool = new BulletPool(this);
		}
		if (this.lasers == null) {
			this.lasers = new Array();
		}
		this.lasers.clear();
		if (this.laserPool == null) {
			this.laserPool = new LaserPool(this);
		}
	}
	
	public void onAttach() {
	}
	
	public void fireBullet(int bulletType, int bulletLevel, Vector2 velocity) {
		Projectile missile = this.bulletPool.obtain();
		missile.init(bulletType, bulletLevel, velocity);
		this.bullets.add(missile);
	}
	
	/**
	 * A bullet added here is freed into bulletPool by act when it dies, the same as one taken from
	 * the pool.
	 */
	public void addBullet(Projectile missile) {
		this.bullets.add(missile);
	}
	
	public void fireLaser(int laser, int level, float x, float y) {
		HitEffect hitEffect = this.laserPool.obtain();
		hitEffect.init(laser, level, x, y);
		this.lasers.add(hitEffect);
	}
	
	public void draw(Batch batch, float f) {
		batch.setColor(1, 1, 1, 1);
		// additive blending for bullets and lasers
		batch.setBlendFunction(GL20.GL_ONE, GL20.GL_ONE);
		Iterator<Projectile> bulletIterator = bullets.iterator();
		while(bulletIterator.hasNext()){
			Projectile bullet = bulletIterator.next();
			bullet.draw(batch, f);
		}
		Iterator<HitEffect> laserIterator = this.lasers.iterator();
		while(laserIterator.hasNext()){
			HitEffect laser = laserIterator.next();
			laser.draw(batch, f);
		}
		// Restores the usual alpha blending, so actors drawn after this layer are not added onto
		// the frame.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(1, 1, 1, 1);
		super.draw(batch, f);
	}
	
	public void act(float t) {
		if (!GameScreen.paused) {
			int size = this.bullets.size;
			// size is read once, so bullets appended during this loop are first stepped on the
			// next act.
			for (int i = 0; i < size; i++) {
				this.currentBullet = this.bullets.get(i);
				this.currentBullet.update(t);
				if(bulletEnabled) {
					if (this.currentBullet.data.type == 0) {
						if ((this.currentBullet.isIdle()) && (this.currentBullet.target != null) && (this.currentBullet.target.isVisible())) {
							EnemyBase enemy = this.currentBullet.target;
							// Damage is the bullet's travel time cut to a whole number, so 12.8
							// becomes 12.
							enemy.takeDamage((long) this.currentBullet.getTravelTime());
							this.currentBullet.resetIdle();
							EffManager.showParticleEffect(EffManager.EffType.missile, this.currentBullet.getX(), enemy.getY(), true);
						}
					}else if (BattleField.instance != null) {
						if ((this.currentBullet.isIdle())) {
							BattleField.instance.applyMissiles(this.currentBullet);
						}
					}
				}
				if (!this.currentBullet.alive) {
					// Removing shifts later bullets down one place, and stepping i and size back
					// makes the next pass read the bullet now at i.
					this.bullets.removeIndex(i);
					this.bulletPool.free(this.currentBullet);
					i--;
					size--;
				}
			}
			int lasersize = this.lasers.size;
			for (int i = 0; i < lasersize; i++) {
				this.currentLaser = this.lasers.get(i);
				this.currentLaser.update(t);
				// This is checked on every act, so a laser that overlaps the player keeps hitting
				// it each frame until it turns inactive.
				if (laserEnabled && this.currentLaser.collidesWith(PlayerLayer.getPlane().getBattleState().hitBox)) {
					PlayerLayer.getPlane().getBattleState().hitByLaser(this.currentLaser);
					EffManager.showParticleEffect(EffManager.EffType.missile, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY(), true);
				}
				if (!this.currentLaser.active) {
					this.lasers.removeIndex(i);
					this.laserPool.free(this.currentLaser);
					i--;
					lasersize--;
				}
			}
			super.act(t);
		}
	}
	public void dispose() {
		this.bullets.clear();
		this.lasers.clear();
	}
	public void clearLasers() {
		this.lasers.clear();
	}
	public void clearBullets() {
		this.bullets.clear();
	}
}
