/*
 * Click action for the challenge list's shuoming button. It asks GameController to show panel 31.
 */
package unnamed;

class ChallengeListCloseAction implements Runnable {
    final ChallengeListPanel panel;

    ChallengeListCloseAction(ChallengeListPanel panel) {
        this.panel = panel;
    }

    public void run() {// 挑战说明按钮
        GameController.instance.showPanel(31);
    }
}
