/*
 * Pooled turret owned by FunnelSpawner. It steps through phase 0 (slide in), 1 (fire), 2 (slide
 * out) and 3 (done, which the spawner detects in order to free it). Direction 0 enters downward to
 * y 800, direction 2 rightward to x 0, and direction 3 leftward to x 480, each at 3 units per
 * update. While firing, it waits duration updates, fires one bullet into the plane's bulletLayer2,
 * plays the animOrder frames and repeats. After repeatCount + 1 shots, chooseTarget sets a new
 * wait and turn rate. Kind 1 re-aims at the plane on every update.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

class Funnel {
    /**
     * Read by FunnelSpawner, which treats phase 3 on its first funnel as the signal to free all
     * funnels.
     */
    int phase;
    private int kind;
    private int direction;
    private TextureRegion frame;
    private int posX;
    private int posY;
    private float baseAngle;
    private float angle;
    private float angleStep;
    private int duration;
    private int moveSpeed;
    private int radius;
    private int subState;
    private int frameIndex;
    private int level;
    private int repeatsLeft;
    private int repeatCount;
    private float scale;
    final FunnelSpawner owner;

    Funnel(FunnelSpawner parent) {
        this.owner = parent;
        this.subState = 0;
        this.frameIndex = 0;
        this.radius = 55;
        this.moveSpeed = 3;
        this.repeatsLeft = 0;
        this.repeatCount = 0;
        this.scale = 2.0F;
    }

    /**
     * Resets the per-use fields of a pooled funnel, including duration, angleStep and
     * repeatCount.
     */
    public void setup(int side, int kind, int phase, int x, int y, int level) {
        this.direction = side;
        this.kind = kind;
        this.phase = phase;
        this.posX = x;
        this.posY = y;
        this.level = level;
        this.subState = 0;
        this.frameIndex = 0;
        this.repeatsLeft = 0;
        this.repeatCount = 0;
        this.duration = 0;
        this.angleStep = 0.0F;
        // The idle frame comes from the spawner's frameIndexes, so loadRegions must have run
        // first.
        this.frame = (TextureRegion) this.owner.funnelRegions.get(this.owner.frameIndexes[this.frameIndex]);
        this.scale = 2.0F;
        switch (this.direction) {
            case 0:
                this.baseAngle = 180.0F;
                break;
            case 2:
                this.baseAngle = -90.0F;
                break;
            case 3:
                this.baseAngle = 90.0F;
        }

        // Drawing rotates by angle - 90, so the sprite sits at baseAngle. The start angle is 270
        // for the top row, 0 for the left column and 180 for the right column.
        this.angle = this.baseAngle + 90.0F;
    }

    public void setKind(int param) {
        this.kind = param;
    }

    public void setRepeats(int count) {
        this.repeatsLeft = count;
        this.repeatCount = count;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void draw(Batch batch, float parentAlpha) {
        // Centred on the position and rotated about its own centre. Scale here stays 1; the scale
        // field only reaches bullets.
        batch.draw(this.frame, (float) (this.posX - this.frame.getRegionWidth() / 2), (float) (this.posY - this.frame.getRegionHeight() / 2), (float) (this.frame.getRegionWidth() / 2), (float) (this.frame.getRegionHeight() / 2), (float) this.frame.getRegionWidth(), (float) this.frame.getRegionHeight(), 1.0F, 1.0F, this.angle - 90.0F);
    }

    public void retreat() {
        this.phase = 2;
    }

    public void update(float delta) {
        switch (this.phase) {
            case 0:
                this.slideIn();
                break;
            case 1:
                this.animate();
                break;
            case 2:
                this.slideOut();
        }

        // This runs after the phase step, so for kind 1 it overrides any angleStep turn.
        if (this.kind == 1) {
            this.angle = (float) MathHelper.angleTo(this.posX, this.posY, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
        }

    }

    /**
     * Example: the top row starts at y 870 and moves 3 per update. It reaches 798 on the 24th
     * update, where it is clamped to 800 and starts firing.
     */
    private void slideIn() {
        switch (this.direction) {
            case 0:
                if (this.posY > 800) {
                    this.posY -= this.moveSpeed;
                    if (this.posY <= 800) {
                        this.posY = 800;
                        this.phase = 1;
                    }
                }
                break;
            case 2:
                if (this.posX < 0) {
                    this.posX += this.moveSpeed;
                    if (this.posX > 0) {
                        this.posX = 0;
                        this.phase = 1;
                    }
                }
                break;
            case 3:
                if (this.posX > 480) {
                    this.posX -= this.moveSpeed;
                    if (this.posX < 480) {
                        this.posX = 480;
                        this.phase = 1;
                    }
                }
        }

    }

    /**
     * Moves out to spread beyond its edge and sets phase 3. From rest, all three sides cover 70
     * units and finish on the same 24th update.
     */
    private void slideOut() {
        switch (this.direction) {
            case 0:
                if (this.posY < this.owner.spread + 800) {
                    this.posY += this.moveSpeed;
                    if (this.posY >= this.owner.spread + 800) {
                        this.posY = this.owner.spread + 800;
                        this.phase = 3;
                    }
                }
                break;
            case 2:
                if (this.posX > 0 - this.owner.spread) {
                    this.posX -= this.moveSpeed;
                    if (this.posX < 0 - this.owner.spread) {
                        this.posX = 0 - this.owner.spread;
                        this.phase = 3;
                    }
                }
                break;
            case 3:
                if (this.posX < this.owner.spread + 480) {
                    this.posX += this.moveSpeed;
                    if (this.posX > this.owner.spread + 480) {
                        this.posX = this.owner.spread + 480;
                        this.phase = 3;
                    }
                }
        }

    }

    private void animate() {
        switch (this.subState) {
            case 0:
                // setup leaves duration at 0, so the first shot comes on the first firing update.
                // After a non-final cycle, duration is still 0, so the next shot follows at once.
                if (this.duration <= 0) {
                    this.spawnBubble();
                    this.subState = 1;
                    this.frameIndex = 0;
                } else {
                    --this.duration;
                    if (this.kind == 0) {
                        this.angle += this.angleStep;
                    }
                }

                this.frame = (TextureRegion) this.owner.funnelRegions.get(this.owner.frameIndexes[this.frameIndex]);
                break;
            case 1:
                if (ScreenSize.mode % 3 == 0 && this.repeatsLeft >= 0) {
                    this.frame = (TextureRegion) this.owner.funnelRegions.get(this.owner.animOrder[this.frameIndex]);
                    ++this.frameIndex;
                    if (this.frameIndex > this.owner.animOrder.length - 1) {
                        this.subState = 0;
                        this.frameIndex = 0;
                        // With repeatCount 2, repeatsLeft goes 2, 1, 0, -1 across three shots, and
                        // only the drop below 0 calls chooseTarget.
                        --this.repeatsLeft;
                        if (this.repeatsLeft < 0) {
                            this.chooseTarget();
                        }
                    }
                }
                break;
        }

    }

    private void chooseTarget() {
        // The wait in updates shrinks with level. A roll of 80 gives 200 / 1 + 50 = 250 at level
        // 0, and 200 / 6 + 50 = 83 at level 10.
        this.duration = (MathUtils.random(50, 120) + 120) / (this.level / 2 + 1) + 50;
        int targetAngle = 0;
        switch (this.direction) {
            case 0:
                targetAngle = MathUtils.random(190, 350);
                break;
            case 2:
                targetAngle = MathUtils.random(-80, 80);
                break;
            case 3:
                targetAngle = MathUtils.random(100, 260);
        }

        // The turn rate spreads the gap over the wait, so a kind 0 funnel reaches the target as
        // the wait ends. An equal angle keeps the previous rate.
        if (this.angle > (float) targetAngle) {
            this.angleStep = -(this.angle - (float) targetAngle) / (float) this.duration;
        } else if (this.angle < (float) targetAngle) {
            this.angleStep = ((float) targetAngle - this.angle) / (float) this.duration;
        }

        // Restores the shot count for the next burst.
        this.repeatsLeft = this.repeatCount;
    }

    private void spawnBubble() {
        Bullet bullet = PlayerLayer.getPlane().bulletLayer2.obtainBullet();
        // The bullet starts radius units from the centre along the current angle and uses this
        // funnel's scale.
        float dx = MathHelper.offsetX(this.angle, (float) this.radius);
        float dy = MathHelper.offsetY(this.angle, (float) this.radius);
        int power = GameState2.instance.getPowerLevel() * 100 / 1000;
        bullet.setup((int) (GameState2.instance.getGold() * 1 / CheatCodeData.getOriginY()), this.angle, 0, this.scale, 5.0F, 84, 0, (float) this.posX + dx, dy + (float) this.posY, 0, 100);
        PlayerLayer.getPlane().bulletLayer2.addBullet(bullet);
    }
}
