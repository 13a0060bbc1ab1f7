/*
 * Runs after the fade-in: starts the load work, enters state 1 and plays the loading sound.
 */
package unnamed;

class ShowLoadingRunnable implements Runnable {
    final GameLoader loader;

    ShowLoadingRunnable(GameLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.onLoadStart();
        GameLoader.state = 1;
        AudioManager.playSound(SoundId.s_loading);
    }
}
