/*
 * Guide-button action: marks the about panel's IntroScene finished, restarts it and adds it as a
 * child of that panel.
 */
package unnamed;

class AboutRevealTask implements Runnable {

    final AboutPanel owner;

    AboutRevealTask(final AboutPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.infoPanel.setFinished(true);
        this.owner.infoPanel.restart();
        this.owner.addActor(this.owner.infoPanel);
    }
}
