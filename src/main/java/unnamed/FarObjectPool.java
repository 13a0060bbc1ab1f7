/*
 * A pool that builds FarObject instances bound to one SceneryLayer, so each pooled object reads
 * that layer's regions and speed.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class FarObjectPool extends Pool {
    final SceneryLayer owner;

    FarObjectPool(SceneryLayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Object newObject(){
        return this.createFar();
    }

    protected FarObject createFar(){
        return new FarObject(owner);
    }
}
