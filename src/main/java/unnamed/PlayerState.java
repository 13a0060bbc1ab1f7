/*
 * Holds the player plane's combat state: hit points, attack, hit boxes, invincibility frames, and
 * the shield and dash timers. init sets the stats from GameState2 when a level starts, and reset
 * refills them on revive with a life buff. Damage and healing here all go through changeHp, which
 * applies the blocking, floor and death rules. update, tickDash and tickEffect are per-frame ticks
 * that count the timers down. setPlayer must come before any damage, dash or death, because those
 * call into the plane.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.game.particle.EffManager;
import com.jalnetor.game.bean.GameData;

public class PlayerState {
    public boolean active = true;
    private int level;
    private int maxHp, hp;
    private int baseHp;
    private int attack;
    public boolean locked;
    private boolean shielded;
    private float spread = 0f;
    public boolean invincible;
    private int invincibleFrames = 0;
    public int timer;
    private float lastX, lastY;
    private boolean dashing;
    private int dashTimer;
    private int effectTimer;
    private float savedSpeed;
    private boolean wujinUsed;
    private boolean dead;
    public Rectangle hitBox;
    public Rectangle grazeBox;
    private Plane player;
    public int[][] pattern;
    private int stageHeight;

    public void init(int level, int stageHeight) {
        this.level = level;
        this.stageHeight = stageHeight;
        // When affordable, the gem and coin counts are scaled and then truncated: 200 at scale 1.5
        // gives 300.
        if (GameState2.instance.getCanAfford()) {
            this.maxHp = (int) (GameState2.instance.getGemCount() * GameState2.instance.getScale());
            this.attack = (int) (GameState2.instance.getCoinCount() * GameState2.instance.getScale());
            System.out.println("飞机实际 子弹攻击力=planeBullet_ATK==" + attack);
        } else {
            this.maxHp = GameState2.instance.getGemCount();
            this.attack = GameState2.instance.getCoinCount();
        }
        // baseHp keeps the maximum before buffs, so reset recomputes maxHp from it and buffs do
        // not compound.
        this.baseHp = maxHp;
        this.hp = maxHp;
        // The boxes are created once and reused; update recentres both on the plane every frame.
        if (hitBox == null) {
            this.hitBox = new Rectangle();
            this.grazeBox = new Rectangle();
        }
        hitBox.set(0, 0, 10, 10);
        grazeBox.set(0, 0, 50, 50);
        this.invincible = false;
        this.invincibleFrames = 0;
        this.shielded = false;
        this.timer = 0;
        this.dashing = false;
        this.wujinUsed = false;
        this.dead = false;
        this.locked = false;
        // level must be a valid index into planeShapes.
        this.pattern = PlaneData.planeShapes[level];
        this.effectTimer = 0;
    }

    public void setPlayer(Plane player) {
        this.player = player;
    }

    public void reset() {
        // Integer maths: baseHp 200, lifeBuffPower 10 and multiplier 3 give 200 * 120 / 100 = 240;
        // a multiplier of 1 leaves maxHp at baseHp.
        this.maxHp = baseHp * (100 + GameState.instance.lifeBuffPower * (GameState.instance.multiplier - 1)) / 100;
        this.hp = maxHp;
        this.dead = false;
        this.invincible = true;
        // A revive grants 60 frames of invincibility.
        this.invincibleFrames = 60;
        this.shielded = false;
        this.timer = 0;
        this.dashing = false;
        this.wujinUsed = false;
        this.effectTimer = 0;
    }

    public void healPercent(int percent) {
        // The amount is truncated: 10 percent of 250 heals 25.
        changeHp(maxHp * percent / 100);
    }

    /**
     * 负数表示扣血，正数表示恢复
     */
    public void changeHp(int amount) {
        // While locked, dead or dashing, nothing changes, not even healing; damage is also ignored
        // after the last wave is cleared and at tutorial step 20.
        if (locked || dead || dashing) {
            return;
        }
        if (BattleField.instance != null && BattleField.instance.isLastWaveCleared() && amount < 0) {
            return;
        }
        if (TutorialGuide.step == 20 && amount < 0) {
            return;
        }
        hp += amount;
        // Side effects of damage: the hit counter, plane activation, a screen shake of 10, a 100
        // ms vibration, one of two hit sounds and the tutorial jump from step 8 to 10.
        if (amount < 0) {
            GameState.instance.hits++;
            player.activate();
            GameScreen.instance.shake(10);
            Gdx.input.vibrate(100);
            if (MathUtils.randomBoolean()) {
                AudioManager.playSound(SoundId.s_playerhit0);
            } else {
                AudioManager.playSound(SoundId.s_playerhit1);
            }
            if (!Tutorial.finished) {
                if (Tutorial.getInstance().isStep(8)) {
                    Tutorial.getInstance().setStep(10);
                }
            }
        }
        // Clamping comes before the floors, so healing never goes past maxHp.
        if (hp > maxHp) {
            hp = maxHp;
        }
        // 血量保底：不低于上限的十分之一再加10
        if (GameState2.instance.getBossAlive()) {
            // With maxHp 300, hp is raised to 40. The raised value is always positive, so the
            // player cannot die while the boss is alive.
            if (hp <= maxHp / 10) {
                hp = maxHp / 10;
                hp += 10;
            }
        }
        // The same floor applies during the tutorial and during the shield lesson with fire target
        // 1.
        if (!Tutorial.finished || (!Tutorial.studyShieldDone && GameState2.instance.getFireTarget() == 1)) {
            if (hp <= maxHp / 10) {
                hp = maxHp / 10;
                hp += 10;
            }
        }
        // Death spreads five explosions up to 50 units around the hit box centre, adds one more at
        // the plane, drops 20 gems and 3 bullet upgrades, then calls showDelayed.
        if (hp <= 0) {
            if (!GameState.instance.doubleScore) {
                for (int i = 0; i < 5; i++) {
                    int x = MathUtils.random(-50, 50);
                    int y = MathUtils.random(-50, 50);
                    EffManager.showParticleEffect(EffManager.EffType.bz, x + (hitBox.x + hitBox.width / 2), y + (hitBox.y + hitBox.height / 2), true);
                }
                hp = 0;
                dead = true;
                Gdx.input.vibrate(200);
                player.setActive(false);
                EffManager.showParticleEffect(EffManager.EffType.bz, player.getX(), player.getY(), true);
                for (int i = 0; i < 20; i++) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0, 4, player.getX(), player.getY());
                }
                for (int i = 0; i < 3; i++) {
                    GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.bulletlv2, 4, player.getX(), player.getY());
                }

                MainStage.instance.showDelayed();
            } else {
                // 免死一次：保留1点血并消耗无敌道具冲刺
                hp = 1;
                // This sets dashing, so every later changeHp call is ignored until the dash ends.
                useWujinBomb();
                GameState.instance.doubleScore = false;
            }
        }
    }

    public void startShield() {
        // An active shield bursts when its 180 frames run out; startBoost's shield is inactive and
        // simply ends after 300 frames.
        shielded = true;
        timer = 180;
        spread = 0;
        active = true;
    }

    public void startBoost() {
        shielded = true;
        timer = 300;
        active = false;
    }

    public void startDash() {
        dashing = true;
        dashTimer = 10;
        // The background speed is saved before forcing 20, so endDash can ease back to it.
        savedSpeed = BackgroundGroup2.instance.getSpeed(0);
        BackgroundGroup2.instance.setSpeedNow(20);
        player.setActive(false);
        if (!player.auraParticle.isLive()) {
            player.auraParticle.setLive(true);
            EffManager.showParticleEffect(EffManager.EffType.chongci, player.auraParticle, true, true);
        }
    }

    /**
     * Uses up one item. wujinUsed stays true until the dash ends.
     */
    public void useWujinBomb() {
        GameData.addwujinItemNum(-1, 1);
        dashing = true;
        wujinUsed = true;
        dashTimer = 10;
        savedSpeed = BackgroundGroup2.instance.getSpeed(0);
        BackgroundGroup2.instance.setSpeedNow(20);
        player.setActive(false);
        if (!player.auraParticle.isLive()) {
            player.auraParticle.setLive(true);
            EffManager.showParticleEffect(EffManager.EffType.chongci, player.auraParticle, true, true);
        }
    }

    /**
     * From a dashTimer of 10, the dash ends on the tenth call.
     */
    public void tickDash() {
        if (dashing) {
            dashTimer--;
            if (dashTimer <= 0) {
                endDash();
            }
        }
    }

    /**
     * Clears dashing and wujinUsed and restores the background speed.
     */
    public void endDash() {
        dashing = false;
        dashTimer = 0;
        // The background eases back instead of jumping: from 20 to a saved 1, accel is 0.19, so it
        // takes about 100 frames.
        BackgroundGroup2.instance.setTargetSpeed(savedSpeed);
        player.setActive(true);
        if (wujinUsed) {
            wujinUsed = false;
        }
        player.auraParticle.setLive(false);
    }

    public void setSpeed(float speed) {
        savedSpeed = speed;
    }

    public int getMaxHp() {
        return maxHp;
    }

    public int getHp() {
        return hp;
    }

    public int getHpPercent() {
        // The percentage is truncated: 37 of 150 gives 24.
        return hp * 100 / maxHp;
    }

    public int getAttack() {
        return attack;
    }

    public int getLevel() {
        return level;
    }

    public boolean isShielded() {
        return shielded;
    }

    public boolean isDashing() {
        return dashing;
    }

    public void update(float px, float py) {
        hitBox.setCenter(px, py);
        grazeBox.setCenter(px, py);
        // Invincibility clears on the update after the count reaches zero, so a count of 60 covers
        // 60 updates.
        if (invincibleFrames > 0) {
            invincibleFrames--;
        } else {
            invincible = false;
        }
        if (shielded) {
            // The shield timer is frozen during the shield lesson, while fire target is 1 and
            // studyShieldDone is false.
            if (GameState2.instance.getFireTarget() != 1 || Tutorial.studyShieldDone) {
                timer--;
            }
            // At exactly zero an active shield bursts once and records the burst point; the timer
            // then keeps falling below zero.
            if (timer == 0) {
                if (active) {
                    EffManager.showParticleEffect(EffManager.EffType.hdbz, px, py, true);
                    AudioManager.playSound(SoundId.s_hudunxiaoshi);
                    lastX = px;
                    lastY = py;
                } else {
                    shielded = false;
                }
            } else if (timer < 0) {
                // From timer -21 the radius grows by 12.5 each frame around the burst point; at
                // -91 the shield ends, after 71 steps and a radius of 887.5.
                if (timer < -20) {
                    spread += 12.5f;
                    PlayerLayer.getPlane().bulletLayer2.damageInRadius(lastX, lastY, spread);
                }
                if (timer < -90) {//护盾效果消失
                    shielded = false;
                }
            }
        }
    }

    public void tickEffect() {
        // A dash ends only when effectTimer counts down from above zero to zero; at 0 this does
        // nothing.
        if (dashing) {
            if (effectTimer > 0) {
                effectTimer--;
                if (effectTimer == 0) {
                    endDash();
                }
            }
        }
    }

    public void hitByEnemyBullet(Bullet bullet) {
        if (!invincible) {
            invincible = true;
            invincibleFrames = 60;
            // The damage taken equals the bullet's zOrder.
            changeHp(-bullet.zOrder);
        }
    }

    public void hitByBullet(Bullet bullet) {
        // Team 0 bullets are ignored. A bullet whose team matches the HUD bullet type deals no
        // damage; it counts a kill in the bottom bar and shows the heal effect instead.
        if (bullet.team == 0) {
            return;
        }
        if (GameHud.bulletType == 1 && bullet.team == 1) {
            changeHp(0);
            MainStage.instance.bottomBar.onKill();
            EffManager.showParticleEffect(EffManager.EffType.addhp_blackwhite, bullet.x, bullet.y, true);
        } else if (GameHud.bulletType == 2 && bullet.team == 2) {
            changeHp(0);
            MainStage.instance.bottomBar.onKill();
            EffManager.showParticleEffect(EffManager.EffType.addhp_blackwhite, bullet.x, bullet.y, true);
        } else if (!invincible) {
            invincible = true;
            invincibleFrames = 60;
            changeHp(-bullet.zOrder);
            // invincible is already set by this point, so this call deals no second hit.
            hitByEnemyBullet(bullet);
        }
    }

    public void instantKill() {
        if (!invincible)
            changeHp(-maxHp);
    }

    /**
     * 被激光打中后的 掉血逻辑
     */
    public void hitByLaser(HitEffect effect) {
        if (!invincible) {
            invincible = true;
            invincibleFrames = 60;
            // The damage taken equals the effect's type id.
            int demage = -effect.getTypeId();
            System.out.println("敌机 激光攻击 受到伤害=====   " + demage);
            changeHp(demage);
        }
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Damage taken this run, counted in changeHp; GameState.reset clears it.
     */
    public int getHits() {
        return GameState.instance.hits;
    }

}
