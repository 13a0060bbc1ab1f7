/*
 * An actor that carries a particle effect from a start point to a target. flyTo shows it, starts
 * the particle and moves it over 2 seconds with a pow4Out ease, fast at first and then slowing. At
 * the end HideFlyerAction hides it.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.particle.EffManager;
import com.game.particle.ParticleLive;

class ParticleFlyer extends Actor {

    ParticleLive particle = null;

    public void flyTo(float sx, float sy, float tx, float ty) {
        if (particle == null) {
            particle = new ParticleLive();
        }

        setVisible(true);
        setPosition(sx, sy);
        particle.init(sx, sy, true);
        EffManager.showParticleEffect(EffManager.EffType.heibaiDian, particle, true, true);

        // Dropping any running flight means that a repeated call restarts from the new start point
        // instead of stacking two moves.
        clearActions();
        addAction(Actions.sequence(
                Actions.moveTo(tx, ty, 2f, Interpolation.pow4Out),
                Actions.run(new HideFlyerAction(this))));
    }

    @Override
    public void act(float delta) {
        // While the actor is visible, the particle follows it every frame; once the actor is
        // hidden, neither the particle nor the actions update.
        if (isVisible()) {
            particle.set(getX(), getY());
            super.act(delta);
        }
    }
}
