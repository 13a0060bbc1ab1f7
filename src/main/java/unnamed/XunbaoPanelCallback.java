package unnamed;

/**
 * Reward panel callback for the treasure panel. onResult leaves the treasure panel unchanged.
 */
class XunbaoPanelCallback implements ResultHandler {
	final XunbaoPanel panel;

	XunbaoPanelCallback(
			XunbaoPanel xunbaocallback) {
		panel = xunbaocallback;
	}

	@Override
	public void onResult() {
	}
}
