/*
 * A falling stone enemy. spawn places it and derives its hit points, score and size from game
 * state and lookup tables. Each act animates it and moves it down, then applies hits from the
 * player's bullets and missiles and handles contact with the player. takeDamage is the single path
 * to destruction, with sound, particles, a gem drop and score. Hiding the actor marks it dead, and
 * most methods return early once it is invisible.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.game.particle.EffManager;

public class EnemyStone extends EnemyBase {
    private int type;
    private int frameIndex;

    Array frames;
    TextureRegion currentFrame;

    private float speed;

    private float width;
    private float height;

    private float scale;

    // Drawn over the collision bounds in desktop mode
    TextureRegion debugFrame;

    private HpBar healthBar;

    long lastDamage;

    float offsetX = 0, offsetY = 0;

    public EnemyStone() {
        this.frameIndex = 0;
        this.speed = 3f;
        this.type = -1;
    }

    /**
     *
     * @param type 陨石类型
     * @param dropCount 掉落数量
     * @param x 陨石生成位置X
     * @param y 陨石生成位置Y
     * @param speed 陨石移动速度
     */
    public void spawn(int type,int dropCount, int x, int y, float speed) {
        // The frame list is looked up again only when the type changes, so a stone respawned with
        // the same type keeps its frames.
        if (this.type != type) {
            this.type = type;
            frames = (Array) BattleField.stoneFrames.get(type);
        }
        this.dropCount = dropCount;

        boolean isGranite = ScreenSize.isDesktop;
        // The rectangle is created once and reused by every later spawn.
        if (bounds == null) {
            bounds = new Rectangle();
        }
        int[] p = (int[]) EnemyData.stonePatterns.get(type);

        setPosition(x, y);
        this.speed = speed;

        currentFrame = (TextureRegion) frames.first();

        if (healthBar == null) {
            healthBar = new HpBar();
        }
        // This must run before width and height are set, because it sets the scale they use.
        computeStats();
        width = p[2] * scale;
        height = p[3] * scale;
        // The bounds are centred on the spawn point, with the table width and height scaled.
        bounds.set(x - width/2, y-height/2 , width, height);

        setVisible(true);
    }

    private void computeStats() {
        if (!GameState2.instance.getCanAfford()) {
            // When getCanAfford is false, hp gets the extra factor of getScale times 1.5. The int
            // cast truncates the product.
            hp = (int) (GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getItemX(type)*GameState2.instance.getScale()*1.5);
        } else {
            hp = (int) (GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getItemX(type));
        }
        if (GameState2.instance.getCombo() == 1) {
            hp = (int) (hp * GameModeData.instance.getBossChance());
        }
        // maxHp keeps the starting value. The health bar ratio and the full-damage kills use it.
        maxHp = hp;

        // The score is also the hp taken from the player when the stone collides with them.
        score = (int) (GameState2.instance.getGemCount() * CheatCodeData.getItemY(type) / CheatCodeData.getOriginY());
        if (!GameState2.instance.getCanAfford()) {
            score = (int) (score * GameState2.instance.getScale());
        }
        if (GameState2.instance.getCombo() == 1) {
            score = (int) (score * GameModeData.instance.getItemDrop());
        }
        // The gem value and the scale come from the first entry of EnemyData.stones.
        gemValue = ((int[]) EnemyData.stones.get(0))[3];
        scale = ((int[]) EnemyData.stones.get(0))[4] / 100f;
        if (healthBar == null){
            healthBar = new HpBar();
        }
        healthBar.reset();
        healthBar.scale = scale/2f;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!isVisible())
            return;

        // Skipped only when inside the screen width and exactly on the top edge
        boolean apearInX = (0 <= getX() && 480 >= (getX()));
        boolean apearInY = (800 <= getY() && 800 >= (getY()));
        if (apearInX && apearInY) {
            return;
        }

        if (hit) {
            hit = false;
            // red tint for one frame after a hit
            batch.setColor(1, 0, 0, 1);
        } else {
            batch.setColor(1, 1, 1, 1);
        }
        // The region is centred on the actor position, with its origin at the centre so scaling
        // grows around that point.
        batch.draw(currentFrame, getX()-currentFrame.getRegionWidth() / 2, getY()-currentFrame.getRegionHeight() / 2, currentFrame.getRegionWidth() / 2,
                currentFrame.getRegionHeight() / 2, currentFrame.getRegionWidth(), currentFrame.getRegionHeight(),
                scale, scale, 0);

        if (ScreenSize.isDesktop && debugFrame != null) {
            batch.draw(debugFrame, bounds.x,bounds.y, bounds.width,bounds.height);
        }

        healthBar.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        if (isVisible() == false) {
            return;
        }

        // advance the animation every third frame
       if (ScreenSize.mode % 3 == 0) {
            frameIndex++;
            if (frameIndex > frames.size - 1) {
                frameIndex = 0;
            }
        }
       currentFrame = (TextureRegion) frames.get(frameIndex);

        // The stone moves down by speed each tick, and the bounds follow its centre before any hit
        // test.
        moveBy(0, -speed);
        bounds.setCenter(getX(), getY());
        moveAndCheckBounds();

        // Hits are applied before the player collision test. A stone destroyed by bullets this
        // tick is already invisible, so it can't also hurt the player.
        checkBulletHits();
        checkOtherHits();
        healthBar.updatePosition(getX(), getY() - 50);

        checkPlayerCollision();
        super.act(delta);
    }

    /**
     * Applies hits from the player's bullets; bullets in state 9 are detonated instead.
     */
    private void checkBulletHits() {
        Projectile2 lastHitBullet = null;
        // Every bullet that is not in state 9 damages the stone and explodes. Of the
        // non-detonating state-9 bullets, only the last one found is detonated, after the loop.
        for (Projectile2 projectile2 : (Iterable<Projectile2>) PlayerLayer.getPlane().bulletLayer2.activeSpecials) {
            if (projectile2.isActive() && projectile2.visible) {
                if (containsPoint(projectile2.x, projectile2.y)) {
                    if (projectile2.state == 9) {
                        if (!projectile2.isDetonating()) {
                            lastHitBullet = projectile2;
                        }
                    } else {
                        takeDamage((long) projectile2.zOrder);
                        projectile2.explode();
                    }
                }
            }
        }
        if (lastHitBullet != null && lastHitBullet.state == 9) {
            lastHitBullet.detonate();
        }
    }

    /**
     * Applies hits from the player's missiles.
     */
    private void checkOtherHits() {
        Missile lastHitMissile = null;
        for (Missile missile : (Iterable<Missile>) PlayerLayer.getPlane().missileLayer.missiles) {
            // Mode 4 missiles deal no damage here, and only the last one found locks on. Mode 2
            // missiles survive the hit and deal damage only when their blink timer has run out,
            // which starts a new blink. All other missiles deal damage equal to kind and are
            // killed.
            if (missile.alive && overlapsRect(missile.hitBox)) {
                if (missile.mode == 4) {
                    if (!missile.isLockedOn()) {
                        lastHitMissile = missile;
                    }
                    continue;
                }
                if (missile.mode == 2) {
                    if (missile.blinkTimer <= 0) {
                        missile.startBlink();
                        takeDamage((long) missile.kind);
                    }
                    continue;
                }
                takeDamage((long) missile.kind);
                missile.kill();
            }
        }

        if (lastHitMissile != null && lastHitMissile.mode == 4) {
            lastHitMissile.lockOn();
        }
    }

    @Override
    public void takeDamage(long damage) {
        // Once hidden, a stone ignores further damage, so the death effects below run only once.
        if (!isVisible()) {
            return;
        }
        lastDamage = damage;
        super.takeDamage(lastDamage);

        // hp can drop below zero, and the health bar then receives a ratio of 0 or less.
        hp -= lastDamage;
        if (hp <= 0) {
            AudioManager.playSound(SoundId.sound_ingame_explode);
            setVisible(false);

            EffManager.showParticleEffect(EffManager.EffType.bz, getX(), getY(), true);

            GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 0, getX(), getY()
            );

           GameState.instance.addScore(gemValue);

            if (type == 2) {
                System.out.println("Enemy_Stone.setHit()");

                // Type 2 stones also harm things within 150 units and add four more explosions
                // within 20 units of the centre.
                BattleField.instance.explodeNear(this, 150, getX(), getY());
                for (int i = 0; i < 4; i++) {
                    EffManager.showParticleEffect(EffManager.EffType.bz, getX() + MathUtils.random(-20, 20), getY() + MathUtils.random(-20, 20), true);
                }

            }
        }
        healthBar.setHpRatio((float) hp / maxHp);
    }

    @Override
    public void onHitPercent(int percent) {
        // The multiplication comes before the division, so 25 percent of 1000 gives 250. Dividing
        // percent by 100 first would truncate to 0.
        takeDamage(percent * maxHp / 100);
    }

    @Override
    public void onHitRect(long damage) {
        System.out.println("hit="+damage);
        System.out.println("Enemy_Stone.setHit_rectAtk()");
        markHit(damage);
        takeDamage(damage);
        EffManager.showParticleEffect(EffManager.EffType.p3daoguang, getX(), getY(), true);
        EffManager.showParticleEffect(EffManager.EffType.bz, getX(), getY(), true);
    }

    /**
     * Runs the same death effects as takeDamage but with a different sound and without the type 2
     * blast. hp is left as it is.
     */
    public void die() {
        AudioManager.playSound(SoundId.s_bz_s);
        setVisible(false);

        EffManager.showParticleEffect(EffManager.EffType.bz, getX(), getY(), true);

        GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 0, getX(), getY());

        GameState.instance.addScore(gemValue);

        healthBar.setHpRatio(0);
    }

    /**
     * Scrolls or destroys the stone while the player is active and hides it once off screen.
     */
    private void moveAndCheckBounds() {
        // While the player dashes, stones inside the inner area (x 50 to 430, y 50 to 750) are
        // destroyed outright. Stones near the edges scroll down by the extra background speed
        // instead.
        if (PlayerLayer.getPlane().getBattleState().isDashing()) {
            if (getX() < 50 || getX() > 430 || getY() < 50 || getY() > 750) {
                moveBy(0, -BackgroundGroup2.instance.getSpeed(0));
            } else {
                takeDamage(maxHp);
            }
        }

        // The stone is hidden once it is more than 100 units past the left, right or bottom edge.
        // There is no upper limit, so stones placed above the screen stay visible while they fall.
        if (getX() < -100 || getX() > 480 + 100 || getY() < -100) {
            setVisible(false);
        }
    }

    /**
     * Destroys the stone and damages the player when they collide.
     */
    private void checkPlayerCollision() {
        // An invincible player neither destroys the stone nor takes damage from it.
        if (!isVisible() || PlayerLayer.getPlane().getBattleState().invincible) {
            return;
        }
        if (bounds.overlaps(PlayerLayer.getPlane().getBattleState().hitBox)) {
            takeDamage(maxHp);
            PlayerLayer.getPlane().getBattleState().changeHp(-score);
        }
    }

    @Override
    public void dispose() {

    }
}
