/*
 * Scrolls a wall sprite down with the background and swings it sideways on a timed cycle taken
 * from one MazeData.mazeGrid row. spawn loads the row, caches frames from BattleField.clampFrames,
 * and resets position, hit rectangle and swing state. Each update then scrolls the wall, steps the
 * swing in bounce, moves the rectangle to the drawn spot, cycles frames and tests the plane. The
 * wall draws and collides only inside the -50 to 850 vertical band, and it disables itself once it
 * falls below that band.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

/**
 * A scrolling maze wall that swings sideways according to a MazeData row and kills the plane
 * when touched.
 */
public class BounceItem {
    boolean active;
    /**
     * The row is used as: [1] frame key, [2] swing side by its sign (0 gives no swing), [3] swing
     * distance, [4] pause in updates, [5] updates per swing, [6] extra updates held at the edge.
     */
    private int[] config;
    private Array frames;
    private TextureRegion currentFrame;
    private float posX;
    private float posY;
    private boolean enabled;
    private Rectangle bounds;
    private boolean offscreen;
    private float moveStep;
    private float pauseTimer;
    private float bounces;
    private int state;
    private int frameIndex = 0;
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    /**
     * Row of the last spawn. The initial -1 forces the first lookup, and later spawns of the same
     * row keep the cached frames.
     */
    private int lastIndex = -1;

    public BounceItem() {
    }

    public void spawn(int mode, int x, int y) {
        this.config = MazeData.mazeGrid[mode];
        if (mode != this.lastIndex) {
            this.lastIndex = mode;
            this.frames = (Array) BattleField.clampFrames.get(this.config[1]);
        }

        this.currentFrame = (TextureRegion) this.frames.first();
        if (this.bounds == null) {
            this.bounds = new Rectangle((float) x, (float) y, (float) this.currentFrame.getRegionWidth(), (float) this.currentFrame.getRegionHeight());
        } else {
            this.bounds.set((float) x, (float) y, (float) this.currentFrame.getRegionWidth(), (float) this.currentFrame.getRegionHeight());
        }

        this.setPosition((float) x, (float) y);
        this.active = false;
        this.offscreen = true;
        this.setEnabled(true);
        // Step per update, so that one swing of config[3] takes config[5] updates; for example, 60
        // and 30 give 2 units per update.
        this.moveStep = (float) this.config[3] * 1.0F / (float) this.config[5];
        this.pauseTimer = (float) this.config[4];
        this.bounces = (float) this.config[6];
        // The swing restarts from rest: state 0, pause first, no sideways offset.
        this.state = 0;
        this.offsetX = 0.0F;
    }

    private void setPosition(float x, float y) {
        this.posX = x;
        this.posY = y;
    }

    private float getPosX() {
        return this.posX;
    }

    private float getPosY() {
        return this.posY;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    private void translate(float x, float y) {
        this.posX += x;
        this.posY += y;
    }

    public void draw(Batch batch, float parentAlpha) {
        if (this.isEnabled() && !this.offscreen) {
            batch.draw(this.currentFrame, this.getPosX() + this.offsetX, this.getPosY() + this.offsetY);
        }

    }

    public void update(float delta) {
        if (this.isEnabled()) {
            // This is judged on the position before this update's scroll, so crossing a band edge
            // takes effect one update late.
            if (this.posY > 850.0F || this.posY < -50.0F) {
                this.offscreen = true;
            } else {
                this.offscreen = false;
            }

            // Scrolling runs even offscreen, which lets an item placed above 850 fall into view.
            this.translate(0.0F, -this.getFallSpeed());
            this.bounce();
            if (!this.offscreen) {
                // The bounds follow the drawn spot, swing offset included, so the hit test matches
                // the sprite.
                this.bounds.setPosition(this.posX + this.offsetX, this.posY + this.offsetY);
                // Frames advance only on updates where ScreenSize.mode is a multiple of 3, and
                // wrap to 0 after the last frame.
                if (ScreenSize.mode % 3 == 0) {
                    ++this.frameIndex;
                    if (this.frameIndex > this.frames.size - 1) {
                        this.frameIndex = 0;
                    }

                    this.currentFrame = (TextureRegion) this.frames.get(this.frameIndex);
                }

                this.pressIfTapped();
            } else {
                // Above the band nothing happens; only items below -50 are retired.
                this.disableIfOffscreen();
            }
        }

    }

    /**
     * State 0 waits pauseTimer updates, then slides out to the config[3] limit on the side given
     * by config[2]. Each update that reaches the limit clamps there and uses one bounce. With
     * config[6] = 2, the wall sits at the edge for three updates before state 1 slides it back to
     * 0, which re-arms the pause and bounces for the next cycle.
     */
    private void bounce() {
        switch (this.state) {
            case 0:
                if (this.pauseTimer > 0.0F) {
                    --this.pauseTimer;
                } else if (this.config[2] < 0) {
                    this.offsetX -= this.moveStep;
                    if (this.offsetX < (float) (-this.config[3])) {
                        this.offsetX = (float) (-this.config[3]);
                        if (this.bounces > 0.0F) {
                            --this.bounces;
                        } else {
                            this.state = 1;
                        }
                    }
                } else if (this.config[2] > 0) {
                    this.offsetX += this.moveStep;
                    if (this.offsetX > (float) this.config[3]) {
                        this.offsetX = (float) this.config[3];
                        if (this.bounces > 0.0F) {
                            --this.bounces;
                        } else {
                            this.state = 1;
                        }
                    }
                }
                break;
            case 1:
                if (this.config[2] < 0) {
                    this.offsetX += this.moveStep;
                    if (this.offsetX > 0.0F) {
                        this.offsetX = 0.0F;
                        this.state = 0;
                        this.pauseTimer = (float) this.config[4];
                        this.bounces = (float) this.config[6];
                    }
                } else if (this.config[2] > 0) {
                    this.offsetX -= this.moveStep;
                    if (this.offsetX < 0.0F) {
                        this.offsetX = 0.0F;
                        this.state = 0;
                        this.pauseTimer = (float) this.config[4];
                        this.bounces = (float) this.config[6];
                    }
                }
        }

    }

    private float getFallSpeed() {
        return BackgroundGroup2.instance.getSpeed(0);
    }

    private void pressIfTapped() {
        // Hits only a live plane that is not invincible, and repeats every tick the plane
        // overlaps.
        if (!PlayerLayer.getPlane().getBattleState().isDead() && !PlayerLayer.getPlane().getBattleState().invincible && PlayerLayer.getPlane().isInBounds(this.bounds)) {
            AudioManager.playSound(SoundId.s_button);
            PlayerLayer.getPlane().getBattleState().instantKill();
        }

    }

    private void disableIfOffscreen() {
        if (this.isEnabled() && this.posY < -50.0F) {
            this.setEnabled(false);
        }

    }
}
