/*
 * Desktop text-input callback used by InviteInputListener. Unlike InviteInputCallback, it stores
 * the entered text as the panel's inviteCode without trimming, and it ignores cancellation.
 */
package unnamed;

import com.badlogic.gdx.Input.TextInputListener;

class TextInputCallback2 implements TextInputListener {
    final InviteInputListener listener;

    TextInputCallback2(InviteInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void input(String string) {
        listener.panel.inviteCode = string;
    }

    @Override
    public void canceled() {
    }
}
