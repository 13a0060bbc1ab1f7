/*
 * Row button action chosen by its index: row 0 opens panel 39, and row 1 calls getGuanqia and
 * reads from the first dataKaiqi entry.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class FreeResourceVipAction implements Runnable {

	final FreeResourcePanel owner;
	private final int index;

	FreeResourceVipAction(FreeResourcePanel owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		switch (index) {
			case 0:
				// 升级VIP
				GameController.instance.showPanel(39);
				break;
			case 1:
				// 在挑战模式中胜出
				GameData.getGuanqia();
				int value = GameData.dataKaiqi.get(0)[1];
				break;
		}
	}
}
