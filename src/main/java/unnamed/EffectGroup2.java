/*
 * Keeps a set of pooled ParticleFlyer actors, each flying from a source point to a target. reset
 * must run before spawn, because it creates the pool and the tracking list. Each act pass frees
 * every flyer that has turned invisible back to the pool.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class EffectGroup2 extends Group
{
    private Pool effectPool;
    private Array activeEffects;

    /**
     * Creates the pool and the list on first use. Later calls only empty the tracking list and do
     * not remove flyers already added as children.
     */
    public void reset()
    {
        if (this.effectPool == null)
        {
            this.effectPool = new EffectPool2(this);
        }
        if (this.activeEffects == null)
        {
            this.activeEffects = new Array();
        }
        this.activeEffects.clear();
    }

    public void spawn(float sourceX, float sourceY, float targetX, float targetY)
    {
        // EffectPool2 builds a new flyer when no freed one is available.
        ParticleFlyer effect = (ParticleFlyer)this.effectPool.obtain();
        this.activeEffects.add(effect);
        effect.flyTo(sourceX, sourceY, targetX, targetY);
        addActor(effect);
    }

    @Override
    public void act(float deltaTime)
    {
        super.act(deltaTime);

        int index = 0;
        int count = this.activeEffects.size;

        // Return hidden flyers to the pool
        while (index < count)
        {
            ParticleFlyer flyer = (ParticleFlyer)this.activeEffects.get(index);
            if (!flyer.isVisible())
            {
                this.effectPool.free(flyer);
                this.activeEffects.removeIndex(index);
                // After removeIndex the next flyer shifts into this slot, so stepping back keeps
                // it from being skipped. For example, with [a, b] and a hidden, b moves to index 0
                // and is checked on the next pass.
                index--;
                count = this.activeEffects.size;
            }
            index++;
        }
    }
}
