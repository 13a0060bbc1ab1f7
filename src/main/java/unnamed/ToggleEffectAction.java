/*
 * Flips AudioManager's music flag through setMusicEnabled, then calls
 * ActivityManager.instance.play(). It runs from the lower settings toggle box.
 */
package unnamed;

class ToggleEffectAction implements Runnable {
    final SettingsDialog owner;

    ToggleEffectAction(SettingsDialog owner) {
        this.owner = owner;
    }

    public void run() {
        AudioManager.setMusicEnabled(!AudioManager.musicEnabled);
        ActivityManager.instance.play();
    }
}
