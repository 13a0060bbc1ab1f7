/*
 * Base actor for enemies: it keeps a collision rectangle, hit points, score and drop fields that
 * subclasses fill in, and a hit flag that a subclass's draw can consume. act runs the scene2d
 * actions and then advances a shake animation that only moves while shaking is set.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class EnemyBase extends Actor implements Disposable {
    protected Rectangle bounds;
    protected boolean hit;

    protected long maxHp;
    protected long hp;
    protected int score;
    protected int gemValue; // 陨石分数
    protected int dropCount; // 掉落数量
    protected ItemType dropType; // 掉落类型

    public EnemyBase() {

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateShake();
    }

    public boolean containsPoint(float x, float y) {
        return bounds.contains(x, y);
    }

    public boolean overlapsRect(Rectangle rect) {
        return bounds.overlaps(rect);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void setDrop(ItemType item) {
        dropType = item;
    }

    /**
     * The base version only raises the hit flag. Subclasses override this to lower hp.
     */
    public void takeDamage(long damage) {
        hit = true;
    }

    public void markHit(long damage) {
        hit = true;
    }

    public void onHitRect(long damage) {

    }

    public void onHitPercent(int percent) {

    }

    private int animFrame = 0;
    private boolean shaking = false;
    private float shakeScale = 1;
    private float shakeAlpha = 0;
    private int shakeTicks = 0;
    private int shakeAngle = 0;
    private int spinAngle = 0;

    /**
     * Each call lowers the scale toward 1 and raises the alpha toward 1, 0.1 per call. shakeAngle
     * drops 10 per call until it passes -180, where it is clamped. From then on each call counts a
     * tick, and shaking ends after more than 60 of them.
     */
    public void updateShake() {
        if (!shaking) {
            return;
        }
        if (ScreenSize.mode % 4 == 0) {
            animFrame++;
            if (animFrame > 1) {
                animFrame = 0;
            }
        }
        shakeScale -= 0.1;
        if (shakeScale < 1) {
            shakeScale = 1;
        }
        shakeAlpha += 0.1f;
        if (shakeAlpha > 1) {
            shakeAlpha = 1;
        }
        shakeAngle -= 10;
        spinAngle += 10;
        if (shakeAngle < -180) {
            shakeAngle = -180;
            spinAngle = 180;
            shakeTicks++;
            if (shakeTicks > 60) {
                shaking = false;
            }
        }
    }

    public void setBulletType(int bulletType) {

    }

    /**
     * Splits a score into counts of 10, 20 and 50 point pieces.
     */
    public int[] decomposeScore(int score) {
        // Greedy split of the score, rounded down to tens: 50s while above 130, 20s while above
        // 50, then 10s. For 175, the value 170 gives one 50, four 20s and four 10s, so the result
        // is {4, 4, 1}. A score below 10 still yields one 10 piece, because the loop subtracts
        // before it tests.
        int value = score/10*10;
        int one = 0, two = 0, five = 0;

        while (true) {
            if (value > 130) {
                value -= 50;
                five++;
            } else if (value > 50) {
                value -= 20;
                two++;
            } else {
                value -= 10;
                one++;
            }
            if (value <= 0) {
                break;
            }
        }
        return new int[] {one, two, five};
    }

    @Override
    public void dispose() {
    }
}
