/*
 * A distant scenery sprite drawn from its owner layer's mapRegions. spawn picks a region and
 * places it at the top of the 480 by 800 view, either flush left, at a random x or flush right.
 * update moves it down each frame by the owner's current speed times its own factor, and
 * deactivates it once it is well below the screen, which tells the owner to pool it.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

class FarObject {
    TextureRegion region;
    float speedFactor;
    float width;
    float height;
    float posX;
    float posY;
    boolean active;
    final SceneryLayer owner;

    FarObject(SceneryLayer owner) {
        this.owner = owner;
    }

    /**
     * Only the first argument that is not -1 is used, checked left, middle, right; if all are -1
     * the old fields stay but the object is still marked active. offset is added to 1, so 0.5
     * gives a speedFactor of 1.5.
     */
    void spawn(int left, int middle, int right, float offset) {
        if (left != -1) {
            this.region = (TextureRegion) this.owner.mapRegions.get(left);
            this.width = (float) ((TextureAtlas.AtlasRegion) this.owner.mapRegions.get(left)).getRegionWidth();
            this.height = (float) ((TextureAtlas.AtlasRegion) this.owner.mapRegions.get(left)).getRegionHeight();
            this.speedFactor = 1.0F + offset;
            this.posY = 800.0F;
            this.posX = 0.0F;
        } else if (middle != -1) {
            this.region = (TextureRegion) this.owner.mapRegions.get(middle);
            // A 200-wide region gets an x from -100 to 580, so it may overhang either edge.
            this.posX = (float) MathUtils.random(0 - this.region.getRegionWidth() / 2, this.region.getRegionWidth() / 2 + 480);
            this.width = (float) this.region.getRegionWidth();
            this.height = (float) this.region.getRegionHeight();
            this.speedFactor = 1.0F + offset;
            this.posY = 800.0F;
        } else if (right != -1) {
            this.region = (TextureRegion) this.owner.mapRegions.get(right);
            this.width = (float) ((TextureAtlas.AtlasRegion) this.owner.mapRegions.get(right)).getRegionWidth();
            this.height = (float) ((TextureAtlas.AtlasRegion) this.owner.mapRegions.get(right)).getRegionHeight();
            this.speedFactor = 1.0F + offset;
            this.posY = 800.0F;
            // Right-aligned: a 120-wide region starts at x 360.
            this.posX = 480.0F - this.width;
        }

        this.active = true;
    }

    void render(Batch batch, float parentAlpha) {
        if (this.active) {
            batch.draw(this.region, this.posX, this.posY, this.width, this.height);
        }

    }

    void update() {
        if (this.active) {
            // Movement is per frame and is not scaled by delta time.
            this.posY -= this.owner.speed * this.speedFactor;
            // posY is the bottom edge; a 100-high sprite deactivates once posY drops below -200.
            if (this.posY < -this.height * 2.0F) {
                this.active = false;
            }
        }

    }
}
