/*
 * libGDX Pool for EffectGroup2 that creates a new ParticleFlyer whenever no freed one is available
 * to reuse.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class EffectPool2 extends Pool
{
  final EffectGroup2 group;

  EffectPool2(EffectGroup2 group)
  {
    this.group = group;
  }

  protected ParticleFlyer createEffect()
  {
    return new ParticleFlyer();
  }

  @Override
  protected Object newObject()
  {
    return createEffect();
  }
}
