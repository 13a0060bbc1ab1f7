/*
 * Runs from the pause menu's music-off button. It disables both music and sound, then refreshes
 * which music button shows.
 */
package unnamed;

class MusicOffRunnable implements Runnable {
    final PauseMenu menu;

    MusicOffRunnable(PauseMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        AudioManager.setMusicEnabled(false);
        AudioManager.setSoundEnabled(false);
        menu.updateMusicButtons();
    }
}
