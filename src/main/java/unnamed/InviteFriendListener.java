/*
 * Click action for the invite-friend button; it opens panel 49 through GameController.showPanel.
 */
package unnamed;

class InviteFriendListener implements Runnable {

    final InviteDialog2 dialog;

    InviteFriendListener(InviteDialog2 inviteDialog1) {
        dialog = inviteDialog1;
    }

    @Override
    public void run() {
        GameController.instance.showPanel(49);
    }
}
