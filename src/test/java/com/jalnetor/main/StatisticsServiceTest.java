package com.jalnetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnetor.game.service.ServiceToGameData;

import org.junit.Test;

public class StatisticsServiceTest {
	@Test
	public void withoutServerTheStartUpSyncEndsTheLoadingWait() {
		ServiceToGameData.isServiceUpDataGameData_finish = false;
		StatisticsService service = new StatisticsService(null);
		service.initSMS();
		assertFalse(JalneTorGame.isNetwork);
		assertTrue(ServiceToGameData.isServiceUpDataGameData_finish);
		// Indices past talkindata's tables (the game sends events 33 to 43) are logged, not thrown.
		service.onEvent(43, null);
		service.onLevelMy(2, 9, 1);
		service.onPurchase(40, 1, 10);
	}
}
