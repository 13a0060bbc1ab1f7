/*
 * Lets GameLoader.onLoadFinish be posted to run on the render thread.
 */
package unnamed;

class FinishLoadRunnable implements Runnable {
    final GameLoader loader;

    FinishLoadRunnable(GameLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.onLoadFinish();
    }
}
