/*
 * Scrolls the level's background texture as three tiles stacked vertically, scaled to 480 wide
 * with the height kept in proportion. Each act moves the tiles down by the current speed, wraps
 * them once the bottom tile has fully left, advances the slide counter and eases speed toward the
 * target. build must run before act or draw, because it creates rowY.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class ScrollingBackground extends Actor implements Disposable {
    TextureRegion texture;
    int tileWidth, tileHeight;
    int scrollLength;
    float slideY;
    private float accel;
    TextureRegion overlayTexture;

    float[] rowY;

    private float targetSpeed;
    private float speed;
    boolean sliding;

    public void reset() {

    }

    public void build() {
        texture = new TextureRegion(GameResources.backTexture);
        overlayTexture = new TextureRegion(GameAssets.publicResAtlas.findRegion("tm"));
        float scale = texture.getRegionWidth() / 480f;
        tileWidth = 480;
        // A 960 by 1600 texture gives a scale of 2 and a tileHeight of 800.
        tileHeight = MathUtils.round(texture.getRegionHeight() / scale);
        rowY = new float[3];
        resetRow(0);
        sliding = false;
    }

    private void resetRow(float y) {
        for (int i = 0; i < 3; i++) {
            rowY[i] = y + tileHeight * i;
        }
    }

    public void setTargetSpeed(float speed) {
        targetSpeed = speed;
        accel = Math.abs((this.speed - targetSpeed) / 100);
    }

    public void setSpeedNow(float speed) {
        this.speed = this.targetSpeed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void startSlide(int rows) {
        // With gridH 80 and 5 rows, scrollLength is 400, so sliding lasts until slideY passes
        // -400, about 1248 units of scrolling.
        scrollLength = MazeData.gridH * rows;
        slideY = 848.0F;
        sliding = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < 3; i++) {
            batch.draw(texture, 0, rowY[i], 480.0F, tileHeight);
        }
    }

    @Override
    public void act(float delta) {
        for (int i = 0; i < 3; i++) {
            rowY[i] -= speed;
        }

        if (sliding) {
            slideY -= speed;
            if (slideY < -scrollLength) {
                sliding = false;
            }
        }

        // The wrap rebuilds all rows from the shifted first row and keeps the leftover offset:
        // with tileHeight 800 and rowY[0] at -803, the rows become -3, 797 and 1597.
        if
                (rowY[0] <= -tileHeight)
        {
            resetRow(rowY[0] + tileHeight);
        }

        // The same clamped linear ease as the scenery layer, with accel set by setTargetSpeed.
        if (speed > targetSpeed) {
            speed -= accel;
            if (speed < targetSpeed) {
                speed = targetSpeed;
            }
        } else if (speed < targetSpeed) {
            speed += accel;
            if (speed > targetSpeed) {
                speed = targetSpeed;
            }
        }
    }

    @Override
    public void dispose() {
    }
}
