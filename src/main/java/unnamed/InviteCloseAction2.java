/*
 * Close action for InviteCodePanel's close button. It calls GameController.set(50, -1).
 */
package unnamed;

class InviteCloseAction2 implements Runnable {
    final InviteCodePanel panel;

    InviteCloseAction2(InviteCodePanel panel) {
        this.panel = panel;
    }

    public void run() {// 请输入邀请码关闭按钮
        GameController.instance.set(50, -1);
    }
}
