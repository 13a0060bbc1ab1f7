/*
 * A nearby scenery sprite drawn from the owner's backupRegions. It always moves at 1.2 times the
 * layer speed, so it passes faster than the layer's speed, and it starts above the top edge.
 * update deactivates it once it is more than twice its height below the bottom, which lets the
 * owner layer return it to its pool.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

class NearObject {
    TextureRegion region;
    float speedFactor;
    float width;
    float height;
    float posX;
    float posY;
    boolean active;
    final SceneryLayer owner;

    NearObject(SceneryLayer owner) {
        this.owner = owner;
    }

    /**
     * Only the first argument that is not -1 picks the region, checked left, middle, right; if all
     * are -1 the object keeps its old fields but is still activated.
     */
    void spawn(int left, int middle, int right) {
        if (left != -1) {
            this.region = (TextureRegion) this.owner.backupRegions.get(left);
            this.width = (float) this.region.getRegionWidth();
            this.height = (float) this.region.getRegionHeight();
            this.speedFactor = 1.2F;
            // Left pieces start at a random height between 800 and 800 plus their height, so a
            // 100-high piece starts between 800 and 900.
            this.posY = MathUtils.random(this.height) + 800.0F;
            this.posX = 0.0F;
        } else if (middle != -1) {
            this.region = (TextureRegion) this.owner.backupRegions.get(middle);
            // A 160-wide region gets an x from -80 to 560.
            this.posX = (float) MathUtils.random(0 - this.region.getRegionWidth() / 2, this.region.getRegionWidth() / 2 + 480);
            this.width = (float) this.region.getRegionWidth();
            this.height = (float) this.region.getRegionHeight();
            this.speedFactor = 1.2F;
            // Middle and right pieces start half a height above the top, e.g. 850 for a 100-high
            // region.
            this.posY = this.height / 2.0F + 800.0F;
        } else if (right != -1) {
            this.region = (TextureRegion) this.owner.backupRegions.get(right);
            this.width = (float) this.region.getRegionWidth();
            this.height = (float) this.region.getRegionHeight();
            this.speedFactor = 1.2F;
            this.posY = this.height / 2.0F + 800.0F;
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
            this.posY -= this.owner.speed * this.speedFactor;
            if (this.posY < -this.height * 2.0F) {
                this.active = false;
            }
        }

    }
}
