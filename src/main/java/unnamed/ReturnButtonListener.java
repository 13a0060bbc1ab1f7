package unnamed;

class ReturnButtonListener implements Runnable {

    final HelpDialog dialog;

    ReturnButtonListener(HelpDialog helpDialog) {
        dialog = helpDialog;
    }

    @Override
    public void run() {
        // Three set calls sharing the second argument 25, in this order.
        GameController.instance.set(0, 25);
        GameController.instance.set(42, 25);
        GameController.instance.set(43, 25);
    }
}
