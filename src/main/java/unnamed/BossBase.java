/*
 * Shared boss actor behaviour: spawn builds a skeleton actor, health, score and the bullet
 * formation, and act then drives every visible frame. act syncs and tints the skeleton and
 * dispatches on phase: 0 is inert during entry, 1 fights through orbit, 2 calls onAttackEnd and 3
 * calls explode. It then checks collisions against player bullets, missiles and the ship, and
 * moves the health bar. takeDamage keeps hp and the bar in step and switches to phase 3 at zero,
 * while subclasses override orbit, explode, takeDamage and the hooks and read the movement box
 * from the getMin/getMax methods.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;

public class BossBase
extends EnemyBase
implements FormationCallback {
    private int bossIndex;
    private HpBar healthBar;
    private float frameWidth;
    private float frameHeight;
    protected SpineActor skeleton;
    public Formation attack;
    protected int gemScore;
    protected boolean dead;
    /**
     * Counts death-sequence frames in explode.
     */
    protected int frameCount;
    /**
     * Set from boss stats in initStats; it sizes the formation, hitbox and health bar.
     */
    protected float scale;
    public AnimListener listener;
    /**
     * Last damage amount passed to takeDamage.
     */
    long delta;
    private int phase;
    /**
     * Anchor for orbit, the target box and return-to-base moves; Boss0StartRunnable records it
     * when the entry move ends.
     */
    protected float baseX = 0.0f;
    protected float baseY = 0.0f;
    /**
     * Radius and running angle for the default orbit, which adds 1.5 to the angle each frame.
     */
    private float radius = 50.0f;
    private float angle = 90.0f;
    private boolean retreating = false;
    /**
     * -1 when idle; steps 1 then 0 end a retreat over two frames.
     */
    private int retreatStep = -1;
    /**
     * Phase-1 frame budget; when it drops below zero the boss leaves the field.
     */
    private int timer = 180000;

    public void spawn(int index, int level, int x, int y, int destX, int destY, int moveDuration) {
        this.bossIndex = index;
        // Builds a new SpineActor from the cached one for this boss index.
        this.skeleton = new SpineActor((SpineActor) GameAssets.bossSpines.get(index));
        this.skeleton.setAnimation("action_0", true);
        this.skeleton.setScale(this.getScaleX());
        this.skeleton.setShadow(false, 40.0f, -50.0f, 0.3f);
        boolean desktop = ScreenSize.isDesktop;
        int[] frame = (int[]) EnemyData.bossTimes.get(index);
        if (this.bounds == null) {
            this.bounds = new Rectangle();
        }
        this.setPosition(x, y);
        // level is kept in dropCount and later chooses the route table in initAttack.
        this.dropCount = level;
        this.setPhase(0);
        this.dead = false;
        this.frameCount = 0;
        this.updateHitbox();
        // initStats must run before initAttack and the size lines, because it sets the scale and
        // score that both read.
        this.initStats();
        this.initAttack();
        // Hitbox size is frame entries 2 and 3 times scale: a width of 200 at scale 1.5 gives 300,
        // so the bounds start at x-150.
        this.frameWidth = (float)frame[2] * this.scale;
        this.frameHeight = (float)frame[3] * this.scale;
        this.bounds.set((float)x - this.frameWidth / 2.0f, (float)y - this.frameHeight / 2.0f, this.frameWidth, this.frameHeight);
    }

    private void initAttack() {
        if (this.attack == null) {
            this.attack = new Formation();
        }
        // The route table is chosen by level and clamped to the last one, so with three tables
        // (last is 2) a level of 5 uses table 2.
        int last = ((int[][][]) EnemyData.bossPatterns.get(this.bossIndex)).length - 1;
        this.attack.setRoutes(((int[][][]) EnemyData.bossPatterns.get(this.bossIndex))[this.dropCount <= last ? this.dropCount : last]);
        this.attack.setIndex(0);
        // Rebuilds the formation from the boss template at this boss's scale, passes the score
        // through applyToAll, and starts it.
        this.attack.copyFrom((Formation) EnemyData.bosses.get(this.bossIndex), this.scale);
        this.attack.tickAll(1);
        this.attack.applyToAll(this.score);
        this.attack.setRunning(true);
    }

    private void initStats() {
        if (!GameState2.instance.getCanAfford()) {
            // When getCanAfford is false, hp gets an extra getScale() factor and a further 1.5; a
            // base product of 1000 with scale 2 becomes 3000.
            this.hp = (int)(GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getEnemyX(this.bossIndex) * GameState2.instance.getScale() * 1.5);
        } else {
            this.hp = (int)(GameState2.instance.getCoinCount() * CheatCodeData.getOriginX() * CheatCodeData.getEnemyX(this.bossIndex));
        }
        // When getCombo() is 1, the mode's boss multiplier applies. An unfinished tutorial then
        // halves the result, and maxHp records hp after all of these steps.
        if (GameState2.instance.getCombo() == 1) {
            this.hp = (int)((float)this.hp * GameModeData.instance.getBossChance());
        }
        if (!Tutorial.finished) {
            this.hp /= 2L;
        }
        this.maxHp = this.hp;
        // Score follows the same pattern from the gem count, divided by getOriginY.
        this.score = (int)((float)GameState2.instance.getGemCount() * CheatCodeData.getEnemyY(this.bossIndex) / CheatCodeData.getOriginY());
        if (!GameState2.instance.getCanAfford()) {
            this.score = (int)((float)this.score * GameState2.instance.getScale());
        }
        if (GameState2.instance.getCombo() == 1) {
            this.score = (int)((float)this.score * GameModeData.instance.getItemDrop());
        }
        this.healthBar = new HpBar();
        // Stat entry 4 is read as a percentage, so 150 gives scale 1.5. The health bar is drawn at
        // three times that scale.
        this.scale = (float)((int[]) EnemyData.bossStats.get(this.bossIndex))[4] / 100.0f;
        this.healthBar.reset();
        this.healthBar.scale = this.scale * 3.0f;
    }

    @Override
    public void setBulletType(int bulletType) {
        this.attack.tickAll(bulletType);
    }

    public void setGemScore(int gemScore) {
        this.gemScore = gemScore;
    }

    protected void setPhase(int phase) {
        this.phase = phase;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (this.isVisible()) {
            this.skeleton.draw(batch, parentAlpha);
            this.healthBar.draw(batch, parentAlpha);
            super.draw(batch, parentAlpha);
            this.attack.render(batch, (TextureRegion) BulletLayer2.gunfireRegions.first());
        }
    }

    /**
     * Ordinary special bullets deal their zOrder as damage and explode on contact. Bullets in
     * state 9 deal no damage here; of those not already detonating, only the last one found is
     * detonated, after the loop.
     */
    private void checkBulletHits() {
        Projectile2 pendingBomb = null;
        for (Projectile2 bullet : (Iterable<Projectile2>) PlayerLayer.getPlane().bulletLayer2.activeSpecials) {
            if (!bullet.isActive() || !bullet.visible || !this.containsPoint(bullet.x, bullet.y)) continue;
            if (bullet.state == 9) {
                if (bullet.isDetonating()) continue;
                pendingBomb = bullet;
                continue;
            }
            this.takeDamage((long)bullet.zOrder);
            bullet.explode();
        }
        if (pendingBomb != null && pendingBomb.state == 9) {
            pendingBomb.detonate();
        }
    }

    /**
     * Of mode-4 missiles not yet locked on, only the last one found locks on, after the loop.
     * Mode-2 missiles deal kind as damage and survive blinking, hitting again only once blinkTimer
     * is back to 0. Every other missile deals kind and is killed.
     */
    public void checkBombCollisions() {
        Missile pendingMissile = null;
        for (Missile missile : (Iterable<Missile>) PlayerLayer.getPlane().missileLayer.missiles) {
            if (!missile.alive || !this.overlapsRect(missile.hitBox)) continue;
            if (missile.mode == 4) {
                if (missile.isLockedOn()) continue;
                pendingMissile = missile;
                continue;
            }
            if (missile.mode == 2) {
                if (missile.blinkTimer > 0) continue;
                missile.startBlink();
                this.takeDamage((long)missile.kind);
                continue;
            }
            this.takeDamage((long)missile.kind);
            missile.kill();
        }
        if (pendingMissile != null && pendingMissile.mode == 4) {
            pendingMissile.lockOn();
            System.out.println("Enemy_Bomber.isCollisonPlayerMissile()");
        }
    }

    @Override
    public void takeDamage(long amount) {
        // EnemyBase.takeDamage runs first with the stored amount; hp changes only while the boss
        // is alive.
        this.delta = amount;
        super.takeDamage(this.delta);
        if (!this.dead) {
            this.hp -= this.delta;
            // hp is clamped at zero, and death switches to phase 3 so act calls explode from the
            // next frame.
            if (this.hp <= 0L) {
                this.hp = 0L;
                this.dead = true;
                this.setPhase(3);
            }
            // The bar ratio for 250 of 1000 hp is 0.25.
            this.healthBar.setHpRatio((float)this.hp / (float)this.maxHp);
        }
    }

    @Override
    public void onHitRect(long amount) {
        // Ignored during phase 0, while the boss is still entering.
        if (this.phase != 0) {
            System.out.println("Enemy_Boss.setHit_rectAtk()");
            this.markHit(amount);
            EffManager.showParticleEffect(EffManager.EffType.bz, this.getX(), this.getY(), true);
        }
    }

    @Override
    public void act(float deltaTime) {
        // Hidden bosses skip everything, which is how the death sequence ends once explode hides
        // the actor.
        if (this.isVisible()) {
            this.skeleton.setPosition(this.getX(), this.getY());
            this.skeleton.act(deltaTime);
            // A hit flag tints the skeleton red for one frame and is then cleared, so the tint
            // returns to white unless the boss is hit again.
            if (this.hit) {
                this.hit = false;
                this.skeleton.setTint(Color.RED);
            } else {
                this.skeleton.setTint(Color.WHITE);
            }
            switch (this.phase) {
                case 0: {
                    break;
                }
                case 1: {
                    this.attack.update(this.getX(), this.getY());
                    if (this.retreating) {
                        this.updateRetreat();
                        break;
                    }
                    // Counts phase-1 frames down from 180000. Below zero, the boss eases to (240,
                    // -100) over 3 s and enters phase 3, where explode does nothing unless the
                    // boss is dead.
                    --this.timer;
                    if (this.timer < 0) {
                        this.clearActions();
                        this.addAction(Actions.moveTo(240.0f, -100.0f, 3.0f, Interpolation.pow2In));
                        this.setPhase(3);
                        break;
                    }
                    // While the formation cannot advance but is visible, movement actions are
                    // cleared and orbit is skipped, so the boss holds still.
                    if (!this.attack.canAdvance() && this.attack.isVisible()) {
                        this.clearActions();
                        break;
                    }
                    this.orbit();
                    break;
                }
                case 2: {
                    this.onAttackEnd();
                    break;
                }
                case 3: {
                    this.explode();
                }
            }
            // Collision checks run in every phase, after movement, so they use this frame's
            // position.
            this.updateHitbox();
            this.checkBulletHits();
            this.checkBombCollisions();
            this.damagePlayerOnContact();
            this.shootIfOnScreen();
            this.healthBar.updatePosition(this.getX(), this.getY() - 120.0f);
            super.act(deltaTime);
        }
    }

    /**
     * Default movement: the angle grows by 1.5 each frame, so a full 360 turn takes 240 frames. x
     * is MathHelper.offsetX of that angle at radius 50 from baseX, and y stays at baseY.
     */
    public void orbit() {
        this.angle += 1.5f;
        this.setPosition(MathHelper.offsetX(this.angle, this.radius) + this.baseX, 0.0f + this.baseY);
    }

    public void onAttackEnd() {
    }

    @Override
    public void onPhaseEnd() {
    }

    // Deals the boss's full health as damage while the ship's flag is set and the boss is inside the play area.
    private void shootIfOnScreen() {
        if (!PlayerLayer.getPlane().getBattleState().isDashing()) {
            return;
        }
        // Boundaries count as inside, so an x of exactly 30 or 450 still takes the damage.
        if (this.getX() < 30.0f || this.getX() > 450.0f || this.getY() < 30.0f || this.getY() > 770.0f) {
            return;
        }
        this.takeDamage(this.maxHp);
    }

    /**
     * Base death sequence: a burst on every 8th frame for 180 frames, then the actor is hidden;
     * subclass overrides add drops.
     */
    protected void explode() {
        if (this.dead) {
            if (this.frameCount < 180) {
                ++this.frameCount;
                if (this.frameCount % 8 == 0) {
                    AudioManager.playSound(SoundId.s_bz);
                    EffManager.showParticleEffect(EffManager.EffType.bz, this.getX() + (float)MathUtils.random(-190, 190), this.getY() + (float)MathUtils.random(-150, 150), true);
                }
            } else {
                this.setVisible(false);
                EffManager.showParticleEffect(EffManager.EffType.boom, this.getX(), this.getY(), true);
            }
        }
    }

    private void updateHitbox() {
        this.bounds.setCenter(this.getX(), this.getY());
    }

    /**
     * Contact costs the ship half its max hp, rounded down by integer division (a max of 300 loses
     * 150). This repeats on each frame of overlap while the ship is not invincible, and is skipped
     * during entry and after death.
     */
    private void damagePlayerOnContact() {
        if (this.phase == 0) {
            return;
        }
        if (this.dead) {
            return;
        }
        if (PlayerLayer.getPlane().getBattleState().invincible) {
            return;
        }
        if (this.bounds.overlaps(PlayerLayer.getPlane().getBattleState().hitBox)) {
            PlayerLayer.getPlane().getBattleState().changeHp(- PlayerLayer.getPlane().getBattleState().getMaxHp() * 50 / 100);
        }
    }

    /**
     * Step 1 becomes 0 on one frame, and 0 ends the retreat on the next, resetting to -1. Any
     * other step leaves the retreat running.
     */
    private void updateRetreat() {
        switch (this.retreatStep) {
            case 0: {
                this.retreating = false;
                this.retreatStep = -1;
                break;
            }
            case 1: {
                this.retreatStep = 0;
            }
        }
    }

    /**
     * Box for random move targets in the subclasses: x runs from 100 to 380, and y from 20 below
     * baseY up to 700, so a baseY of 600 gives 580 to 700.
     */
    protected float getMinX() {
        return 100.0f;
    }

    protected float getMaxX() {
        return 380.0f;
    }

    protected float getMaxY() {
        return 700.0f;
    }

    protected float getMinY() {
        return this.baseY - 20.0f;
    }
}
