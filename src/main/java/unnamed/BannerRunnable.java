/*
 * Action for the bottom banner's back button: passes three pairs to GameController.stageRouter,
 * each with -1 as the second value.
 */
package unnamed;

class BannerRunnable implements java.lang.Runnable {
	final BottomBanner owner;
	
	BannerRunnable(BottomBanner owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameController.stageRouter.set(0, -1);
		GameController.stageRouter.set(25, -1);
		GameController.stageRouter.set(26, -1);
	}
}
