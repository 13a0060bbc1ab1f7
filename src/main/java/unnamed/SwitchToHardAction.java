/*
 * Hard-mode switch for LevelMapPanel's mode buttons. The switch is allowed only once normal
 * progress reaches the threshold in GameData.dataKaiqi entry 1; otherwise a message with that
 * number is shown. A repeat press in hard mode does nothing.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class SwitchToHardAction implements Runnable {
    final LevelMapPanel panel;

    SwitchToHardAction(LevelMapPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (GameData.getGuanqia() >= GameData.dataKaiqi.get(1)[1]) {
            if (LevelMapPanel.mode != 1) {
                this.panel.lastMode = 1;
                LevelMapPanel.mode = 1;
                // Syncs the slide fields to the buttons' real positions, so act animates from
                // where they are now.
                this.panel.leftButtonX = this.panel.modeLeftButton.getX();
                this.panel.rightButtonX = this.panel.modeRightButton.getX();
                this.panel.showActiveScroll();
                this.panel.scrollToHardProgress();
            }
        } else {
            MessageDialog.instance.show("\u901a\u5173\u666e\u901a\u6a21\u5f0f\u7b2c" + GameData.dataKaiqi.get(1)[1] + "\u5173\u540e\u5f00\u542f");
        }
    }
}
