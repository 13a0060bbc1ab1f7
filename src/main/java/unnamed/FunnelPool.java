/*
 * Pool whose new objects are Funnels tied to the given FunnelSpawner, so that later spawns reuse
 * freed funnels.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class FunnelPool extends Pool {
    final FunnelSpawner owner;

    FunnelPool(FunnelSpawner parent) {
        this.owner = parent;
    }

    protected Object newObject() {
        return this.createFunnel();
    }

    protected Funnel createFunnel() {
        return new Funnel(this.owner);
    }
}
