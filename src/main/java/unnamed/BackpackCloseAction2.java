package unnamed;

class BackpackCloseAction2 implements Runnable {
    final BackpackPanel2 panel;

    BackpackCloseAction2(BackpackPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // This is the same 18 that BackpackPanel2.draw compares with currentPage.
        GameController.instance.set(18, -1);
    }
}
