/*
 * Scrolls a sprite down with the background. Its spawn kind both picks frames from
 * BattleField.mazeFrames and decides its behaviour. Kinds below 10 start homing once the live
 * plane comes within 100 units; on contact they add score, show an eat effect and disable
 * themselves. Other kinds kill a plane that is not invincible. Drawing, homing and collision
 * happen only inside the -50 to 850 vertical band, and the item disables itself once it is below
 * that band.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.game.particle.EffManager;

/**
 * Scrolling pickup. Kinds below 10 chase the plane and are eaten for score. Kinds 10 and up act as
 * a wall, like BounceItem.
 */
public class ChasingItem {
    Array frames;
    TextureRegion currentFrame;
    boolean chasing;
    private float posX;
    private float posY;
    private boolean enabled;
    private Rectangle bounds;
    /**
     * Score given on eating; spawn sets it to 2 each time.
     */
    private int eatType;
    private boolean offscreen;
    private int frameIndex = 0;
    float velocityX = 0.0F;
    float velocityY = 0.0F;
    /**
     * Kind of the last spawn. It caches the frame list and is also the value tested against 10 in
     * update.
     */
    private int lastKind = -1;

    public ChasingItem() {
    }

    public void spawn(int kind, int param, int x, int y) {
        if (kind != this.lastKind) {
            this.lastKind = kind;
            this.frames = (Array) BattleField.mazeFrames.get(kind);
        }

        this.currentFrame = (TextureRegion) this.frames.first();
        if (this.bounds == null) {
            // The box comes from hitBoxMedium offset from the spawn point. update later re-centres
            // it on the item, so once the item is on screen only the width and height matter.
            this.bounds = new Rectangle((float) (HitBoxes.hitBoxMedium[0] + x), (float) (HitBoxes.hitBoxMedium[1] + y), (float) HitBoxes.hitBoxMedium[2], (float) HitBoxes.hitBoxMedium[3]);
        } else {
            this.bounds.set((float) (HitBoxes.hitBoxMedium[0] + x), (float) (HitBoxes.hitBoxMedium[1] + y), (float) HitBoxes.hitBoxMedium[2], (float) HitBoxes.hitBoxMedium[3]);
        }

        this.setPosition((float) x, (float) y);
        // A new spawn neither chases nor counts as visible until its first update checks the band.
        this.eatType = 2;
        this.chasing = false;
        this.offscreen = true;
        this.setEnabled(true);
    }

    public void setPosition(float x, float y) {
        this.posX = x;
        this.posY = y;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void translate(float x, float y) {
        this.posX += x;
        this.posY += y;
    }

    public void draw(Batch batch, float parentAlpha) {
        if (this.isEnabled() && !this.offscreen) {
            // Drawn centred on the position. The halves use integer division, so odd sizes round
            // down.
            batch.draw(this.currentFrame, this.getPosX() - (float) (this.currentFrame.getRegionWidth() / 2), this.getPosY() - (float) (this.currentFrame.getRegionHeight() / 2));
        }

    }

    public void update(float delta) {
        if (this.isEnabled()) {
            if (this.posY > 850.0F || this.posY < -50.0F) {
                this.offscreen = true;
            } else {
                this.offscreen = false;
            }

            this.translate(0.0F, -this.getSpeed());
            if (!this.offscreen) {
                this.bounds.setCenter(this.posX, this.posY);
                if (ScreenSize.mode % 3 == 0) {
                    ++this.frameIndex;
                    if (this.frameIndex > this.frames.size - 1) {
                        this.frameIndex = 0;
                    }

                    this.currentFrame = (TextureRegion) this.frames.get(this.frameIndex);
                }

                if (this.lastKind < 10) {
                    if (!this.chasing) {
                        // Chasing is latched: once set, it stays on until the next spawn, even if
                        // the plane later dies or moves away.
                        if (!PlayerLayer.getPlane().getBattleState().isDead() && Vector2.len(this.getPosX() - PlayerLayer.getPlane().getX(), this.getPosY() - PlayerLayer.getPlane().getY()) < 100.0F) {
                            this.chasing = true;
                        }
                    } else {
                        // Each update adds MathHelper offsets of length 20 along the angle to the
                        // plane, on top of the scroll.
                        float angle = (float) MathHelper.angleTo(this.getPosX(), this.getPosY(), PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
                        this.velocityX = MathHelper.offsetX(angle, 20.0F);
                        this.velocityY = MathHelper.offsetY(angle, 20.0F);
                        this.translate(this.velocityX, this.velocityY);
                    }

                    this.eatIfTouched();
                } else {
                    this.pressIfTapped();
                }
            } else {
                this.disableIfOffscreen();
            }
        }

    }

    private float getSpeed() {
        return BackgroundGroup2.instance.getSpeed(0);
    }

    private void pressIfTapped() {
        // Unlike eating, this skips invincible planes and leaves the item enabled, so it can
        // strike again on a later update.
        if (!PlayerLayer.getPlane().getBattleState().isDead() && !PlayerLayer.getPlane().getBattleState().invincible && PlayerLayer.getPlane().isInBounds(this.bounds)) {
            AudioManager.playSound(SoundId.s_button);
            PlayerLayer.getPlane().getBattleState().instantKill();
        }

    }

    private void eatIfTouched() {
        // Disabling the item right after scoring keeps a single item from scoring twice.
        if (!PlayerLayer.getPlane().getBattleState().isDead() && PlayerLayer.getPlane().isInBounds(this.bounds)) {
            AudioManager.playSound(SoundId.s_button);
            GameState.instance.addScore(this.eatType);
            EffManager.showParticleEffect(EffManager.EffType.eat, this.posX, this.posY, true);
            this.setEnabled(false);
            AudioManager.playSound(SoundId.s_chijinbi);
        }

    }

    private void disableIfOffscreen() {
        if (this.isEnabled() && this.posY < -50.0F) {
            this.setEnabled(false);
        }

    }
}
