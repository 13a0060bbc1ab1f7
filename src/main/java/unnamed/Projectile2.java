/*
 * A pooled player projectile whose behaviour is chosen by state. State 0 is a plain shot that may
 * spin and 1 aims once at the nearest enemy; 2 and 3 move a spine effect with the shot, and 4
 * drops blasts behind a particle effect. State 5 is a short one-shot animation, 6 to 8 strike a
 * random target while their frames play, and 9 aims and then detonates. launch reads a data row
 * and init takes explicit values; both reset position, damage (kept in zOrder), sprite frames and
 * a velocity computed from width as angle and height as magnitude. update runs the state handler,
 * moves the shot, hides it off-screen and steps frames. Shards and blasts come from the
 * BulletLayer2 pool, so setPool and setLayer must be called before states that spawn or use the
 * layer.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.game.particle.EffManager;
import com.game.particle.ParticleLive;

public class Projectile2 extends ActorBase {

    /**
     * False for the missile and strike states; updateFrames damages the target only once this is
     * false.
     */
    private boolean active;
    public int state;
    float velocityX, velocityY;
    float scale;

    private TextureRegion[] frames;
    private TextureRegion frame;
    private int frameCount;
    private int frameIndex;

    private int powerLevel;
    /**
     * Set after the first aiming attempt, whether or not a target was found.
     */
    private boolean targetLocked;
    private EnemyBase target;
    private SpineActor effect;
    private int cooldown;
    private ParticleLive particle;
    private BulletLayer2 pool;
    private Plane layer;

    private boolean exploding = false;
    private boolean detonated = false;
    private int fuseTimer = 0;

    int sourceType = 0;

    /**
     * Starts from a data row: [1] base damage, [4] and [5] the angle and magnitude used for
     * velocity, [6] the sprite set, [7] 1 to spin, [9] scale in percent and [10] the state.
     * Example damage: [1]=200, powerLevel 1000, multiplier 2 and lifeBuffPower 20 give
     * 200*1000/10000 = 20, then 20*120/100 = 24.
     */
    public void launch(int[] data, float x, float y, int powerLevel) {
        this.active = true;
        this.targetLocked = false;
        this.target = null;
        this.x = x;
        this.y = y;
        this.powerLevel = powerLevel;
        this.zOrder = (int)((float)(data[1] * powerLevel / 10000.0f * (100.0f + (GameState.instance.multiplier - 1)
                * GameState.instance.lifeBuffPower) / 100.0f));
        this.width = data[4];
        this.height = data[5];
        this.scale = data[9];
        this.state = data[10];
        this.frames = (TextureRegion[]) BulletLayer2.bulletRegions.get(data[6]);
        this.frameCount = this.frames.length;
        this.alive = data[7] == 1;
        // Non-spinning shots are drawn rotated to their launch angle.
        if (!this.alive)
            this.speed = this.width;
        this.visible = true;
        this.frameIndex = 0;
        this.exploding = false;
        this.frame = this.frames[this.frameIndex];
        if (this.bounds == null)
            this.bounds = new Rectangle(x - 5.0f, y - 5.0f, 10.0f, 10.0f);
        else
            this.bounds.set(x - 5.0f, y - 5.0f, 10.0f, 10.0f);
        this.velocityX = MathHelper.getDx(this.width, this.height);
        this.velocityY = MathHelper.getDy(this.width, this.height);
        // state is cleared first so that setState resets cooldown and runs the entry actions
        // for the launch state.
        this.state = -1;
        setState(data[10]);

        // Strike states jump onto a random target and stay still; without a target the shot is
        // hidden at once. States 6 and 8 also start layer actions 0 and 1.
        if (this.state == 6) {
            acquireLockedTarget();

            this.active = false;
            layer.playAction(0);
            if (this.target == null) {
                this.visible = false;
            } else {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;

                this.x = this.target.getX();
                this.y = this.target.getY();
            }
        } else if (this.state == 7) {
            acquireLockedTarget();

            this.active = false;
            if (this.target == null) {
                this.visible = false;
            } else {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;

                this.x = this.target.getX();
                this.y = this.target.getY();
            }
        } else if (this.state == 8) {
            acquireLockedTarget();
            layer.playAction(1);
            this.active = false;
            if (this.target == null) {
                this.visible = false;
            } else {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;

                this.x = this.target.getX();
                this.y = this.target.getY();
            }
        }
    }


    /**
     * Same reset as launch, from explicit values with integer damage math. Example: damage 25,
     * poLevel 1000, multiplier 2 and lifeBuffPower 20 give 25*1000/1000 = 25, then 25*120/100 =
     * 30. The state is set to 0 without setState, so callers set the behaviour afterwards.
     */
    public void init(int damage, int speed, int width, int sprite_index, int isAlive, float x, float y, int scale, int poLevel) {

        this.active = true;
        this.state = 0; // Behavior
        this.targetLocked = false;
        this.exploding = false;
        this.target = null;

        this.x = x;
        this.y = y;
        this.powerLevel = poLevel;
        this.zOrder = damage * poLevel / 1000 * (100 + (GameState.instance.multiplier - 1) * GameState.instance.lifeBuffPower) / 100;
        this.scale = scale;
        // The second argument becomes the velocity angle and the third its magnitude.
        this.width = speed;
        this.height = width;
        this.frames = (TextureRegion[]) BulletLayer2.bulletRegions.get(sprite_index);
        this.frameCount = this.frames.length;
        this.sourceType = sprite_index;
        this.alive = isAlive == 1;

        if (!this.alive)
            this.speed = this.width;

        this.visible = true;

        this.frameIndex = 0;
        this.frame = this.frames[this.frameIndex];
        if (this.bounds == null)
            this.bounds = new Rectangle(x - 5.0f, y - 5.0f, 10.0f, 10.0f);
        else
            this.bounds.set(x - 5.0f, y - 5.0f, 10.0f, 10.0f);

        this.velocityX = MathHelper.getDx(this.width, this.height);
        this.velocityY = MathHelper.getDy(this.width, this.height);
    }

    public void setPool(BulletLayer2 pool) {
        this.pool = pool;
    }
    public void setLayer(Plane layer) {
        this.layer = layer;
    }

    /**
     * The cooldown is reset even when the state does not change; entry actions run only on a real
     * change.
     */
    public void setState(int behavior) {
        this.cooldown = 0;
        if (this.state == behavior)
            return;

        this.state = behavior;
        switch (this.state) {
            case 4: {
                this.active = false;
                // State 4 shows a missile-fire particle effect, which updateParticle keeps at the
                // projectile's position.
                this.particle = new ParticleLive();
                this.particle.init(this.x, this.y, true);
                EffManager.showParticleEffect(EffManager.EffType.missilefire, this.particle, true, false);
                break;
            }
            case 5: {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;
                break;
            }

            case 6: {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;
                break;
            }
        }
    }

    /**
     * Most states draw the current frame centred, scaled by scale percent and rotated by speed.
     * States 2 and 3 draw the spine effect with x as its second argument; state 4 draws nothing,
     * because its particle effect is shown instead.
     */
    public void render(Batch batch, float x) {

        if (this.visible) {
            switch (this.state) {
                case 0:
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
                case 1:
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
                case 2:
                    this.effect.draw(batch, x);
                    break;
                case 3:
                    this.effect.draw(batch, x);
                    break;
                case 4: //这个是导弹
                    break;
                case 5:
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
                case 6: //这个是追踪
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
                case 7:
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
                case 8:
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
                case 9: //这个是引爆导弹
                    batch.draw(this.frame, this.x - this.frame.getRegionWidth()/2,
                            this.y - this.frame.getRegionHeight()/2,
                            this.frame.getRegionWidth() / 2,
                            this.frame.getRegionHeight() / 2,
                            this.frame.getRegionWidth(),
                            this.frame.getRegionHeight(),
                            this.scale / 100.0f, this.scale / 100.0f,
                            this.speed);
                    break;
            }
        }
    }

    /**
     * Runs the state handler before moving, culling and stepping frames, so a velocity set by a
     * handler applies in the same call. Nothing happens once visible is false.
     */
    public void update(float delta) {
        if (this.visible) {
            switch (this.state) {
                case 0:
                    spin();
                    break;
                case 1:
                    homeOnTarget();
                    break;
                case 2:
                    updateSpineWithCooldown(delta);
                    break;
                case 3:
                    updateSpine(delta);
                    break;
                case 4:
                    updateParticle();
                    break;
                case 5:
                    updateAnimation();
                    break;
                case 6:
                    updateFrames();
                    break;
                case 7:

                    updateFrames();
                    break;
                case 8:

                    updateFrames();
                    break;
                case 9: //引爆导弹
                    updateDetonate();
                    break;

            }

            this.x += this.velocityX;
            this.y += this.velocityY;

            // The shot is hidden past y 850 or outside x -50 to 530; there is no lower y limit.
            if (this.y > 850.0f || this.x < -50.0f || this.x > 530.0f) {
                deactivate();
            }

            // Cyclic frame stepping on frames where ScreenSize.mode is a multiple of 3: with 4
            // frames, index 3 wraps to 0. States 5 and 6 step only in their handlers, while states
            // 7 and 8 step both here and in updateFrames.
            if ((this.state != 5) && (this.state != 6) && ScreenSize.mode % 3 == 0) {
                ++this.frameIndex;
                if (this.frameIndex > this.frameCount - 1)
                    this.frameIndex = 0;
                this.frame = this.frames[this.frameIndex];
            }

            this.bounds.setCenter(this.x, this.y);
        }
    }

    /**
     * Alive shots turn 10 degrees per update, wrapping at 360.
     */
    private void spin() {
        if (this.alive) {
            this.speed += 10.0f;
            this.speed %= 360.0f;
        }
    }

    /**
     * Aims once at the nearest enemy. The lock is set even when none is found, so the shot then
     * keeps its launch velocity.
     */
    private void homeOnTarget() {
        if (!this.targetLocked) {
            acquireTarget();
            if (this.target != null) {
                this.speed = (float)MathHelper.angleTo(this.x, this.y,
                        this.target.getX(), this.target.getY());
                this.velocityX = MathHelper.getDx(this.speed, this.height);
                this.velocityY = MathHelper.getDy(this.speed, this.height);
            }
            this.targetLocked = true;
        }
    }

    /**
     * The first call spawns at once, because the cooldown starts at 0 and drops to -1. After that
     * it spawns every 11 calls (10 down to -1), firing two shards at 0 and 180 degrees, 30 units
     * out.
     */
    private void updateSpineWithCooldown(float delta) {
        this.speed = 90.0f;
        this.cooldown--;

        if (this.cooldown < 0) {
            this.cooldown = 10;
            for (int i = 0; i < 2; ++i) {
                float dx = MathHelper.getDx(i * 180, 30.0f);
                float dy = MathHelper.getDy(i * 180, 30.0f);
                spawnShard(dx + this.x, dy + this.y, i * 180);
            }
        }

        this.effect.setPosition(this.x, this.y + layer.getYOffset());
        this.effect.act(delta);
    }

    private void updateSpine(float delta) {
        this.effect.setPosition(this.x, this.y + layer.getYOffset());
        this.effect.act(delta);
    }

    /**
     * Drops a blast on the first call and then every third call (cooldown 2, 1, 0, -1), shifted up
     * to 20 units sideways.
     */
    private void updateParticle() {
        this.particle.set(this.x, this.y);
        this.cooldown--;
        if (this.cooldown < 0) {
            this.cooldown = 2;
            spawnBlast(this.x + MathUtils.random(-20, 20), this.y, 0);
        }
    }

    /**
     * Plays through once and hides on the last frame; it also hides after 21 calls, as the
     * cooldown climbs from 0 past 20.
     */
    private void updateAnimation() {
        if (ScreenSize.mode % 3 == 0) {
            ++this.frameIndex;
            if (this.frameIndex > this.frameCount - 1) {
                this.frameIndex = this.frameCount - 1;
                deactivate();
            }
            this.frame = this.frames[this.frameIndex];
        }

        ++this.cooldown;
        if (this.cooldown > 20) {
            deactivate();
        }
    }

    /**
     * Steps on even modes. Once active is false, every step damages a visible target by zOrder, so
     * a strike hits once per step until its frames run out.
     */
    private void updateFrames() {
        if (ScreenSize.mode % 2 == 0) {
            ++this.frameIndex;
            if (this.frameIndex > this.frameCount - 1) {
                this.frameIndex = this.frameCount - 1;
                deactivate();
            }
            this.frame = this.frames[this.frameIndex];

            if (!this.active) {
                if (this.target != null && this.target.isVisible()) {
                    this.target.takeDamage((long)this.zOrder);
                }
            }
        }
    }

    /**
     * Aims the same way as homeOnTarget. Once detonate has lit the fuse, the post-decrement hides
     * the missile on the 22nd call, with the fuse read as 20 down to -1.
     */
    private void updateDetonate() {
        if (!this.targetLocked) {
            acquireTarget();
            if (this.target != null) {
                this.speed = (float)MathHelper.angleTo(this.x, this.y,
                        this.target.getX(), this.target.getY());
                this.velocityX = MathHelper.getDx(this.speed, this.height);
                this.velocityY = MathHelper.getDy(this.speed, this.height);
            }
            this.targetLocked = true;
        }

        if (this.exploding) {
            if (this.fuseTimer-- < 0) {
                deactivate();
                this.exploding = false;
            }
        }
    }

    /**
     * True when the Euclidean distance is under 100 units.
     */
    public boolean isNear(float tx, float ty) {
        return Vector2.len(this.x - tx, this.y - ty) < 100;
    }

    /**
     * Hides the shot without effects and stops any particle effect.
     */
    public void deactivate() {
        this.visible = false;
        if (this.particle != null) {
            this.particle.setLive(false);
        }
    }

    /**
     * Like deactivate, but also adds explosion effects at a y raised by 0 to 40. State 9 uses the
     * missile animation; other states add effects 4 and 0, the second 30 units higher.
     */
    public void explode() {
        this.visible = false;
        if (this.particle != null) {
            this.particle.setLive(false);
        }

        float px = this.x;
        float py = this.y + MathUtils.random(0, 40);

        if (this.state == 9) {
            GameScreen.instance.backgroundLayer.effectGroup.addEffect(GameResources.missileEffAnimation, px, py);
        } else if ((GameScreen.instance != null) && (GameScreen.instance.backgroundLayer != null)) {
            GameScreen.instance.backgroundLayer.effectGroup.addEffect(4, px, py);
            GameScreen.instance.backgroundLayer.effectGroup.addEffect(0, px, py + 30);
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isDetonating() {
        return this.exploding;
    }

    /**
     * Stops the missile, lights a fuse of 20 for updateDetonate and shows the missile animation
     * where it stands.
     */
    public void detonate() {
        this.exploding = true;
        this.detonated = true;
        this.fuseTimer = 20;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;

        GameScreen.instance.backgroundLayer.effectGroup.addEffect(GameResources.missileEffAnimation, this.x, this.y);
    }

    /**
     * Finds the nearest enemy, only when no target is held and the battlefield is not idle.
     */
    private void acquireTarget() {
        if (this.target == null) {
            if (BattleField.instance != null && !BattleField.instance.isIdle())
                this.target = BattleField.instance.findNearest(this.x, this.y);
        }
    }

    /**
     * Same as acquireTarget, but picks a random enemy.
     */
    private void acquireLockedTarget() {
        if (this.target == null) {
            if (BattleField.instance != null && !BattleField.instance.isIdle())
                this.target = BattleField.instance. pickRandomTarget();
        }
    }

    /**
     * Shards use sprite 66 and state 0, at 1.2 times this shot's speed, with a tenth of its damage
     * re-scaled by the multiplier: zOrder 24 gives 2, then 2*120/100 = 2.
     */
    private void spawnShard(float x, float y, int angle) {
        Projectile2 shard = this.pool.obtainSpecial();
        shard.setPool(this.pool);
        shard.setLayer(this.layer);
        shard.init(this.zOrder / 10, angle, (int) (this.height * 1.2f), 66, 0, x, y, (int) this.scale, 1000);
        shard.setState(0);
        this.pool.addSpecial(shard);
    }

    /**
     * Blasts use sprite 82 and state 5, whose entry zeroes the velocity init computed, so they
     * stay where they were spawned.
     */
    private void spawnBlast(float x, float y, int angle) {
        Projectile2 blast = this.pool.obtainSpecial();
        blast.setPool(this.pool);
        blast.setLayer(this.layer);
        blast.init(this.zOrder, angle, (int) this.height, 82, 0, x, y, (int) this.scale, 1000);
        blast.setState(5);
        this.pool.addSpecial(blast);
    }
}
