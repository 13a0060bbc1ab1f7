/*
 * Shop button action that opens panel 22 through the game controller.
 */
package unnamed;

class ShopOpenAction implements Runnable {

	final PlaneSelectPanel owner;

	ShopOpenAction(PlaneSelectPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GameController.instance.showPanel(22);
	}
}
