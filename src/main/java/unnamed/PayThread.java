package unnamed;

/**
 * Sends the super gift's pending top-up order (SuperGiftPanel.sendPayRequest) on its own thread.
 */
class PayThread extends Thread {
    final SuperGiftPanel panel;

    PayThread(SuperGiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.sendPayRequest();
    }
}
