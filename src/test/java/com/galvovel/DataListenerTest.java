/*
 * Feeds raw reply texts straight into a DataListener's onData and records what its onSuccess and
 * onFail receive. A JSON object must arrive parsed, while bare codes, HTML and truncated JSON must
 * reach onFail as the unchanged text.
 */
package com.galvovel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.ClassFieldKeyG;

public class DataListenerTest {
	private final List<ClassFieldKeyG> successes = new ArrayList<ClassFieldKeyG>();
	private final List<String> failures = new ArrayList<String>();
	/**
	 * Only the two callbacks are overridden, so onData is the listener's own dispatch, which is
	 * what the tests exercise.
	 */
	private final DataListener listener = new DataListener() {
		public void onSuccess(ClassFieldKeyG result) {
			successes.add(result);
		}

		public void onFail(String error) {
			failures.add(error);
		}
	};

	@Test
	public void objectReplyReachesOnSuccessParsed() {
		listener.onData("{\"state\":0,\"accessory\":\"金币x100\"}");
		assertEquals(0, failures.size());
		assertEquals(0, successes.get(0).getInteger("state").intValue());
		assertEquals("金币x100", successes.get(0).getString("accessory"));
	}

	@Test
	public void errorTimeoutAndMalformedRepliesReachOnFail() {
		listener.onData("500");
		listener.onData("601");
		listener.onData("<html>502 Bad Gateway</html>");
		listener.onData("{\"ranks\":[");
		assertEquals(0, successes.size());
		// The list's toString joins the four texts with ", ", so the last entry, itself
		// "{\"ranks\":[", is followed directly by the list's own closing "]".
		assertEquals("[500, 601, <html>502 Bad Gateway</html>, {\"ranks\":[]", failures.toString());
	}
}
