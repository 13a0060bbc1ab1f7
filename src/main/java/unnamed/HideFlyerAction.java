/*
 * Runs when a flyer's move ends: it stops the flyer's particle and hides the flyer, which also
 * halts the flyer's act.
 */
package unnamed;

class HideFlyerAction implements Runnable {
    final ParticleFlyer owner;

    HideFlyerAction(ParticleFlyer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.particle.setLive(false);
        owner.setVisible(false);
    }
}
