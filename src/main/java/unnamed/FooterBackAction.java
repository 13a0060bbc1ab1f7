/*
 * Back button action for FooterPanel. It passes -1 to GameController.set for views 0, 29 and 30,
 * in that order.
 */
package unnamed;

class FooterBackAction implements Runnable {
    final FooterPanel panel;

    FooterBackAction(FooterPanel panel) {
        this.panel = panel;
    }

    public void run() {// 返回按钮
        GameController.instance.set(0, -1);
        GameController.instance.set(29, -1);
        GameController.instance.set(30, -1);
    }
}
