/*
 * Click action for the invite-code button; it opens panel 50 through GameController.showPanel.
 */
package unnamed;

class InviteCodeListener implements Runnable {

    final InviteDialog2 dialog;

    InviteCodeListener(InviteDialog2 inviteDialog2) {
        dialog = inviteDialog2;
    }

    @Override
    public void run() {
        GameController.instance.showPanel(50);
    }
}
