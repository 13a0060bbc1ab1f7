/*
 * Runs when the fade-out ends: sets state 3 to stop drawing the LoadingActor, removes the loader
 * from its stage and re-enables game-stage touch.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.jalnetor.main.JalneTorGame;

class HideLoadingRunnable implements Runnable {
    final GameLoader loader;

    HideLoadingRunnable(GameLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        GameLoader.state = 3;
        loader.loadingActor.setProgress(1);
        loader.remove();
        JalneTorGame.getGameStage().getRoot().setTouchable(Touchable.enabled);
    }
}
