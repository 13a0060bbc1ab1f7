package unnamed;

/**
 * Back button. It makes the same three set calls as the rank button, but with 25.
 */
class BattleReadyHomeAction implements Runnable {

	final BattleReadyPanel _battleReadyPanel;

	BattleReadyHomeAction(BattleReadyPanel battleReadyPanel) {
		_battleReadyPanel = battleReadyPanel;
	}

	@Override
	public void run() {
		// 点击返回按钮
		GameController.instance.set(0, 25);
		GameController.instance.set(27, 25);
		GameController.instance.set(28, 25);
	}
}
