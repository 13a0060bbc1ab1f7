/*
 * Flips AudioManager's sound flag through setSoundEnabled, then calls
 * ActivityManager.instance.play(). It runs from the upper settings toggle box.
 */
package unnamed;

class ToggleMusicAction implements Runnable {
    final SettingsDialog owner;

    ToggleMusicAction(SettingsDialog owner) {
        this.owner = owner;
    }

    public void run() {
        AudioManager.setSoundEnabled(!AudioManager.soundEnabled);
        ActivityManager.instance.play();
    }
}
