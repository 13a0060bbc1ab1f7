/*
 * A pool that builds NearObject instances tied to one SceneryLayer, so pooled objects share that
 * layer's backup regions and scroll speed.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class NearObjectPool extends Pool {
    final SceneryLayer owner;

    NearObjectPool(SceneryLayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Object newObject(){
        return this.createNear();
    }

    protected NearObject createNear(){
        return new NearObject(owner);
    }
}
