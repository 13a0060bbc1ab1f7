/*
 * Click listener on the gift panel's input box; a tap only prints a fixed message to standard
 * output.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class InfoInputListener extends ButtonClickListener {
    final GiftPackPanel dialog;

    InfoInputListener(final GiftPackPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        System.out.println("\u8f93\u5165\u4fe1\u606f");
    }
}
