/*
 * Pool that supplies a new EffectParticle to an EffectGroup whenever no freed one is available for
 * obtain.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class EffectPool extends Pool {
    final EffectGroup owner;

    EffectPool(EffectGroup effectGroup) {
        this.owner = effectGroup;
    }

    @Override
    protected Object newObject() {
        return createEffect();
    }

    protected EffectParticle createEffect() {
        return new EffectParticle();
    }
}
