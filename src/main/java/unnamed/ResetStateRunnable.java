/*
 * Clears TutorialGuide.hidden so the guide shows again, then calls set(52, -1).
 */
package unnamed;

class ResetStateRunnable implements Runnable {
    final ShopDialog owner;

    ResetStateRunnable(ShopDialog dialog) {
        this.owner = dialog;
    }

    public void run() {
    	TutorialGuide.hidden = false;
    	GameController.instance.set(52, -1);
    }
}
