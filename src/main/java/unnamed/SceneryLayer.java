/*
 * Spawns and scrolls the scenery that drifts over the background for maps 0 to 4. init picks the
 * map from levelIndex, loads that map's "mapback" and "backup" regions and empties the lists and
 * pools. Each act updates the far and then the near objects, pools the finished ones, spawns new
 * ones once the travelled distance passes the next mark, and eases speed toward the target. draw
 * renders far objects beneath near ones, and the objects read speed and regions straight from this
 * layer.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public class SceneryLayer extends Actor implements Disposable {
    Array mapRegions;
    Array backupRegions;
    Array farObjects;
    Pool farPool;
    Array nearObjects;
    Pool nearPool;
    float speed;
    int mapIndex;
    FarObject tmpFar;
    NearObject tmpNear;
    long nextFarTime, nextNearTime;
    private double distance;
    private boolean paused;
    private boolean firstSpawn;
    private float targetSpeed, accel;

    public void reset() {

    }

    public void init() {
        mapIndex = GameResources.levelIndex;
        firstSpawn = true;

        // An index outside 0 to 4 falls back to map 0; 7, for example, becomes 0.
        if (mapIndex < 0 || mapIndex > 4) {
            mapIndex = 0;
        }
        distance = 0;
        nextNearTime = nextFarTime = 0;
        // The names come from the index, such as "mapback2"; the numbers passed to spawn index
        // into these arrays.
        mapRegions = GameResources.backAtlas.findRegions("mapback" + mapIndex);
        backupRegions = GameResources.backAtlas.findRegions("backup" + mapIndex);
        if (farObjects == null) {
            farObjects = new Array();
        }
        farObjects.clear();
        if (farPool == null) {
            farPool = new FarObjectPool(this);
        }
        // With the lists emptied, live objects are dropped; emptying the pools drops the free
        // ones, so the new level starts with no scenery.
        farPool.clear();
        if (nearObjects == null) {
            nearObjects = new Array();
        }
        nearObjects.clear();
        if (nearPool == null) {
            nearPool = new NearObjectPool(this);
        }
        nearPool.clear();
    }

    public void setTargetSpeed(float speed) {
        targetSpeed = speed;
        // The change is spread over about 100 act calls, e.g. from 1 to 20 accel is 0.19; each
        // call restarts the ramp from the current speed.
        accel = Math.abs((this.speed - targetSpeed) / 100);
    }

    public void setSpeedNow(float speed) {
        this.speed = this.targetSpeed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (Object farObject : farObjects) {
            ((FarObject) farObject).render(batch, parentAlpha);
        }
        for (Object nearObject : nearObjects) {
            ((NearObject) nearObject).render(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        // After a removal, i and n step back so the element shifted into slot i is checked next:
        // removing index 2 of 5 moves the old index 3 to 2.
        for (int i = 0, n = farObjects.size; i < n; i++) {
            tmpFar = (FarObject) farObjects.get(i);
            tmpFar.update();
            if (!tmpFar.active) {
                farPool.free(tmpFar);
                farObjects.removeIndex(i);
                i--;
                n--;
            }
        }
        for (int i = 0, n = nearObjects.size; i < n; i++) {
            tmpNear = (NearObject) nearObjects.get(i);
            tmpNear.update();
            if (!tmpNear.active) {
                nearPool.free(tmpNear);
                nearObjects.removeIndex(i);
                i--;
                n--;
            }
        }
        // Spawning comes after the updates, so a new object first moves on the next act.
        spawnFar();
        spawnNear();

        // A linear ease that is clamped so speed never overshoots the target.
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
        // distance grows by the per-frame speed, with no delta scaling, and the spawn marks are
        // compared against it.
        distance += speed;
    }

    private void spawnFar() {
        if (paused) {
            return;
        }
        FarObject farObject = null;
        // After init, both distance and the mark are 0 and 0 < 0 is false, so the first spawn
        // comes on the second act, once speed has added to distance.
        if (nextFarTime < distance) {
            farObject = (FarObject) farPool.obtain();

            switch (mapIndex) {
                case 0:
                    // Map 0: a random middle piece, region 0 or 1, at 1.5 times speed; a 300-high
                    // piece sets the next mark 600 further on.
                    farObject.spawn(-1, MathUtils.random(1), -1, 0.5f);
                    farObjects.add(farObject);
                    nextFarTime = (long) (distance + farObject.height * 2);
                    break;
                case 1:
                    // Map 1: half the time a left piece from region 0 or 2, otherwise a right
                    // piece from region 1, all at layer speed.
                    switch (MathUtils.random(1)) {
                        case 0:
                            if (MathUtils.randomBoolean()) {
                                farObject.spawn(0, -1, -1, 0f);
                            } else {
                                farObject.spawn(2, -1, -1, 0f);
                            }
                            farObjects.add(farObject);
                            nextFarTime = (long) (distance + farObject.height * 2);
                            break;
                        case 1:
                            farObject.spawn(-1, -1, 1, 0);
                            farObjects.add(farObject);
                            nextFarTime = (long) (distance + farObject.height * 2);
                            break;
                    }
                    break;
                case 2: {
                    // Map 2: a left piece from region 0 or a right piece from region 1, both at
                    // 1.5 times speed.
                    switch (MathUtils.random(1)) {
                        case 0:
                            farObject.spawn(0, -1, -1, 0.5f);
                            break;
                        case 1:
                            farObject.spawn(-1, -1, 1, 0.5f);
                            break;
                    }
                    farObjects.add(farObject);
                    nextFarTime = (long) (distance + farObject.height * 2);
                    break;
                }

                case 3:
                    // 首次生成时先铺满两排
                    if (firstSpawn) {
                        firstSpawn = false;
                        for (int i = 0; i < 2; i++) {
                            FarObject farObject1 = (FarObject) farPool.obtain();
                            farObject1.spawn(0, -1, -1, 1);
                            // The two extra rows sit at y 0 and one height up, below the regular
                            // pair, which starts at 800.
                            farObject1.posY = i * farObject1.height;
                            FarObject farObject2 = (FarObject) farPool.obtain();
                            farObject2.spawn(-1, -1, 1, 1);
                            farObject2.posY = i * farObject2.height;
                            farObjects.add(farObject1);
                            farObjects.add(farObject2);
                        }
                    }
                    // Map 3 adds a left and a right piece each time at twice the speed. The next
                    // mark is half a height away, during which the pieces move a full height, so
                    // rows follow roughly edge to edge.
                    farObject.spawn(0, -1, -1, 1);
                    FarObject farObject3 = (FarObject) farPool.obtain();
                    farObject3.spawn(-1, -1, 1, 1);
                    farObjects.add(farObject);
                    farObjects.add(farObject3);
                    nextFarTime = (long) (distance + farObject.height * 0.5f);
                    break;
                case 4:
                    // Map 4: a left piece from region 0 or 1 at 1.5 times speed.
                    farObject.spawn(MathUtils.random(1), -1, -1, 0.5f);
                    farObjects.add(farObject);
                    nextFarTime = (long) (distance + farObject.height * 2);
                    break;
                default:
                    farObject.spawn(0, -1, -1, 0.5f);
                    farObjects.add(farObject);
                    nextFarTime = (long) (distance + farObject.height * 1.5f);
                    break;
            }
        }
    }


    private void spawnNear() {
        if (paused) {
            return;
        }
        NearObject nearObject = null;
        if (nextNearTime < distance) {
            // Only maps 1 and 4 spawn near objects.
            switch (mapIndex) {
                case 1:
                case 4:
                    nearObject = (NearObject) nearPool.obtain();
                    // Equal odds of a left piece from region 0, a middle piece from region 2 or a
                    // right piece from region 1.
                    switch (MathUtils.random(2)) {
                        case 0:
                            nearObject.spawn(0, -1, -1);
                            break;
                        case 1:
                            nearObject.spawn(-1, 2, -1);
                            break;
                        case 2:
                            nearObject.spawn(-1, -1, 1);
                            break;
                    }
                    nearObjects.add(nearObject);
                    // Both bounds are equal, so the gap is exactly twice the piece height.
                    nextNearTime = (long) (distance + MathUtils.random(nearObject.height * 2, nearObject.height * 2));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void dispose() {
        // Only the lists are emptied; the pools and region arrays stay as they are.
        farObjects.clear();
        nearObjects.clear();
    }
}
