package unnamed;

/**
 * Reward panel callback for the treasure panel. onDone leaves the treasure panel unchanged.
 */
class XunbaoPanelCallback implements RewardPanelCallback {
	final XunbaoPanel panel;

	XunbaoPanelCallback(
			XunbaoPanel xunbaocallback) {
		panel = xunbaocallback;
	}

	@Override
	public void onDone() {
	}
}
