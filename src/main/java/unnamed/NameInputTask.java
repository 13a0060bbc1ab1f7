/*
 * Clears RankPanel.nickname and opens a nickname prompt prefilled with GameData.name: the
 * statistics service's onOpenInput off desktop, or a libGDX text input dialog on desktop.
 */
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class NameInputTask implements Runnable {

    final RankPanel owner;

    NameInputTask(final RankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Emptied first, so a cancelled prompt leaves it blank.
        this.owner.nickname = "";
        if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
            JalneTorGame.statisticsService.onOpenInput("\u8bf7\u8f93\u5165\u6635\u79f0", GameData.name, 6, 1, new NameInputListener(this));
        } else {
            Gdx.input.getTextInput(new InputDialogListener(this), "\u8bf7\u8f93\u5165\u6635\u79f0", GameData.name, "");
        }
    }
}
