/*
 * Touch listener for one CoinShopPanel pay slot; it writes the panel's pressedIndex and
 * selectedIndex directly and drives the panel's refresh sequence on release.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class PayButtonListener3 extends ButtonClickListener {
    private final int buttonIndex;
    final CoinShopPanel panel;

    PayButtonListener3(final CoinShopPanel panel, final int i) {
        this.panel = panel;
        this.buttonIndex = i;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        boolean result = false;
        // A press is taken only when no other button holds the global isTouchBotton lock and
        // touchTime_wait has run out; returning false also means this listener gets no touchUp for
        // that press.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            this.panel.pressedIndex = this.buttonIndex;
            result = super.touchDown(event, x, y, pointer, button);
        }
        return result;
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
        // Only a release still over the button selects it; updatePayMethod must run before
        // refreshItemList, which reads GameData.zhifu.
        if (this.isOver(event.getListenerActor(), x, y)) {
            this.panel.selectedIndex = this.buttonIndex;
            if (this.panel.selectedIndex == this.panel.payButtons.length - 1) {
                this.panel.lastSelected = 1;
            } else {
                this.panel.lastSelected = 0;
            }

            this.panel.updatePayMethod();
            this.panel.refreshPayButtons(this.panel.selectedIndex);
            this.panel.refreshItemList();
        }
        // Resetting pressedIndex even when the touch is released elsewhere ends the pressed
        // highlight in draw.
        this.panel.pressedIndex = this.panel.selectedIndex;
    }
}
