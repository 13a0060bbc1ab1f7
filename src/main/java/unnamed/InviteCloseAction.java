/*
 * Invite dialog close callback: it calls GameController.set(49, -1), and 49 is InviteDialog's
 * backdrop page id.
 */
package unnamed;

class InviteCloseAction implements Runnable {
    final InviteDialog owner;

    InviteCloseAction(InviteDialog owner) {
        this.owner = owner;
    }

    public void run() {
        GameController.instance.set(49, -1);
    }
}
