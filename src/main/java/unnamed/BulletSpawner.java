/*
 * Emits bullet volleys from a point offset from a moving origin. configure sets the pattern,
 * angles, counts and timings. update is called once per tick with the origin; it waits out the
 * cooldown, then fires one volley every interval+1 ticks through the chosen pattern method until
 * shotsLeft is spent, and done then stops it. Each pattern computes a list of angles and hands
 * each one to spawnBullet, which takes a bullet from the player plane's bullet layer, sets it up
 * and adds it. Aimed patterns share the target lock, and sweeping patterns share the swing state,
 * across volleys.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public class BulletSpawner {

    private float originX;
    private float originY;

    public boolean done;

    private int textureId;
    public boolean targetLocked;
    private int pattern;
    private int param1;
    private int variant;
    private int gridX;
    private int gridY;
    private int spread;
    private int textureA;
    private int textureB;
    private int color;
    private int interval;
    private int sheetX;
    private int sheetY;
    private int count;
    private int shotsTotal;
    private int shotsLeft;
    private int countdown;
    private int cooldown;
    private int cooldownReset;
    private int callbackId;
    private int blendMode;
    private int animType;

    private boolean mirrored;

    /**
     * A fan is built around center with total width spacing, so count bullets sit
     * spacing/(count-1) apart.
     */
    private float center;
    private float spacing;
    private float swingSpeed;
    private float swingRange;
    /**
     * Running angle added to every bullet of a sweeping volley. It carries over between volleys
     * and is zeroed only by reset.
     */
    private float swingOffset;
    private float angle;
    private float speed;
    private float targetX;
    private float targetY;
    private float shotOffsetX;
    private float shotOffsetY;

    /**
     * Multiplier for the grid offset and for spread. configure sets it to 100, while copy leaves
     * the copy's value at the field default 0 until setScale is called.
     */
    private float scale;

    private UnitListener listener;

    private boolean swingReversed;

    public BulletSpawner () {
        swingReversed = false;
    }

    /**
     * Progress starts full: countdown, shotsLeft and cooldown take their configured values.
     * mirrored is true only for the value 1, and it turns center into 180 - center (60 becomes
     * 120) and negates swingSpeed. The target lock and the swing state are left as they are; reset
     * clears them.
     */
    public void configure(int gridX, int gridY, int textureA, int textureB, int color, int pattern, int angle, int mirrored, int center, int spacing, int swingRange, int swingSpeed, int count, int interval, int shotsTotal, int cooldown, int sheetX, int animType, int speed, int sheetY, int spread, int blendMode, int callbackId) {
        done = false;
        variant = 0;
        this.pattern = pattern;
        this.gridX = gridX;
        this.gridY = gridY;
        this.textureA = textureA;
        this.textureB = textureB;
        this.color = color;
        this.animType = animType;
        this.angle = (float)angle;
        this.speed = (float)speed;
        this.mirrored = mirrored == 1;
        this.center = (float)center;
        this.spacing = (float)spacing;
        this.swingRange = (float)swingRange;
        this.swingSpeed = (float)swingSpeed;
        this.count = count;
        this.interval = interval;
        countdown = this.interval;
        this.shotsTotal = shotsTotal;
        shotsLeft = this.shotsTotal;
        this.cooldown = cooldown;
        cooldownReset = this.cooldown;
        if (this.mirrored) {
            this.center = 180 - this.center;
            this.swingSpeed = -this.swingSpeed;
        }
        this.sheetX = sheetX;
        this.sheetY = sheetY;
        this.spread = spread;
        scale = 100;
        this.blendMode = blendMode;
        this.callbackId = callbackId;
    }

    /**
     * Carries over configuration and the current progress (countdown, cooldown, shotsLeft, done).
     * variant becomes 0, while the listener, scale, swing state and target lock are not carried
     * over.
     */
    public BulletSpawner copy() {
        BulletSpawner spawner = new BulletSpawner();
        spawner.variant = 0;
        spawner.pattern = pattern;
        spawner.param1 = param1;
        spawner.gridX = gridX;
        spawner.gridY = gridY;
        spawner.textureId = textureId;
        spawner.mirrored = mirrored;
        spawner.center = center;
        spawner.spacing = spacing;
        spawner.count = count;
        spawner.interval = interval;
        spawner.countdown = countdown;
        spawner.cooldown = cooldown;
        spawner.cooldownReset = cooldownReset;
        spawner.shotsLeft = shotsLeft;
        spawner.shotsTotal = shotsTotal;
        spawner.swingSpeed = swingSpeed;
        spawner.swingRange = swingRange;
        spawner.textureA = textureA;
        spawner.textureB = textureB;
        spawner.color = color;
        spawner.done = done;
        spawner.angle = angle;
        spawner.speed = speed;
        spawner.animType = animType;
        spawner.originX = originX;
        spawner.originY = originY;
        spawner.sheetX = sheetX;
        spawner.sheetY = sheetY;
        spawner.spread = spread;
        spawner.blendMode = blendMode;
        spawner.callbackId = callbackId;
        return spawner;
    }

    public void setTextureId(int id) {
        textureId = id;
    }

    public void setListener(UnitListener l) {
        listener = l;
    }

    public void setVariant(int v) {
        variant = v;
    }

    public void setScale(float s) {
        scale = s;
    }

    public void update(float x, float y) {
        if (done) return;

        originX = x;
        originY = y;

        // cooldown is post-decremented on every call and keeps falling. A cooldown of 3 lets the
        // fourth call through, and every later call too.
        if (cooldown-- <= 0) {
            // With interval 2, due ticks go fire, wait, wait, fire. The first volley also waits
            // interval ticks once the cooldown has passed.
            if (countdown > 0) {
                countdown--;
            } else {
                // Values outside 0 to 9 spawn nothing.
                switch (pattern) {
                    case 0: fireSpread(); break;
                    case 1: fireAimed(); break;
                    case 2: fireAimedAlternate(); break;
                    case 3: fireRandom(); break;
                    case 4: fireSweep(); break;
                    case 5: fireSweepBack(); break;
                    case 6: fireTowardPlayer(); break;
                    case 7: fireAlternateFixed(); break;
                    case 8: fireAimedSweep(); break;
                    case 9: fireAimedSweepBack(); break;
                }
                countdown = interval;
                // After shotsTotal volleys, the next due call sets done instead of firing, and
                // shotsLeft ends at -1.
                shotsLeft--;
            }
        }
    }

    public void reset() {
        done = false;
        targetLocked = false;
        shotsLeft = shotsTotal;
        cooldown = cooldownReset;
        countdown = interval;
        swingOffset = 0;
        swingReversed = false;
    }

    /**
     * Runs only after a volley. Any callbackId other than -1 requires setListener to have been
     * called.
     */
    private void notifyListener() {
        if (callbackId != -1) {
            listener.onUnitUpdate(this);
        }
    }

    /**
     * Emitter point is the grid offset times scale plus the origin: gridX 3, scale 0.5 and originX
     * 200 give 201.5.
     */
    public float getX2() { return gridX * scale + originX; }
    public float getY2() { return gridY * scale + originY; }

    /**
     * Read live from the player plane on each call; the aimed patterns copy it into
     * targetX/targetY.
     */
    private float getPlayerX() {
        return PlayerLayer.getPlane().getX();
    }

    private float getPlayerY() {
        return PlayerLayer.getPlane().getY();
    }

    /**
     * Fan around center: center 90, spacing 60 and count 3 give 60, 90 and 120. A count of 1 or
     * less fires one bullet at center.
     */
    private void fireSpread() {
        if (shotsLeft > 0) {
            if (count > 1) {
                float start = center - spacing / 2.0f;
                float step = spacing / (count - 1);
                for (int i = 0; i < count; i++) {
                    spawnBullet(getX2(), getY2(), start + step * i);
                }
            } else {
                spawnBullet(getX2(), getY2(), center);
            }
            notifyListener();
        } else {
            done = true;
        }
    }

    private void fireAimed() {
        if (shotsLeft > 0) {
            // The target is captured once and kept until the burst ends
            if (!targetLocked) {
                targetX = getPlayerX();
                targetY = getPlayerY();
                targetLocked = true;
            }
            // The fan is then built around the direction to the locked point, exactly as
            // fireSpread builds it around center.
            float angle = (float) MathHelper.angleTo(getX2(), getY2(), targetX, targetY);
            if (count > 1) {
                float start = angle - spacing / 2.0f;
                float step = spacing / (count - 1);
                for (int i = 0; i < count; i++) {
                    spawnBullet(getX2(), getY2(), start + step * i);
                }
            } else {
                spawnBullet(getX2(), getY2(), angle);
            }
            notifyListener();
        } else {
            done = true;
            targetLocked = false;
        }
    }

    private void fireAimedAlternate() {
        if (shotsLeft > 0) {
            // Every other volley fires one bullet fewer, offset into the gaps
            int skip = (count > 1 && shotsLeft % 2 == 0) ? 1 : 0;
            if (!targetLocked) {
                targetX = getPlayerX();
                targetY = getPlayerY();
                targetLocked = true;
            }
            float angle = (float) MathHelper.angleTo(getX2(), getY2(), targetX, targetY);
            // Example with count 3 and spacing 60. On odd shotsLeft, skip is 0 and bullets go at
            // -30, 0 and +30 from the aim. On even shotsLeft, m is 30, the width narrows to 30,
            // and two bullets go at -15 and +15. With count 2, the even volley is a single aimed
            // bullet.
            if (count - skip > 1) {
                float m = spacing / (count - skip);
                float start = angle - (spacing - m * skip) / 2.0f;
                float step = (spacing - m * skip) / (count - 1 - skip);
                for (int i = 0; i < count - skip; i++) {
                    spawnBullet(getX2(), getY2(), start + step * i);
                }
            } else {
                spawnBullet(getX2(), getY2(), angle);
            }
            notifyListener();
        } else {
            done = true;
        }
    }

    /**
     * Each bullet picks its own uniform angle within center ± spacing/2. A count of 0 spawns
     * nothing but still notifies.
     */
    private void fireRandom() {
        if (shotsLeft > 0) {
            float start = center - spacing / 2.0f;
            for (int i = 0; i < count; i++) {
                float angle = MathUtils.random(start, start + spacing);
                spawnBullet(getX2(), getY2(), angle);
            }
            notifyListener();
        } else {
            done = true;
        }
    }

    /**
     * Fan around center, shifted by swingOffset. After each volley the offset moves by swingSpeed
     * and flips direction once it has passed ±swingRange/2, so it can overshoot by one step. With
     * range 20 and speed 5, volleys fire at offsets 0, 5, 10, 15, 10, … down to -15, then back up.
     */
    private void fireSweep() {
        if (shotsLeft > 0) {
            float start = center - spacing / 2.0f;
            float step = 0.0f;

            if (count > 1) {
                step = spacing / (count - 1);
            } else {
                start = center;
            }

            for (int i = 0; i < count; i++) {
                spawnBullet(getX2(), getY2(), swingOffset + start + step * i);
            }

            notifyListener();

            // When mirrored, swingSpeed is already negative, so the swapped flags give the same
            // bounce starting the other way.
            if (mirrored) {
                if (swingOffset > swingRange / 2.0f) {
                    swingReversed = false;
                } else if (swingOffset < -swingRange / 2.0f) {
                    swingReversed = true;
                }
            } else {
                if (swingOffset > swingRange / 2.0f) {
                    swingReversed = true;
                } else if (swingOffset < -swingRange / 2.0f) {
                    swingReversed = false;
                }
            }

            if (swingReversed) {
                swingOffset -= swingSpeed;
            } else {
                swingOffset += swingSpeed;
            }
        } else {
            done = true;
        }
    }

    /**
     * Sawtooth sweep. Bullets are listed from the high end of the fan downward, and the base is
     * shifted by -swingRange/2 (+swingRange/2 when mirrored). swingOffset steps by swingSpeed
     * until its size reaches swingRange, then snaps to 0. With range 30 and speed 10, not
     * mirrored, the offsets go 0, 10, 20, 30 and repeat, so the fan centre sits at -15, -5, 5 and
     * 15 from center.
     */
    private void fireSweepBack() {
        if (shotsLeft > 0) {
            float step = 0.0f;
            float start = center +
                    spacing / 2.0f +
                    (mirrored ? swingRange / 2.0f : -swingRange / 2.0f);

            if (count > 1) {
                step = spacing / (count - 1);
            } else {
                start = center + (mirrored ? swingRange / 2.0f : -swingRange / 2.0f);
            }

            for (int i = 0; i < count; i++) {
                spawnBullet(getX2(), getY2(), start - step * i + swingOffset);
            }

            notifyListener();

            if (!mirrored) {
                if (swingOffset < swingRange) {
                    swingOffset += swingSpeed;
                } else {
                    swingOffset = 0;
                }
            } else {
                if (swingOffset > -swingRange) {
                    swingOffset += swingSpeed;
                } else {
                    swingOffset = 0;
                }
            }
        } else {
            done = true;
        }
    }

    /**
     * Reads the player's position afresh on every volley instead of locking it.
     */
    private void fireTowardPlayer() {
        if (shotsLeft > 0) {
            float angle = (float) MathHelper.angleTo(getX2(), getY2(), getPlayerX(), getPlayerY());
            if (count > 1) {
                float start = angle - spacing / 2.0f;
                float step = spacing / (count - 1);
                for (int i = 0; i < count; i++) {
                    spawnBullet(getX2(), getY2(), start + step * i);
                }
            } else {
                spawnBullet(getX2(), getY2(), angle);
            }
            notifyListener();
        } else {
            done = true;
            targetLocked = false;
        }
    }

    /**
     * Same alternating fan as fireAimedAlternate, but around the fixed center rather than an aimed
     * angle.
     */
    private void fireAlternateFixed() {
        if (shotsLeft > 0) {
            int skip = (count > 1 && shotsLeft % 2 == 0) ? 1 : 0;
            if (!targetLocked) {
                targetX = getPlayerX();
                targetY = getPlayerY();
                targetLocked = true;
            }
            if (count - skip > 1) {
                float m = spacing / (count - skip);
                float start = center - (spacing - m * skip) / 2.0f;
                float step = (spacing - m * skip) / (count - 1 - skip);
                for (int i = 0; i < count - skip; i++) {
                    spawnBullet(getX2(), getY2(), start + step * i);
                }
            } else {
                spawnBullet(getX2(), getY2(), center);
            }
            notifyListener();
        } else {
            done = true;
        }
    }

    /**
     * Applies fireSweep's bouncing offset on top of a fan aimed at the locked target.
     */
    private void fireAimedSweep() {
        if (shotsLeft > 0) {
            float step = 0.0f;

            if (!targetLocked) {
                targetX = getPlayerX();
                targetY = getPlayerY();
                targetLocked = true;
            }

            float angle = (float) MathHelper.angleTo(getX2(), getY2(), targetX, targetY);
            float start = angle - spacing / 2.0f;

            if (count > 1) {
                step = spacing / (count - 1);
            } else {
                start = angle;
            }

            for (int i = 0; i < count; i++) {
                spawnBullet(getX2(), getY2(), swingOffset + start + step * i);
            }

            notifyListener();

            if (mirrored) {
                if (swingOffset > swingRange / 2.0f) {
                    swingReversed = false;
                } else if (swingOffset < -swingRange / 2.0f) {
                    swingReversed = true;
                }
            } else {
                if (swingOffset > swingRange / 2.0f) {
                    swingReversed = true;
                } else if (swingOffset < -swingRange / 2.0f) {
                    swingReversed = false;
                }
            }

            if (swingReversed) {
                swingOffset -= swingSpeed;
            } else {
                swingOffset += swingSpeed;
            }
        } else {
            done = true;
            targetLocked = false;
        }
    }

    private void fireAimedSweepBack() {
        if (shotsLeft > 0) {
            float step = 0.0f;

            if (!targetLocked) {
                targetX = getPlayerX();
                targetY = getPlayerY();
                targetLocked = true;
            }

            float angle = (float) MathHelper.angleTo(getX2(), getY2(), targetX, targetY);
            // Mirroring negates the half-spread, the base shift and the step. The fan is therefore
            // laid out in the opposite order, and the sawtooth runs from +swingRange/2 downward.
            float start = angle + (mirrored ? -(spacing / 2.0f) : (spacing / 2.0f)) +
                    (mirrored ? (swingRange / 2.0f) : -(swingRange / 2.0f));

            if (count > 1) {
                step = (mirrored ? -spacing : spacing) / (count - 1);
            } else {
                start = angle + (mirrored ? (swingRange / 2.0f) : -(swingRange / 2.0f));
            }

            for (int i = 0; i < count; i++) {
                spawnBullet(getX2(), getY2(), start - step * i + swingOffset);
            }

            notifyListener();

            if (!mirrored) {
                if (swingOffset < swingRange) {
                    swingOffset += swingSpeed;
                } else {
                    swingOffset = 0;
                }
            } else {
                if (swingOffset > -swingRange) {
                    swingOffset += swingSpeed;
                } else {
                    swingOffset = 0;
                }
            }
        } else {
            done = true;
            targetLocked = false;
        }
    }

    /**
     * z is the bullet's heading. Nothing spawns while the player plane is stopped, but update
     * still counts the volley.
     */
    private void spawnBullet(float x, float y, float z) {
        if (!PlayerLayer.getPlane().isStopped()) {
            // The spawn point is shifted by MathHelper.offsetX/offsetY of heading z and distance
            // spread*scale.
            shotOffsetX = MathHelper.offsetX(z, spread * scale);
            shotOffsetY = MathHelper.offsetY(z, spread * scale);

            Bullet bullet = PlayerLayer.getPlane().bulletLayer2.obtainBullet();
            // A nonzero variant selects textureB instead of textureA.
            int tex = textureA;
            if (variant != 0) {
                tex = textureB;
            }

            bullet.setup(textureId, z, animType, angle, speed, tex, 0, x + shotOffsetX, y + shotOffsetY, sheetX, sheetY);
            bullet.setTeam(color);
            bullet.setPattern(blendMode);
            PlayerLayer.getPlane().bulletLayer2.addBullet(bullet);
        }
    }
}
