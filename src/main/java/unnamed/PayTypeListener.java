/*
 * One payment-method button of ZuanshiMenu, built with its position index. A press stores the
 * index in pressedIndex so draw can show the pressed icon. A release over the button makes it the
 * selected payIndex, applies it to GameData.zhifu, re-adds the other buttons and rebuilds the
 * list.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class PayTypeListener extends ButtonClickListener {
    final ZuanshiMenu owner;
    private final int index;

    PayTypeListener(ZuanshiMenu menu, int index) {
        this.owner = menu;
        this.index = index;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // 防止连点
        if(JalneTorGame.isTouchBotton || JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        JalneTorGame.isTouchBotton = true;
        // pressedIndex记录按了哪个
        this.owner.pressedIndex = this.index;
        return super.touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
        if(this.isOver(event.getListenerActor(), x, y)) {
            this.owner.payIndex = this.index;
            this.owner.applyPayType();
            this.owner.refreshPayButtons(this.owner.payIndex);
            this.owner.buildList();
        }
        // Runs on every release, even one off the button, so pressedIndex falls back to the
        // current selection.
        this.owner.pressedIndex = this.owner.payIndex;
    }
}
