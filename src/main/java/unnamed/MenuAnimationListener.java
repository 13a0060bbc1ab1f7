/*
 * Watches the pause menu's Spine actor. When its "action_0" animation completes, this listener
 * closes the battle, re-enables the bottom bar and clears PauseMenu.sliding.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class MenuAnimationListener implements AnimListener {
    final PauseMenu menu;

    MenuAnimationListener(PauseMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onStart(int trackId) {

    }

    @Override
    public void onEvent(int trackId, ActionEvent event) {

    }

    @Override
    public void onComplete(int trackId) {
        // A missing track compares as the text "null", which avoids a NullPointerException. Only a
        // completed "action_0" triggers the steps below.
        if ((menu.menuAnimation.getTrack(trackId) == null ? "null" : menu.menuAnimation.getTrack(trackId).getAnimation().getName()).equals("action_0")) {
            MainStage.instance.hideBattle();
            MainStage.instance.bottomBar.setTouchable(Touchable.enabled);
            PauseMenu.sliding = false;
        }
    }

    @Override
    public void onEnd(int trackId, int loopCount) {

    }
}
