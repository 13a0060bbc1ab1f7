/*
 * Player missile actor that is launched, may drift to an offset, and then flies straight, homes on
 * an enemy or splits, depending on its mode. launch runs a short move action whose end callback
 * sets state 1. act then turns state 1 into state 2, and only state 2 calls move. fireAt skips the
 * drift by setting state 1 at once. Every act recenters the hit box and trail on the actor and
 * marks the missile dead once it leaves a bounded area, after which its layer resets it and
 * returns it to the pool.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.game.particle.EffManager;
import com.game.particle.ParticleLive;

public class Missile extends ProjectileBase {

	private float baseSpeed;
	private TextureRegion frame;
	private int frameIndex;

	/**
	 * Selects the flight rule in move: 0 and 2 fly straight, 1, 3 and 4 home on a target, and 5
	 * flies straight and then splits into three; draw also skips mode 3.
	 */
	public int mode;

	private EnemyBase target = null;
	private int age;
	private int state;

	private MissileLayer owner;

	/**
	 * Counts the act calls of slowed flight; while it is above zero, speed is a third of
	 * baseSpeed.
	 */
	public int blinkTimer;
	/**
	 * Number of move steps left before a mode 5 missile splits.
	 */
	private int splitCountdown;
	private Array<TextureRegion> frames;
	public ParticleLive trail;
	private boolean flipped = false;
	private boolean locked = false;

	public void setFrames(Array<TextureRegion> list) {
		this.frames = list;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setOwner(MissileLayer owner) {
		this.owner = owner;
	}

	/**
	 * pattern picks the side drift: negative patterns mirror positive ones and set flipped, and
	 * values outside -3 to 3 do not drift. delay is stored as kind.
	 */
	public void launch(int pattern, float x, float y, float angleDeg, float speed, int delay) {
		float dx = 0.0F;
		float dy = -60.0F;
		float duration = 0.0F;
		if (trail == null) {
			trail = new ParticleLive();
		}
		trail.init(x, y, true);
		setPosition(x, y);
		this.direction = angleDeg;
		this.speed = speed;
		this.baseSpeed = speed;
		this.kind = delay;
		this.state = 0;
		this.blinkTimer = 0;
		if (this.hitBox == null) {
			this.hitBox = new Rectangle();
		}
		// Sets a 20 by 20 box and then recenters it on the launch point.
		this.hitBox.set(x, y, 20, 20);
		this.hitBox.setCenter(x, y);
		this.age = 0;
		this.locked = false;
		switch (pattern) {
		case 0: 
			dx = 0.0F;
			dy = 0.0F;
			break;
		case -1: 
			dx = -60.0F;
			dy = -50.0F;
			duration = 0.4F;
			flipped = true;
			break;
		case -2: 
			dx = -80.0F;
			duration = 0.7F;
			flipped = true;
			break;
		case -3: 
			dx = -100.0F;
			dy = -70.0F;
			duration = 1.0F;
			flipped = true;
			break;
		case 1: 
			dx = 60.0F;
			dy = -50.0F;
			duration = 0.4F;
			flipped = false;
			break;
		case 2: 
			dx = 80.0F;
			duration = 0.7F;
			flipped = false;
			break;
		case 3: 
			dx = 100.0F;
			dy = -70.0F;
			duration = 1.0F;
			flipped = false;
			break;
		default:
			dx = 0.0F;
			dy = 0.0F;
			break;
		}
		// Mode 3 drops the pattern drift and instead moves 80 units along angleDeg over one
		// second.
		if (this.mode == 3) {
			dx = MathHelper.offsetX(angleDeg, 80.0F);
			dy = MathHelper.offsetY(angleDeg, 80.0F);
			EffManager.showParticleEffect(EffManager.EffType.missilefire, this.trail, true, false);
			duration = 1.0F;
		}else if (this.mode == 5) {
			this.splitCountdown = 15;
		}
		this.target = null;
		clearActions();
		// With pattern 0 the move lasts zero seconds, so the missile switches to state 1 on its
		// next act and starts flying at once.
		addAction(Actions.sequence(Actions.moveBy(dx, dy, duration, Interpolation.pow2Out) ,Actions.run(new MissileResetTask(this))));
		// frames must be set before launch, since the first frame is read here.
		this.frame = this.frames.first();
		this.alive = true;
	}

	/**
	 * Same setup as launch, but with no drift and no mode 5 countdown; state 1 means the next act
	 * moves the missile into flight.
	 */
	public void fireAt(float startX, float startY, float angleDeg, float speed, int kind) {
		if (this.trail == null) {
			this.trail = new ParticleLive();
		}
		this.trail.init(startX, startY, true);
		setPosition(startX, startY);
		this.direction = angleDeg;
		this.speed = speed;
		this.baseSpeed = speed;
		this.blinkTimer = 0;
		this.kind = kind;
		this.state = 0;
		if (this.hitBox == null) {
			this.hitBox = new Rectangle();
		}
		this.hitBox.set(startX, startY, 20, 20);
		this.hitBox.setCenter(startX, startY);
		this.age = 0;
		this.locked = false;
		if (this.mode == 3) {
			EffManager.showParticleEffect(EffManager.EffType.missileZMD, this.trail, true, false);
		}
		this.target = null;
		setState(1);
		this.frame = this.frames.first();
		this.alive = true;
	}

	public void setKind(int delay) {
		this.kind = delay;
	}

	final void setState(int newState) {
		this.state = newState;
		this.frameIndex = 0;
	}

	public void draw(Batch batch, float f) {
		if ((!this.alive) || (this.mode == 3)) {
			return;
		}
		if(flipped){
			// A negative y scale mirrors the sprite for missiles launched to the left; the sprite
			// is centred on the actor position and rotated by direction.
			batch.draw(frame, getX() - frame.getRegionWidth() / 2, getY() - frame.getRegionHeight() / 2, 
					frame.getRegionWidth() / 2, frame.getRegionHeight() / 2, 
					frame.getRegionWidth(), frame.getRegionHeight(), getScaleX(), -getScaleY(), 
					this.direction);
		}else{
			batch.draw(frame, getX() - frame.getRegionWidth() / 2, getY() - frame.getRegionHeight() / 2, 
					frame.getRegionWidth() / 2, frame.getRegionHeight() / 2, 
					frame.getRegionWidth(), frame.getRegionHeight(), getScaleX(), getScaleY(), 
					this.direction);
		}
	}

	public void act(float t) {
		if (!this.alive) {
			return;
		}
		switch (this.state) {
		case 0: 
			// Frames advance only when ScreenSize.mode is even, and they wrap back to the first
			// frame after the last.
			if(ScreenSize.mode%2 == 0){
				this.frameIndex += 1;
				if (this.frameIndex > this.frames.size - 1) {
					this.frameIndex = 0;
				}
				this.frame = this.frames.get(this.frameIndex);
			}
			break;
		case 1: 
			setState(2);
			break;
		case 2: 
			move();
			break;
		}
		this.hitBox.setCenter(getX(), getY());

		this.trail.set(getX(), getY());
		// The missile is dead once its centre leaves x from -50 to 530 or y from -50 to 850.
		if ((getY() > 850.0F) || (getY() < -50.0F) || (getX() < -50.0F) || (getX() > 530.0F)) {
			this.alive = false;
		}
		// Speed is recomputed from baseSpeed on each act, so a blink slows the missile for ten act
		// calls and then restores it.
		if (this.blinkTimer > 0) {
			this.blinkTimer -= 1;
			this.speed = (this.baseSpeed / 3.0F);
		}else {
			this.speed = this.baseSpeed;
		}
		super.act(t);
	}

	public boolean isNear(float tx, float ty) {
		float dist = Vector2.len(getX() - tx, getY() - ty);
		return dist < 100.0F;
	}

	public int getKind() {
		return this.kind;
	}

	private void move() {
		float vx;
		float vy;
		switch (this.mode) {
		case 0: 
		case 2: 
			vx = MathHelper.offsetX(this.direction, this.speed);
			vy = MathHelper.offsetY(this.direction, this.speed);
			setPosition(getX() + vx, getY() + vy);
			break;
		case 1: 
		case 3: 
		case 4: 
			if (this.target == null) {
				acquireTarget();
			}
			if (this.target == null) {
				vx = MathHelper.offsetX(this.direction, this.speed);
				vy = MathHelper.offsetY(this.direction, this.speed);
				setPosition(getX() + vx, getY() + vy);
				break;
			}
			// A target that is no longer visible is dropped and the missile holds still for this
			// step; the next step looks for a new target.
			if (!this.target.isVisible()) {
				this.target = null;
				break;
			}
			homeToward();
			break;
		case 5: 
			// Mode 5 flies at a fixed speed of 10, whatever speed it was launched with.
			this.speed = 10.0F;
			vx = MathHelper.offsetX(this.direction, this.speed);
			vy = MathHelper.offsetY(this.direction, this.speed);
			setPosition(getX() + vx, getY() + vy);
			if (this.splitCountdown > 0) {
				this.splitCountdown -= 1;
				if (this.splitCountdown == 0) {
					spawnSubMissiles();
				}
			}
			break;
		}
	}

	private void spawnSubMissiles() {
		for (int i = 0; i < 3; i++) {
			Missile sub = this.owner.missilePool.obtain();
			sub.setFrames((Array)MissileLayer.bulletRegions.get(0));
			sub.setMode(3);
			// Sub missiles leave at 30, 90 and 150 degrees, and each carries a third of this
			// missile's kind, cut to a whole number; kind 10 gives 3 each.
			sub.fireAt(getX(), getY(), 30 + i * 60, this.baseSpeed, this.kind / 3);
			sub.setKind(this.kind / 3);
			sub.setScale(getScaleX());

			this.owner.addMissile(sub);
		}
		EffManager.showParticleEffect(EffManager.EffType.missile, getX(), getY(), true);
		// The parent dies so its layer removes it, and the three children have been appended to
		// the same list.
		this.alive = false;
	}

	private void homeToward() {
		double desired = MathHelper.angleTo(getX(), getY(), this.target.getBounds().x + this.target.getBounds().width / 2.0F, this.target.getBounds().y + this.target.getBounds().height / 2.0F);
		// Brings direction into the range 0 to 360 before comparing; for example, -30 becomes 330.
		this.direction += 360.0F;
		this.direction %= 360.0F;
		// turn by a fixed step toward the target angle
		int side = MathHelper.turnDirection(this.direction, (float)desired, 10.0F);
		// turnDirection is called with a 10 degree tolerance: a result of 0 snaps straight to the
		// target angle, and 1 or -1 turns 7 degrees that way.
		if (side == 0) {
			this.direction = ((float)desired);
		}else if (side == 1) {
			this.direction += 7.0F;
		}else if (side == -1) {
			this.direction -= 7.0F;
		}
		float vx = MathHelper.offsetX(this.direction, this.speed);
		float vy = MathHelper.offsetY(this.direction, this.speed);
		setPosition(getX() + vx, getY() + vy);
	}

	public void kill() {
		this.alive = false;
		EffManager.showParticleEffect(EffManager.EffType.missile, getX(), getY(), true);
	}
	/**
	 * Called by the layer before the missile goes back to the pool: it ends the trail and drops
	 * the target and any pending actions.
	 */
	public void reset(){
		if(this.trail!=null)this.trail.setLive(false);
		this.target = null;
		clearActions();
	}
	public void startBlink() {
		this.blinkTimer = 10;
		EffManager.showParticleEffect(EffManager.EffType.missile, getX(), getY(), true);
	}

	private void acquireTarget() {
		// A target is searched for only while the battle field exists and is not idle; otherwise
		// the missile keeps flying straight.
		if ((this.target == null) && (BattleField.instance != null) && (!BattleField.instance.isIdle())) {
			this.target = BattleField.instance.findNearest(getX(), getY());
		}
	}

	public boolean isLockedOn() {
		return this.locked;
	}

	/**
	 * Once locked, a mode 4 missile makes MissileLayer apply a blast on every act until it dies.
	 */
	public void lockOn() {
        this.locked = true;
        GameScreen.instance.backgroundLayer.effectGroup.addEffect(GameResources.missileEffAnimation, getX(), getY());
	}
}
