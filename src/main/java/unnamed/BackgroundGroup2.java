/*
 * Combines a tiled scrolling background with a layer of drifting scenery objects and keeps their
 * speeds in step. init creates or resets both children. build then loads their content, adds the
 * background before the scenery so the scenery draws on top, and sets speed 1 at once, so build
 * needs init first. The static field holds the most recently constructed group so other classes
 * can reach it.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class BackgroundGroup2 extends Group implements Disposable {
    public static BackgroundGroup2 instance;
    private ScrollingBackground background;
    private SceneryLayer scenery;
    private boolean waitingSlide;

    public BackgroundGroup2() {
        instance = this;
    }

    public void init() {
        if (background == null) {
            background = new ScrollingBackground();
        }
        background.reset();
        if (scenery == null) {
            scenery = new SceneryLayer();
        }
        scenery.reset();
    }

    public void build() {
        background.build();
        scenery.init();
        addActor(background);
        addActor(scenery);
        setSpeedNow(1f);
    }

    public void setTargetSpeed(float speed) {
        background.setTargetSpeed(speed);
        scenery.setTargetSpeed(speed * 1f);
    }

    public void setSpeedNow(float speed) {
        background.setSpeedNow(speed);
        scenery.setSpeedNow(speed * 1f);
    }

    public float getSpeed(int layer) {
        return layer == 0 ? background.getSpeed() : scenery.getSpeed(); //layer==0代表背景，其他代表景物层
    }

    /**
     * Scenery spawning stays paused for the whole slide; act lifts the pause on the first unpaused
     * frame after the background clears its sliding flag.
     */
    public void startSlide(int rows) {
        waitingSlide = true;
        scenery.setPaused(true);
        background.startSlide(rows);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        // While the game is paused, returning here freezes both children and postpones the
        // end-of-slide check.
        if (GameScreen.paused) {
            return;
        }
        super.act(delta);
        if (waitingSlide && !background.sliding) {
            scenery.setPaused(false);
            waitingSlide = false;
        }
    }


    @Override
    public void dispose() {
        scenery.dispose();
        background.dispose();
    }
}
