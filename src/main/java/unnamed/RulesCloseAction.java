/*
 * Close action for ChallengeRulesPanel. It calls GameController.set(31, -1).
 */
package unnamed;

class RulesCloseAction implements Runnable {
    final ChallengeRulesPanel panel;

    RulesCloseAction(ChallengeRulesPanel panel) {
        this.panel = panel;
    }

    public void run() {// 关闭挑战规则
        GameController.instance.set(31, -1);
    }
}
