/*
 * Receives text from the platform input that InviteInputListener opens on non-desktop devices. It
 * stores the text as the panel's inviteCode with surrounding whitespace trimmed; cancelling leaves
 * the code unchanged.
 */
package unnamed;

import com.jalnetor.main.IStatisticsService.EditInputListener;

class InviteInputCallback implements EditInputListener {
    final InviteInputListener listener;

    InviteInputCallback(InviteInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void input(String string) {
        listener.panel.inviteCode = string.trim();
    }

    @Override
    public void canceled() {
    }
}
