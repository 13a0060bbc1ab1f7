/*
 * Listener on one rank tab button. On a release over the button, when online, it asks the
 * statistics service for fresh data for tabs 0 to 2 if the matching GameController loading flag is
 * set, and it loads the rules for tab 3. It then switches the panel to this tab and rebuilds its
 * list at once from the current GameData.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

class RankTabListener extends ButtonClickListener {

    final RankPanel owner;
    private final int tabIndex;

    RankTabListener(final RankPanel owner, final int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            // Recorded so RankPanel.draw can show this tab's raised label while it is held.
            this.owner.pressedTab = this.tabIndex;
            return super.touchDown(event, x, y, pointer, button);
        }
        return false;
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
        if (this.isOver(event.getListenerActor(), x, y)) {
            if (JalneTorGame.isNetwork) {
                if (this.tabIndex == 0) {
                    if (GameController.myRankLoading) {
                        JalneTorGame.statisticsService.onMyRank(GameData.sv_huodong_go.getId());
                    }
                } else if (this.tabIndex == 1) {
                    if (GameController.topListLoading) {
                        JalneTorGame.statisticsService.onTopList(GameData.sv_huodong_go.getId());
                    }
                } else if (this.tabIndex == 2 && GameController.historyLoading) {
                    JalneTorGame.statisticsService.onHistoryRank();
                }
            }
            if (this.tabIndex == 3) {
                this.owner.loadRule();
            }
            this.owner.tabIndex = this.tabIndex;
            this.owner.updateTabs(this.owner.tabIndex);
            this.owner.refreshList();
        }
        // Runs on every release, over the button or not, so the pressed-label state ends with the
        // touch.
        this.owner.pressedTab = this.owner.tabIndex;
    }
}
