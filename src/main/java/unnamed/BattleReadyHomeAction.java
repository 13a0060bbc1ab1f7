package unnamed;

/**
 * Back button. It makes the same three openPanel calls as the rank button, but with 25.
 */
class BattleReadyHomeAction implements Runnable {

	final BattleReadyPanel _battleReadyPanel;

	BattleReadyHomeAction(BattleReadyPanel battleReadyPanel) {
		_battleReadyPanel = battleReadyPanel;
	}

	@Override
	public void run() {
		// 点击返回按钮
		GameController.controlPanel.openPanel(0, 25);
		GameController.controlPanel.openPanel(27, 25);
		GameController.controlPanel.openPanel(28, 25);
	}
}
