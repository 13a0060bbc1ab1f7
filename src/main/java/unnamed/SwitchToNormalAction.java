/*
 * Switches LevelMapPanel back to normal mode unless it is already there. It resyncs the button
 * slide positions, swaps the visible scroll pane and scrolls to normal progress.
 */
package unnamed;

class SwitchToNormalAction implements Runnable {
    final LevelMapPanel panel;

    SwitchToNormalAction(LevelMapPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (LevelMapPanel.mode != 0) {
            this.panel.lastMode = 0;
            LevelMapPanel.mode = 0;
            this.panel.leftButtonX = this.panel.modeLeftButton.getX();
            this.panel.rightButtonX = this.panel.modeRightButton.getX();
            this.panel.showActiveScroll();
            this.panel.scrollToNormalProgress();
        }
    }
}
