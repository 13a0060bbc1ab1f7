/*
 * Runs from the pause menu's music-on button. It enables both music and sound, then refreshes
 * which music button shows.
 */
package unnamed;

class MusicOnRunnable implements Runnable {
    final PauseMenu menu;

    MusicOnRunnable(PauseMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        AudioManager.setMusicEnabled(true);
        AudioManager.setSoundEnabled(true);
        menu.updateMusicButtons();
    }
}
